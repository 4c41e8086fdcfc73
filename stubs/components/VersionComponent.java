// Stand-in for Firebase's LibraryVersionComponent: VersionExtractor reads a library version from a context.
package components;

public final class VersionComponent {
    private VersionComponent() {
    }

    public interface VersionExtractor {
        String getTargetSdkVersion(Object context);
    }
}
