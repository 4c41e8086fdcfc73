// Stands in for the Facebook SDK's on-device model runner (com.facebook.appevents.ml.ModelManager):
// no model is downloaded here, so every prediction is unavailable (null), as on a device without one.
package app.model;

public final class NativeTextProcessor {

    private NativeTextProcessor() {
    }

    public static String[] predict(int task, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
