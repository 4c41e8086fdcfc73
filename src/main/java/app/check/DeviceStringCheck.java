/*
 * Asks the native text processor to classify one string and reports whether its answer is anything
 * other than "none". Thrown errors go to the error reporter.
 */
package app.check;

import crash.ErrorReporter;
import app.model.NativeTextProcessor;

import java.util.Arrays;

public final class DeviceStringCheck {
    public static boolean enabled;
    public static boolean initialized;

    public static boolean isSupported(String text) {
        // Once the reporter marks this class as crashing, the check returns false without touching
        // native code.
        if (ErrorReporter.isCrashing(DeviceStringCheck.class)) {
            return false;
        }
        try {
            // Stays null when the check is blocked or fails, which counts as a match
            String result = null;
            if (!ErrorReporter.isCrashing(DeviceStringCheck.class)) {
                try {
                    float[][] input = {new float[30]};
                    Arrays.fill(input[0], 0.0f);
                    // Sends one row of 30 zero-valued features along with the text. A null result
                    // array is read as "none", which makes the check return false.
                    String[] predictions = NativeTextProcessor.predict(1, input, new String[]{text});
                    result = predictions == null ? "none" : predictions[0];
                } catch (Throwable e) {
                    ErrorReporter.handleThrowable(e, DeviceStringCheck.class);
                }
            }
            return !"none".equals(result);
        } catch (Throwable e2) {
            ErrorReporter.handleThrowable(e2, DeviceStringCheck.class);
            return false;
        }
    }
}
