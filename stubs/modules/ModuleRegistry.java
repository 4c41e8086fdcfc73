// Stand-in for ExoPlayer's ExtractorsFactory default for a URI: the factory's plain extractor list.
package modules;

import android.net.Uri;

import java.util.Map;

public final class ModuleRegistry {
    private ModuleRegistry() {
    }

    public static Initializer[] resolve(InitializerFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}
