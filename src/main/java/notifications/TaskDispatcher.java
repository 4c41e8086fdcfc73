/*
 * One class serves as the callback for many unrelated interfaces, and the final kind field picks
 * the branch where a method has more than one behaviour. apply either throws a
 * SynchronizationException or concatenates cursor blobs. createExtractors returns either the
 * default initializers or one Ac4Extractor. parse picks between two static
 * CrashlyticsReportJsonTransform parsers. The other methods do not read kind directly.
 */
package notifications;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;

import com.torlania.java.modules.settings.SubSettingsActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import io.realm.RealmObjectSchema;

import ta.p_2;

/**
 * Shared implementation of several callback interfaces; {@link #kind} selects the behaviour.
 */
public final class TaskDispatcher implements u8.c_2, io.realm.Realm.Transaction, c5.l_2.b_2, w6.f_2, ExtractorsFactory,
        com.google.android.exoplayer2.metadata.id3.a_2.a_3, bc.g_2.a_2, gb.a_2.a_3,
        CrashlyticsReportJsonTransform.ObjectParser, com.google.android.gms.tasks.SuccessContinuation {
    /**
     * kind is the only instance field and is final, so each shared instance can be handed to any
     * number of callers.
     */
    public static final TaskDispatcher KIND_0 = new TaskDispatcher(0);
    public static final TaskDispatcher KIND_1 = new TaskDispatcher(1);
    public static final TaskDispatcher KIND_2 = new TaskDispatcher(2);
    public static final TaskDispatcher KIND_4 = new TaskDispatcher(4);
    public static final TaskDispatcher KIND_5 = new TaskDispatcher(5);
    public static final TaskDispatcher KIND_8 = new TaskDispatcher(8);
    public static final TaskDispatcher KIND_9 = new TaskDispatcher(9);
    public static final TaskDispatcher KIND_11 = new TaskDispatcher(11);
    public static final TaskDispatcher KIND_12 = new TaskDispatcher(12);
    public static final TaskDispatcher KIND_13 = new TaskDispatcher(13);
    public static final TaskDispatcher KIND_14 = new TaskDispatcher(14);
    public static final TaskDispatcher KIND_15 = new TaskDispatcher(15);
    /**
     * Set once in the constructor; apply, createExtractors and parse switch on it.
     */
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    private Extractor[] createDefaultInitializers() {
        return ExtractorsFactory.EMPTY.createExtractors();
    }

    @Override
    public String a(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 2 never returns: it wraps the incoming Throwable as the cause of a
            // SynchronizationException and throws it.
            case 2:
                {
                    Throwable th = (Throwable) obj;
                    u4.b_2 storeConstant = c5.l_2.p;
                    throw new SynchronizationException("Timed out while trying to open db.", th);
                }
            default:
                {
                    // Joins the blobs of all rows into one array
                    Cursor cursor = (Cursor) obj;
                    u4.b_2 storeConstant = c5.l_2.p;
                    // Works in two passes. The first collects each row's column-0 blob and sums
                    // the lengths, so the result is allocated once at its exact size. The second
                    // copies the chunks in row order. For example, blobs of 3 and 5 bytes give an
                    // 8-byte array with the second blob starting at offset 3, and an empty cursor
                    // gives a zero-length array.
                    ArrayList arrayList = new ArrayList<>();
                    int totalLength = 0;
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        arrayList.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < arrayList.size(); index++) {
                        byte[] chunk = (byte[]) arrayList.get(index);
                        System.arraycopy(chunk, 0, result, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return result;
                }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            // Only kind 7 returns the default initializers; every other kind returns a single
            // Ac4Extractor.
            case 7:
                return createDefaultInitializers();
            default:
                return new Extractor[]{new com.google.android.exoplayer2.extractor.ts.Ac4Extractor()};
        }
    }

    @Override
    public void c(Exception exc) {
        exc.printStackTrace();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public boolean e(int version, int first, int second, int third, int fourth) {
        com.google.android.exoplayer2.metadata.id3.a_2.a_3 predicate = s5.d.u;
        if (first != 67 || second != 79 || third != 77 || (fourth != 77 && version != 2)) {
            return first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2);
        }
        return true;
    }

    @Override
    public void g(gb.b_2 value) {
        int staticValue = p_2.c;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        int defaultValue = SubSettingsActivity.DEFAULT_VALUE;
        realm.checkIfValid();
        if (realm.sharedRealm.isPartial()) {
            throw new IllegalStateException("This API is not supported by partially synchronized Realms. Either unsubscribe using 'Realm.unsubscribeAsync()' or delete the objects using a query and 'RealmResults.deleteAllFromRealm()'");
        }
        boolean partial = realm.sharedRealm.isPartial();
        // Clears the table of every class in the schema
        Iterator it = realm.getSchema().getAll().iterator();
        while (it.hasNext()) {
            RealmObjectSchema schema = (RealmObjectSchema) it.next();
            Table table = realm.getSchema().getTable(schema.getClassName());
            table.checkImmutable();
            table.nativeClear(table.getNativePtr(), partial);
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).c();
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        switch (this.kind) {
            case 13:
                return CrashlyticsReportJsonTransform.f(jsonReader);
            default:
                return CrashlyticsReportJsonTransform.d(jsonReader);
        }
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
