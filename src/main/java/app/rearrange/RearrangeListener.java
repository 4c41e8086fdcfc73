package app.rearrange;

/** Host of a re-arrange list (McqRearrangeView); rows enable its check button when dragged. */
public interface RearrangeListener {
    void setInteractionEnabled(boolean enabled);
}
