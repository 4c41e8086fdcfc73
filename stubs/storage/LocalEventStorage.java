// Stands in for Google datatransport's SQLite event store (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore):
// stores events in the helper's database and runs guarded sections in one transaction.
package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import events.EventRecord;
import events.EventTarget;

import java.io.File;

import sync.SyncGuard;
import time.TimeSource;

public final class LocalEventStorage implements EventStorage, SyncGuard {

    private final TimeSource wallClock;
    private final TimeSource uptimeClock;
    private final StorageConfig config;
    private final StorageHelper helper;

    public LocalEventStorage(TimeSource wallClock, TimeSource uptimeClock, StorageConfig config, StorageHelper helper) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.helper = helper;
    }

    @Override
    public void persist(EventTarget target, EventRecord event) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (new File(db.getPath()).length() >= config.maxStorageSizeInBytes) {
            Log.d("LocalEventStorage", "Storage is full, dropping event for " + target.getBackendName());
            return;
        }
        ContentValues values = new ContentValues();
        values.put("backend_name", target.getBackendName());
        values.put("transport_name", event.getTransportName());
        values.put("payload", event.getPayload());
        values.put("timestamp_ms", wallClock.getTime());
        values.put("uptime_ms", uptimeClock.getTime());
        db.insert("events", null, values);
    }

    @Override
    public <T> T runGuarded(CriticalSection<T> section) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            T result = section.produce();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
