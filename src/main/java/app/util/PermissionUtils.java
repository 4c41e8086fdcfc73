/*
 * Static checks for the OS level and for the storage write permission. The permission check uses
 * the application instance as its context.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;

public class PermissionUtils {

  public static boolean isAtLeastMarshmallow() {
    // True on Android 6.0 and later, where permissions are granted at runtime.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  public static boolean hasStoragePermission() {
    return ContextCompat.checkSelfPermission(PhApplication.instance,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
  }
}
