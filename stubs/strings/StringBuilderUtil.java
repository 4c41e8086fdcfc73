// Stands in for a shrinker-outlined Kotlin string helper: a StringBuilder started with the given text.
package strings;

public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
