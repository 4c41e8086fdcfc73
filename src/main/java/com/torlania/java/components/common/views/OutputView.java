/*
 * Vertical layout whose content is inflated from comp_child_output_view; setOutputText writes into
 * the TextView with id text_output from that content, so it depends on initView having run, which
 * both constructors do.
 */
package com.torlania.java.components.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class OutputView extends LinearLayout {

    public OutputView(Context context) {
        super(context);
        initView();
    }

    public OutputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Clearing the children first means a repeated call replaces the inflated content instead
        // of adding a second copy.
        removeAllViews();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.comp_child_output_view, this);
    }

    public void setOutputText(String output) {
        ((TextView) findViewById(R.id.text_output)).setText(output);
    }

}
