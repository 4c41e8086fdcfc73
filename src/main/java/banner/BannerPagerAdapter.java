package banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Timer;

/**
 * Base of the auto-sliding banner adapters: owns the timer of the automatic slides and the flag
 * that lets them run.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {
    public final Timer timer = new Timer();
    public boolean autoScrollEnabled;

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
