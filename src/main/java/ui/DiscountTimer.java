/*
 * Counts down until the special discount ends and writes the time left into the discount screen's
 * day, hour, minute and second views. Each tick recomputes all four fields from the remaining
 * milliseconds. The day fields are hidden once no whole day is left. When the countdown finishes,
 * the whole timer layout is hidden.
 */
package ui;

import android.os.CountDownTimer;
import android.view.View;

import com.torlania.java.modules.home.SpecialDiscountActivity;

import java.util.concurrent.TimeUnit;

/** Counts the special discount down on the screen's timer views and hides the timer when it ends. */
public class DiscountTimer extends CountDownTimer {

    private final SpecialDiscountActivity activity;

    public DiscountTimer(SpecialDiscountActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is taken off before the next smaller one is computed, so every field holds
        // only what remains. Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

        activity.binding.daysValue.setText(String.valueOf(days));
        activity.binding.hoursValue.setText(String.valueOf(hours));
        activity.binding.minutesValue.setText(String.valueOf(minutes));
        activity.binding.secondsValue.setText(String.valueOf(seconds));
        // Days only go down during a countdown, so once the day fields are hidden they stay hidden
        // for the rest of this timer.
        if (days == 0) {
            activity.binding.daysValue.setVisibility(View.GONE);
            activity.binding.daysLabel.setVisibility(View.GONE);
            activity.binding.firstSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        // Hides the whole timer, so the last tick's values are never left on screen.
        activity.binding.timerLayout.setVisibility(View.GONE);
    }
}
