/*
 * Reports whether the caller runs anywhere other than the main looper's thread.
 */
package threading;

import android.os.Looper;

/** Thread checks. */
public final class ThreadUtils {

    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
