/*
 * Builds a horizontal strip of square buttons, one for each label in a fixed list that begins with
 * "TAB" followed by punctuation symbols. Each button gets an ActionClickListener built from this
 * view and its own label. Button and strip colors are set while the buttons are added and then set
 * again in a second pass over the children. setInterface only stores the listener it is given.
 */
package com.torlania.java.components.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.R;
import androidx.core.content.ContextCompat;

import app.common.ActionClickListener;

public class AccessoryView extends LinearLayout {

    public TypedValue typedValue;
    public OnKeyInputListener listener;

    public AccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        removeAllViews();
        typedValue = new TypedValue();
        // Resolves the theme's borderless selectable background once; its resourceId becomes the
        // background of every button at the end of the loop.
        getContext().getTheme().resolveAttribute(R.attr.selectableItemBackgroundBorderless, typedValue, true);
        String arr[] = {"TAB","{", "}", "(", ")", "\"", ".", ";", "/", "<", ">", "!", "=", "[", "]", "&", "|", "#", "*", "+", "-", ":", "%", ",", "_", "@", "?", "^", "'"};
        for (String item : arr) {
            // Converts 50 dp to pixels for both button width and height, so at densityDpi 320 the
            // buttons are 320 * 50 / 160 = 100 px square.
            int width = (int) (getContext().getResources().getDisplayMetrics().densityDpi*50.0F/DisplayMetrics.DENSITY_DEFAULT);
            Button child = new Button(getContext());
            LayoutParams params = new LayoutParams(width, width);
            child.setLayoutParams(params);
            child.setGravity(Gravity.CENTER);
            child.setText(item);
            child.setTextSize(15f);
            child.setAllCaps(true);
            child.setTextColor(ContextCompat.getColor(getContext(),ruby.learnruby.learn.coding.programming.development.web.website.R.color.colorGrayBlueDarkerDN));
            child.setClickable(true);
            // The listener gets this strip and the label string, so the label is what each click
            // reports.
            child.setOnClickListener(new ActionClickListener(this,item));
            child.setBackgroundResource(typedValue.resourceId);

            // The strip background is set on every iteration, and the second loop replaces it
            // afterwards.
            setBackgroundColor(ContextCompat.getColor(getContext(),ruby.learnruby.learn.coding.programming.development.web.website.R.color.colorWhitePageBg));
            addView(child);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Runs once per child and overwrites the strip background with a different color; the
            // text color matches the one set in the first loop.
            setBackgroundColor(getResources().getColor(ruby.learnruby.learn.coding.programming.development.web.website.R.color.colorWhiteBlueLightestDN));
            ((Button)getChildAt(i)).setTextColor(getResources().getColor(ruby.learnruby.learn.coding.programming.development.web.website.R.color.colorGrayBlueDarkerDN));
        }
    }

    public void setInterface(OnKeyInputListener listener) {
        this.listener = listener;
    }

    /**
     * The interface declares no methods.
     */
    public interface OnKeyInputListener {

    }
}
