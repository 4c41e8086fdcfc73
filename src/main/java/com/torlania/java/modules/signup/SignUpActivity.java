package com.torlania.java.modules.signup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivitySignUpBinding;
import base.BaseActivity;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Sign-up and sign-in host (extras "skip.status", "source"). Shell: the screens it hosts come
 * with the sign-up issue (H1).
 */
public class SignUpActivity extends BaseActivity {

    public ActivitySignUpBinding binding;
    /** True while a sign-in request is under way. */
    public boolean isBusy;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
    }

    @Override
    public void initData() {
    }
}
