// Stand-in for ExoPlayer's ExtractorsFactory: the extractors to try, optionally per URI and response headers.
package modules;

import android.net.Uri;

import java.util.Map;

public interface InitializerFactory {
    Initializer[] createExtractors();

    Initializer[] createExtractorsForUri(Uri uri, Map responseHeaders);
}
