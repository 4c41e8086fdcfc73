// Stands in for Google datatransport's backend registry (com.google.android.datatransport.runtime.backends.BackendRegistry).
package backends;

public interface BackendLookup {

    /** The backend registered under this name, or null. */
    EventBackend get(String backendName);
}
