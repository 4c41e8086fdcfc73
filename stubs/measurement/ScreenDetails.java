// Stand-in for Firebase Analytics' screen info (zzik): screen name/class/id; addToBundle copies them into event params.
package measurement;

import android.os.Bundle;

public class ScreenDetails {
    public String name;
    public String className;
    public long id;

    public static void addToBundle(ScreenDetails screen, Bundle bundle, boolean overwrite) {
        if (screen == null) {
            if (overwrite) {
                bundle.remove("_sn");
                bundle.remove("_sc");
                bundle.remove("_si");
            }
            return;
        }
        if (overwrite || !bundle.containsKey("_sc")) {
            if (screen.name != null) {
                bundle.putString("_sn", screen.name);
            } else {
                bundle.remove("_sn");
            }
            bundle.putString("_sc", screen.className);
            bundle.putLong("_si", screen.id);
        }
    }
}
