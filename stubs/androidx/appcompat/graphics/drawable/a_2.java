// Stands in for a shrinker-outlined float helper the code calls by its short name.
package androidx.appcompat.graphics.drawable;

public final class a_2 {

    private a_2() {
    }

    /** (a - b) * c + d: with (end, start, fraction, start) the value between start and end. */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
