// Stands in for Google datatransport's event store settings (com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig).
package storage;

public final class StorageConfig {

    public final long maxStorageSizeInBytes;

    public StorageConfig(long maxStorageSizeInBytes) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    }
}
