// Stands in for a shrinker-outlined Kotlin string helper: the two strings joined.
package messages;

public final class ErrorMessageUtil {

    private ErrorMessageUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
