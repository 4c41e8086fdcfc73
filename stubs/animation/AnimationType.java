// Stands in for the PageIndicatorView library's animation type (renamed package), as
// indicator.DotIndicatorDrawer uses it.
package animation;

public enum AnimationType {
    NONE, SCALE, SCALE_DOWN, FILL
}
