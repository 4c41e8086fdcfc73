package app.lesson.view;

/**
 * Callback interface used by interactive lesson views to report
 * user interaction.
 */
public interface InteractionEventListener {

    /**
     * Methods return nothing, so a view cannot learn whether an event was handled.
     */
    void onCompleted();

    void onTextEntered(String text);

    void onAnswerSelected(String answer);
}
