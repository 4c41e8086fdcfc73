package content;

import java.util.Arrays;

/**
 * The lesson content kinds, by the type names the course data uses. A kind is handed around as its
 * position + 1 (0 stands for none); ordinal turns it back into the position the views switch on.
 */
public final class ContentTypeUtils {

    private static final String[] SUBTOPIC_TYPES = {"CONTENT", "QUIZ", "PRACTICE"};
    private static final String[] INFO_TYPES = {"TXTH", "IMG", "GIF", "VIDEO", "CODE", "OUTPUT", "TXTMH",
            "TXTPBULLETS", "TXTPNUMBERS", "CODEOUTPUT", "CODESTEP"};
    private static final String[] INTERACTION_TYPES = {"PSINTRO", "FIB", "FIBRUN", "TF", "MTF", "MCQSS", "MCQMS",
            "MCQREARRANGE", "OUTPUT"};
    private static final String[] QUESTION_TYPES = {"TXT", "IMG", "CODE", "TXTH", "TXTMH"};
    private static final String[] HIGHLIGHT_TYPES = {"TXTLPOPUP", "TXTLCODE", "TXTLBOLD", "TXTLBROWSER"};

    public static int ordinal(int type) {
        return type - 1;
    }

    public static int subtopicType(String name) {
        return valueOf(SUBTOPIC_TYPES, name);
    }

    public static int infoType(String name) {
        return valueOf(INFO_TYPES, name);
    }

    public static int interactionType(String name) {
        return valueOf(INTERACTION_TYPES, name);
    }

    public static int questionTypeOf(String name) {
        // The interaction views pass their own type (FIB, MTF...) with the question text: plain text.
        int type = valueOf(QUESTION_TYPES, name);
        return type == 0 ? 1 : type;
    }

    /** The highlight kinds, in order. */
    public static int[] multiHighLightTypeValues() {
        int[] values = new int[HIGHLIGHT_TYPES.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The name of a highlight kind. */
    public static String nameOf(int highlightType) {
        return HIGHLIGHT_TYPES[highlightType - 1];
    }

    public static boolean matches(int type, int other) {
        return type == other;
    }

    private static int valueOf(String[] names, String name) {
        // A name outside the list is 0 (none), so the views' switches take their default branch.
        return Arrays.asList(names).indexOf(name) + 1;
    }
}
