package base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: onCreate runs initView (sets the content) and then initData; it also
 * asks for runtime permissions on behalf of a listener and opens the pro screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Told whether the permissions asked for under a request code were granted. */
    public interface PermissionResultListener {
        void onPermissionResult(int requestCode, boolean granted);
    }

    private final SparseArray<PermissionResultListener> permissionListeners = new SparseArray<>();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
    }

    /** Asks for the camera and/or storage permissions; the listener gets the answer. */
    public void requestPermission(PermissionResultListener listener, int requestCode, boolean camera, boolean storage) {
        List<String> permissions = new ArrayList<>();
        if (camera) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (storage) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        permissionListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultListener listener = permissionListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        permissionListeners.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onPermissionResult(requestCode, granted);
    }

    /** Shows fragment in the container, in place of the one there. */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, fragment.getClass().getSimpleName()).commit();
    }

    /** Adds fragment to the container. */
    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /** Opens the pro (purchase) screen; code is a promo code handed on when there is one. */
    public void openProScreen(String source, String language, String type, String code) {
        Intent intent = com.torlania.java.modules.pro.ProActivityV2.createIntent(this, source, language, type);
        if (code != null) {
            intent.putExtra("code", code);
        }
        startActivity(intent);
    }
}
