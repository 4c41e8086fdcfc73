package app.info.code;

/** A code view that reveals its code step by step. */
public interface CodeView {
    void highlightStep(int step);
}
