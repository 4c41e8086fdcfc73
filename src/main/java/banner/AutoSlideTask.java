package banner;

import android.os.Handler;

import java.util.TimerTask;

/** Timer step of the banner: moves to the next page on the UI thread while auto-scroll is on. */
public final class AutoSlideTask extends TimerTask {
    public final BannerPagerAdapter adapter;
    public final Handler handler;
    public final Runnable slide;

    public AutoSlideTask(BannerPagerAdapter adapter, Handler handler, Runnable slide) {
        this.adapter = adapter;
        this.handler = handler;
        this.slide = slide;
    }

    @Override
    public void run() {
        if (adapter.autoScrollEnabled) {
            handler.post(slide);
        }
    }
}
