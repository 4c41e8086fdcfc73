/*
 * Builds a LocalEventStorage and a JobPlanner through ComponentFactory from lambda providers, with
 * fixed clocks (wall 1000, uptime 5) and an SQLite helper. A DefaultScheduler over them runs work
 * on the calling thread. Two events are scheduled, one to a known backend and one to an unknown
 * one. Each callback's result is collected in order, and then the events table is queried
 * directly.
 */
package transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import backends.EventBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import events.EventRecord;
import events.EventTarget;
import inject.InstanceProvider;
import storage.LocalEventStorage;
import storage.StorageConfig;
import storage.StorageHelper;
import time.TimeSource;
import work.JobPlanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultSchedulerTest {

    @Test
    public void m10_scheduledEventIsDecoratedByItsBackendAndStored() {
        Context context = RuntimeEnvironment.getApplication();
        StorageHelper helper = new StorageHelper(context, "events.db");
        // Fixed clock values so the stored timestamp and uptime can be asserted exactly as 1000
        // and 5.
        TimeSource wall = () -> 1000L;
        TimeSource uptime = () -> 5L;
        InstanceProvider<Object> p1 = () -> wall;
        InstanceProvider<Object> p2 = () -> uptime;
        InstanceProvider<Object> p3 = () -> new StorageConfig(10_000_000L);
        InstanceProvider<Object> p4 = () -> helper;
        // The trailing int selects which object the factory builds; 2 here yields the event store,
        // cast from Object.
        LocalEventStorage store = (LocalEventStorage) new ComponentFactory(p1, p2, p3, p4, 2).get();
        InstanceProvider<Object> c = () -> context;
        InstanceProvider<Object> s = () -> store;
        InstanceProvider<Object> cfg = c_2::new;
        // The same factory class with 0 yields the JobPlanner, fed the context, the store, a new
        // c_2 per call and the wall clock.
        JobPlanner planner = (JobPlanner) new ComponentFactory(c, s, cfg, p1, 0).get();

        // Wraps the payload in brackets, so a stored "[hi]" proves the row holds the backend's
        // output, not the raw event.
        EventBackend backend = event -> new EventRecord(event.getTransportName(), ("[" + new String(event.getPayload()) + "]").getBytes());
        // Runnable::run makes scheduling synchronous, so every callback has run before the
        // asserts. The lookup returns a backend only for "cct", and the one store fills both store
        // parameters.
        DefaultScheduler scheduler = new DefaultScheduler(Runnable::run,
                name -> "cct".equals(name) ? backend : null, planner, store, store);

        List<Exception> results = new ArrayList<>();
        scheduler.schedule(new EventTarget("cct"), new EventRecord("crash", "hi".getBytes()), results::add);
        // "nowhere" gets no backend from the lookup, so this event has nothing to decorate it.
        scheduler.schedule(new EventTarget("nowhere"), new EventRecord("crash", "lost".getBytes()), results::add);

        // One callback each, in order: null for the stored event, IllegalArgumentException for the
        // unknown backend.
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertTrue(results.get(1) instanceof IllegalArgumentException);
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT backend_name, transport_name, payload, timestamp_ms, uptime_ms FROM events", null)) {
            // Only the "cct" event reached the table; the failed one left no row.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("cct", cursor.getString(0));
            assertEquals("crash", cursor.getString(1));
            assertArrayEquals("[hi]".getBytes(), cursor.getBlob(2));
            assertEquals(1000L, cursor.getLong(3));
            assertEquals(5L, cursor.getLong(4));
        }
    }
}
