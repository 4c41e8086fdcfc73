/*
 * One offer entry pairing an int drawable, a text and a pair of two integers used as colors; the
 * constructor sets all three and nothing changes them later.
 */
package com.torlania.java.models.pro;

import android.util.Pair;

public class ModelOnetimeOffer {

    private int drawable;
    private String text;
    private Pair<Integer, Integer> colors;

    public ModelOnetimeOffer(int drawable, String text, Pair<Integer, Integer> colors) {
        this.drawable = drawable;
        this.text = text;
        this.colors = colors;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }

    public Pair<Integer, Integer> getColors() {
        return colors;
    }
}
