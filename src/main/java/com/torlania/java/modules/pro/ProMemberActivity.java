/*
 * Shows the profile of a premium member: avatar, name and subscription expiry. The avatar comes
 * from a stored position choosing one of three built-in images, or else from a stored image URI.
 * The name falls back to "Pro User" when there is no session, and Close is handled through
 * ClickHandler.
 */
package com.torlania.java.modules.pro;

import androidx.databinding.DataBindingUtil;

import app.common.AppPrefs;
import app.common.ClickHandler;

import app.databinding.ActivityProMemberBinding;

import base.BaseActivity;

import app.util.ImageLoader;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import session.SessionManager;

public class ProMemberActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public ActivityProMemberBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_member);

        // A stored avatar position takes priority over any stored image URI.
        if (AppPrefs.getPreferences().contains("avatar.position")) {
            // Only positions 0, 1 and 2 map to drawables; any other stored value leaves the
            // layout's default image.
            switch (AppPrefs.getAvatarPosition()) {
                case 0:
                    binding.imageAvatar.setImageResource(R.drawable.ic_profile_1);
                    break;
                case 1:
                    binding.imageAvatar.setImageResource(R.drawable.ic_profile_2);
                    break;
                case 2:
                    binding.imageAvatar.setImageResource(R.drawable.ic_profile_3);
                    break;
            }
        } else {
            if (AppPrefs.getAvatarUri() != null) {
                // While the URI loads, and if it fails, the second built-in profile image is
                // shown.
                ImageLoader.withActivity(this)
                        .load(AppPrefs.getAvatarUri())
                        .placeholder(R.drawable.ic_profile_2)
                        .error(R.drawable.ic_profile_2)
                        .into(binding.imageAvatar);
            }
        }

        // Used as the name when no session is logged in.
        String userName = "Pro User";
        if (SessionManager.getInstance().isLoggedIn()) {
            userName = SessionManager.getInstance().getLoginData().getName();
        }
        binding.textName.setText(userName);
        // Shows whatever expiry text was last stored, or an empty label when none was saved.
        binding.textExpiry.setText(AppPrefs.getPreferences().getString("subscriptionExpiry", ""));
        binding.buttonClose.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
