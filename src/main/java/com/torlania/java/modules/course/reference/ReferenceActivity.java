/*
 * Shows a reference screen whose title and content come from the launching intent's extras. The
 * whole extras bundle is passed on as the arguments of either a detail fragment or a list
 * fragment, which is placed in the reference container.
 */
package com.torlania.java.modules.course.reference;

import android.os.Bundle;
import android.widget.TextView;

import app.reference.ReferenceDetailFragment;
import app.reference.ReferenceListFragment;

import base.BaseActivity;

import app.common.ClickHandler;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ReferenceActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initData() {
        findViewById(R.id.ivClose).setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_references);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the title keeps its layout default and no fragment is added.
        if (bundle == null) return;
        if (bundle.containsKey("title")) {
            ((TextView) findViewById(R.id.tvTitle)).setText(bundle.getString("title"));
        }
        // The container stays empty unless "isDetail" is present; true selects the detail fragment
        // and false the list fragment.
        if (bundle.containsKey("isDetail")) {
            if (bundle.getBoolean("isDetail")) {
                ReferenceDetailFragment fragment = new ReferenceDetailFragment();
                fragment.setArguments(bundle);
                replaceFragment(R.id.container_reference, fragment);
            } else {
                ReferenceListFragment fragment = new ReferenceListFragment();
                fragment.setArguments(bundle);
                replaceFragment(R.id.container_reference, fragment);
            }
        }
    }
}
