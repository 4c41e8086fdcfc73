package app.text;

/**
 * Joins a log line from a text, a number and a closing text.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String start, int value, String end) {
        return start + value + end;
    }
}
