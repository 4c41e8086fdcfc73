/*
 * Builds first, middle, second and last in that order; for example, (16, "a", 1, "b", 2) gives
 * "a1b2", and capacity only presizes the builder.
 */
package app.billing.internal;

public final class StringConcatUtil {
    public static String concat(int capacity, String first, int middle, String second, int last) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(last);
        return builder.toString();
    }
}
