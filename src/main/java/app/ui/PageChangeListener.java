package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.torlania.java.modules.getstarted.GetStartedActivity;

import runnables.DispatchRunnable;

/** GetStarted's description/index pager: each page shown measures the pager again for its height. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GetStartedActivity activity;

    public PageChangeListener(GetStartedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.viewPager.post(new DispatchRunnable(activity));
    }
}
