/*
 * Glide request listener for the full-screen image activity: when the image is ready it stops the
 * loading animation and hides the loading view, and it does nothing on a failed load.
 */
package app.course.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.modules.course.FullScreenViewActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FullScreenImageListener implements RequestListener
{
    public final FullScreenViewActivity activity;

    public FullScreenImageListener(FullScreenViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource)
    {
        // The loading view stays on screen after a failure, since only onResourceReady hides it.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
    {
        activity.binding.loadingView.cancelAnimation();
        activity.binding.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide go on and set the resource on the target itself.
        return false;
    }
}
