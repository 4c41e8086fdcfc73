/*
 * Shows one image full screen. initView sets up the layout and the shared-element name, initData
 * loads the URL with Glide, and the close button finishes with the return transition. initData
 * relies on the binding created in initView.
 */
package com.torlania.java.modules.course;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import app.course.ui.FullScreenImageListener;
import app.course.ui.FullScreenPreloadListener;
import app.databinding.ActivityFullScreenViewBinding;
import base.BaseActivity;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** A lesson image or GIF shown full screen (extras "imageUrl", "isGif"; shared element "image"). */
public class FullScreenViewActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    public ActivityFullScreenViewBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_view);
        // This name must match the one the opening screen gives its image, otherwise the shared
        // transition does not run.
        ViewCompat.setTransitionName(binding.ivImage, "image");
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // With no URL, the image stays empty and only the close button works.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (getIntent().getBooleanExtra("isGif", false)) {
            Glide.with(this).asGif().load(imageUrl).listener(new FullScreenImageListener(this)).into(binding.ivImage);
        } else {
            Glide.with(this).load(imageUrl).listener(new FullScreenPreloadListener(this)).into(binding.ivImage);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding.ivClose) {
            // Finishing after the transition lets the image animate back to its place on the
            // previous screen.
            supportFinishAfterTransition();
        }
    }
}
