// Stands in for PageIndicatorView's animation type enum (com.rd.animation.type.AnimationType).
package animation;

public enum AnimationType {
    SCALE, SCALE_DOWN, FILL
}
