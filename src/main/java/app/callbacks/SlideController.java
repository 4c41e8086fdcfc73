package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import banner.BannerPagerAdapter;

/** One automatic banner step: the next page, or the first one after the last. */
public final class SlideController implements Runnable {
    public final BannerPagerAdapter adapter;
    public final ViewPager viewPager;

    public SlideController(BannerPagerAdapter adapter, ViewPager viewPager) {
        this.adapter = adapter;
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        int next = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
    }
}
