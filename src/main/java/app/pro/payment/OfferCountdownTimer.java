/*
 * Runs the offer screen's countdown. Each tick writes the whole seconds left into the progress bar
 * and shows them as mm:ss. Once the time left drops under activity.timeoutMillis, the timer text
 * switches visibility on each tick so that it blinks. When the countdown finishes, the activity is
 * closed.
 */
package app.pro.payment;

import android.os.CountDownTimer;
import android.view.View;

import com.torlania.java.modules.pro.CleverTapOfferActivity;

import java.util.Locale;

public class OfferCountdownTimer extends CountDownTimer {
    public final CleverTapOfferActivity activity;

    public OfferCountdownTimer(final CleverTapOfferActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Integer division drops the partial second; for example, 125999 ms gives 125 s, which
        // shows as "02:05".
        final long i = millisUntilFinished / 1000L;
        this.activity.binding.pbTimer.setProgress((int) i);
        // Blink the remaining time once below the threshold
        if (millisUntilFinished < this.activity.timeoutMillis) {
            if (this.activity.isProcessing) {
                this.activity.binding.timerText.setVisibility(View.VISIBLE);
            }
            else {
                this.activity.binding.timerText.setVisibility(View.INVISIBLE);
            }
            // The activity's isProcessing flag is the blink state: it flips on every tick below
            // the threshold, so the text alternates between visible and invisible.
            this.activity.isProcessing ^= true;
        }
        this.activity.binding.timerText.setText(
            String.format(
                Locale.getDefault(),
                "%02d",
                i / 60L) + ":" + String.format(Locale.getDefault(), "%02d", i % 60));
    }
}
