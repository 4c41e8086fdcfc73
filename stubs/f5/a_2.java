// Stand-in for Google datatransport's PriorityMapping (shrunk name): b(int) = the Priority for a stored int value.
package f5;

public final class a_2 {
    public static final int DEFAULT = 0;
    public static final int VERY_LOW = 1;
    public static final int HIGHEST = 2;

    private a_2() {
    }

    public static Integer b(int value) {
        if (value < DEFAULT || value > HIGHEST) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return value;
    }
}
