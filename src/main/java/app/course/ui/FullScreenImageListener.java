package app.course.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

import loader.ImageLoadListener;
import target.LoadTarget;

/**
 * Hides the full-screen loading animation once the image is ready. On failure the loader is left
 * running.
 */
public class FullScreenImageListener implements ImageLoadListener
{
    public final FullScreenViewActivity activity;

    public FullScreenImageListener(FullScreenViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, LoadTarget target, boolean isFirstResource)
    {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, LoadTarget target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource)
    {
        // The animation is stopped before the view is hidden.
        activity.binding.loadingView.cancelAnimation();
        activity.binding.loadingView.setVisibility(View.GONE);
        return false;
    }
}
