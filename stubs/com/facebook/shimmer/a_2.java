// Stands in for Facebook Shimmer's config (com.facebook.shimmer.Shimmer) as app.shimmer.ShimmerDrawable
// reads it: public fields. The real Shimmer keeps them package-private, so this copies them from one.
package com.facebook.shimmer;

public class a_2 {

    public final float[] a_5;
    public final int[] b;
    public final int c;
    public final int f;
    public final int g;
    public final int h;
    public final float i;
    public final float j;
    public final float m;
    public final boolean n;
    public final boolean o;
    public final boolean p;

    public a_2(Shimmer shimmer) {
        a_5 = shimmer.positions;
        b = shimmer.colors;
        c = shimmer.direction;
        f = shimmer.shape;
        g = shimmer.fixedWidth;
        h = shimmer.fixedHeight;
        i = shimmer.widthRatio;
        j = shimmer.heightRatio;
        m = shimmer.tilt;
        n = shimmer.clipToChildren;
        o = shimmer.autoStart;
        p = shimmer.alphaShimmer;
    }
}
