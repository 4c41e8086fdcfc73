/*
 * Appends four strings to the builder in argument order; a null string appends the text "null".
 */
package app.billing.internal;

public final class StringBuilderUtil {
    public static void appendAll(StringBuilder builder, String v0, String v1, String v2, String v3) {
        builder.append(v0);
        builder.append(v1);
        builder.append(v2);
        builder.append(v3);
    }
}
