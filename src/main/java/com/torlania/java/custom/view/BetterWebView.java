/*
 * A WebView subclass that adds no behaviour. Its three constructors pass straight to WebView, so
 * it can be built in code or inflated from XML, with or without a default style attribute.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the reference detail page, created from its layout.
 */
public class BetterWebView extends WebView {

    public BetterWebView(Context context) {
        super(context);
    }

    public BetterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
