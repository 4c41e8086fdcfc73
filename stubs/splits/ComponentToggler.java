// Stand-in for Play Core missing-splits internals (com.google.android.play.core.missingsplits, internal,
// no public name): lists and switches the app's non-activity components.
package splits;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentToggler {
    public static final PlayCoreLogger logger = new PlayCoreLogger("PackageManagerHelper");

    public final Context context;
    public final PackageManager packageManager;

    public ComponentToggler(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    public List<ComponentInfo> getNonActivityComponents() {
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS | PackageManager.MATCH_DISABLED_COMPONENTS);
            List<ComponentInfo> components = new ArrayList<>();
            if (info.services != null) {
                Collections.addAll(components, info.services);
            }
            if (info.providers != null) {
                Collections.addAll(components, info.providers);
            }
            if (info.receivers != null) {
                Collections.addAll(components, info.receivers);
            }
            return components;
        } catch (PackageManager.NameNotFoundException e) {
            logger.log(5, "Failed to resolve own package : %s", new Object[]{e});
            return Collections.emptyList();
        }
    }

    public void setComponentsEnabledState(List<ComponentInfo> components, int state) {
        for (ComponentInfo info : components) {
            packageManager.setComponentEnabledSetting(new ComponentName(info.packageName, info.name), state, PackageManager.DONT_KILL_APP);
        }
    }
}
