// Stands in for the PageIndicatorView library's indicator settings (renamed package), with the
// members indicator.DotIndicatorDrawer reads.
package options;

import animation.AnimationType;

public class IndicatorOptions {
    public float radius;
    public int strokeWidth;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public AnimationType animationType = AnimationType.NONE;

    public AnimationType getAnimationType() {
        return animationType;
    }
}
