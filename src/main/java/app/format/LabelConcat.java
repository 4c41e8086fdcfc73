package app.format;

/**
 * Joins a label and a number into one text.
 */
public final class LabelConcat {

    private LabelConcat() {
    }

    public static String concat(String label, int value) {
        return label + value;
    }
}
