// Stand-in for Firebase Remote Config's personalization listener (BiConsumer of key and ConfigContainer).
package remote;

import com.google.firebase.remoteconfig.internal.b_2;

public interface ConfigConsumer {
    void accept(String key, b_2 container);
}
