// Stands in for the BlurView library's RenderScript blur (not served); see BlurAlgorithm.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
