package banner;

import android.os.Handler;

import com.torlania.java.custom.view.BannerViewPager;

/** A swipe past the last page slides on, which wraps the banner back to its first page. */
public final class SwipeOutListener implements BannerViewPager.OnSwipeOutListener {
    public final BannerPagerAdapter adapter;
    public final Handler handler;
    public final Runnable slide;

    public SwipeOutListener(BannerPagerAdapter adapter, Handler handler, Runnable slide) {
        this.adapter = adapter;
        this.handler = handler;
        this.slide = slide;
    }

    @Override
    public void onSwipeOutAtEnd() {
        handler.post(slide);
    }
}
