package app.callbacks2;

public final class MessageText {

    private MessageText() {
    }

    /** Joins a message prefix, a response code and the reason text after it. */
    public static String join(String prefix, int code, String suffix) {
        return prefix + code + suffix;
    }
}
