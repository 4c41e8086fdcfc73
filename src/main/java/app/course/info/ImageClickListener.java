/*
 * Click handler that opens FullScreenViewActivity for one image, passing its URL and GIF flag as
 * extras and animating the tapped image into the new screen as a shared element.
 */
package app.course.info;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torlania.java.modules.course.FullScreenViewActivity;

import base.BaseActivity;

public final class ImageClickListener implements View.OnClickListener {

    public final InfoContentView container;

    public final String imageUrl;
    public final boolean isGif;
    public final ImageView imageView;

    public ImageClickListener(InfoContentView container, String imageUrl, boolean isGif, ImageView imageView) {
        this.container = container;
        this.imageUrl = imageUrl;
        this.isGif = isGif;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The extras use the keys imageUrl and isGif, and the full-screen activity has to read
        // them under those same names.
        Intent intent = new Intent(container.getContext(), FullScreenViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putBoolean("isGif", isGif);
        intent.putExtras(bundle);
        // shared element transition on the tapped image
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((BaseActivity) container.getContext(), imageView, "image");
        container.getContext().startActivity(intent, options.toBundle());
    }
}
