/*
 * Drives the countdown on a sale banner. On each tick it splits the remaining milliseconds into
 * days, hours, minutes and seconds and writes each into its own TextView. When the day count is
 * zero the three day views are hidden. When the countdown finishes, the whole container is hidden.
 */
package app.pro.payment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlania.java.modules.pro.ProBannerAdapter;

import java.util.concurrent.TimeUnit;

public class SaleCountdownTimer extends CountDownTimer {

    public final TextView daysView;
    public final TextView hoursView;
    public final TextView minutesView;
    public final TextView secondsView;
    public final TextView daysLabelView;
    public final TextView daysUnitView;
    public final RelativeLayout container;

    public SaleCountdownTimer(final ProBannerAdapter adapter, final long millisInFuture, final long countDownInterval, final TextView daysView, final TextView hoursView, final TextView minutesView, final TextView secondsView, final TextView daysLabelView, final TextView daysUnitView, final RelativeLayout container) {
        super(millisInFuture, countDownInterval);
        this.daysView = daysView;
        this.hoursView = hoursView;
        this.minutesView = minutesView;
        this.secondsView = secondsView;
        this.daysLabelView = daysLabelView;
        this.daysUnitView = daysUnitView;
        this.container = container;
    }

    @Override
    public void onFinish() {
        this.container.setVisibility(View.GONE);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Each unit is taken from what is left after subtracting the larger units. For example,
        // 90,061,000 ms gives 1 day, then 3,661,000 ms gives 1 hour, then 61,000 ms gives 1
        // minute, then 1,000 ms gives 1 second.
        final long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        final long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(days));
        final long minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours));
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(
            millisUntilFinished -
            TimeUnit.DAYS.toMillis(days) -
            TimeUnit.HOURS.toMillis(hours) -
            TimeUnit.MINUTES.toMillis(minutes));
        // Values are written without padding, so five minutes shows as "5", not "05".
        this.daysView.setText(String.valueOf(days));
        this.hoursView.setText(String.valueOf(hours));
        this.minutesView.setText(String.valueOf(minutes));
        this.secondsView.setText(String.valueOf(seconds));
        // Nothing in this class makes the day views visible again, so once hidden they stay hidden
        // for the rest of the countdown.
        if (days == 0L) {
            this.daysView.setVisibility(View.GONE);
            this.daysLabelView.setVisibility(View.GONE);
            this.daysUnitView.setVisibility(View.GONE);
        }
    }
}
