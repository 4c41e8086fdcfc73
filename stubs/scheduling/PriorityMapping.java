// Stand-in for Google datatransport's PriorityMapping: fromValue = the Priority (0 default, 1 very low, 2 highest) for a stored int.
package scheduling;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static Integer fromValue(int value) {
        return f5.a_2.b(value);
    }
}
