/*
 * A Glide target for ProOffer1Activity. When the decoded drawable arrives it is written through
 * the activity's public binding, so that binding must already be set up by the time the load
 * finishes.
 */
package app.pro.payment;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlania.java.modules.pro.ProOffer1Activity;

/** Puts the offer's loaded background image behind the whole ProOffer1 page. */
public final class ImageLoadListener extends CustomTarget<Drawable> {
    public final ProOffer1Activity activity;

    public ImageLoadListener(ProOffer1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Replaces whatever background the root view had before.
        activity.binding.getRoot().setBackground(resource);
    }

    /**
     * Nothing is done when the load is cleared, so the root keeps the background it already has.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
