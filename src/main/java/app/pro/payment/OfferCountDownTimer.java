/*
 * Counts down the time left on the lifetime offer. On each tick it splits the remaining
 * milliseconds into days, hours, minutes and seconds for the fragment's timer views, and it hides
 * the timer layout when time runs out.
 */
package app.pro.payment;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class OfferCountDownTimer extends CountDownTimer {
    public final LifetimeFragment lifetimeFragment;

    public OfferCountDownTimer(LifetimeFragment lifetimeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lifetimeFragment = lifetimeFragment;
    }

    @Override
    public void onFinish() {
        lifetimeFragment.binding.layoutTimer.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is removed before the next is taken. For example, 93,784,000 ms gives 1 day,
        // leaving 7,384,000 ms; that gives 2 hours, leaving 184,000 ms; that gives 3 minutes,
        // leaving 4,000 ms, which is 4 seconds.
        long leftDays = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(leftDays);
        long leftHours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(leftHours);
        long leftMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(leftMinutes);
        long leftSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

        lifetimeFragment.binding.textDays.setText(String.valueOf(leftDays));
        lifetimeFragment.binding.textHours.setText(String.valueOf(leftHours));
        lifetimeFragment.binding.textMinutes.setText(String.valueOf(leftMinutes));
        lifetimeFragment.binding.textSeconds.setText(String.valueOf(leftSeconds));

        // Once less than a day remains, the day fields are hidden. Nothing here shows them again,
        // so they stay hidden for the rest of the countdown.
        if (leftDays == 0) {
            lifetimeFragment.binding.textDays.setVisibility(View.GONE);
            lifetimeFragment.binding.textDaysLabel.setVisibility(View.GONE);
            lifetimeFragment.binding.textDaysSeparator.setVisibility(View.GONE);
        }
    }
}
