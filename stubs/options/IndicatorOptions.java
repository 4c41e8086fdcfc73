// Stands in for PageIndicatorView's indicator settings (com.rd.draw.data.Indicator).
package options;

import animation.AnimationType;

public class IndicatorOptions {

    public float radius;
    public int strokeWidth;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public AnimationType animationType;

    public AnimationType getAnimationType() {
        return animationType;
    }
}
