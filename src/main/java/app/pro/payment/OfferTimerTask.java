package app.pro.payment;

import com.torlania.java.modules.pro.LifetimeOfferActivity;

import java.util.TimerTask;

/** Scheduled every 6 s while the lifetime offer is shown: runs the shimmer over the offer card. */
public final class OfferTimerTask extends TimerTask {
    public final LifetimeOfferActivity activity;

    public OfferTimerTask(LifetimeOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.binding.offerTimerView.startShimmer());
    }
}
