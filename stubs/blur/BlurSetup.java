// Stands in for the BlurView library's blur controller that setupWith() hands back (internal fields).
package blur;

import android.graphics.drawable.Drawable;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;

public class BlurSetup implements BlurViewFacade {
    private final BlurView view;
    public Drawable frameClearDrawable;
    public ActivityDecorCallback blurActivityCallback;
    public float blurRadius;

    public BlurSetup(BlurView view) {
        this.view = view;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        view.setBlurEnabled(enabled);
        return this;
    }

    /**
     * Ignores the flag. The real controller starts or stops redrawing per frame.
     */
    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    /**
     * Ignores the algorithm the real controller blurs with.
     */
    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        view.setOverlayColor(overlayColor);
        return this;
    }
}
