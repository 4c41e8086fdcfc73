package com.torlania.java.testing;

import android.widget.FrameLayout;

import base.BaseActivity;

/** A plain app screen that hosts a fragment or sheet under test. */
public class HostActivity extends BaseActivity {

    public static final int CONTAINER = 0x7f0fffff;

    @Override
    public void initView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }

    @Override
    public void initData() {
    }
}
