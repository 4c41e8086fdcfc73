package app.info.code;

/** One line of stepwise code: shown once its step is reached, highlighted while its step is current. */
public class CodeLine {
    public String text;
    public boolean highlighted;
    public boolean visible;

    public CodeLine(String text, boolean highlighted, boolean visible) {
        this.text = text;
        this.highlighted = highlighted;
        this.visible = visible;
    }
}
