/*
 * Bundles many small callback roles into one final class, with an integer kind choosing the branch
 * in createExtractors, parse and apply while the other methods ignore it. Most of the work sits in
 * apply. Depending on kind, it reads every transport context that has events into built entries,
 * advances a cursor, passes a crash report to the sender, or serializes a proto message into an
 * exactly sized byte array. The consume listener clears the stored one-time purchase flag, which
 * PurchaseVerifier triggers when it consumes purchases of users not logged in.
 */
package app.billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.common.AppPrefs;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.protobuf.CodedOutputStream;

import components.VersionComponent;

import encoding.PayloadEncoding;
import encoding.PayloadTransform;

import events.ValueConsumer;

import frames.FrameInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import mapping.ValueMapper;

import modules.Initializer;
import modules.InitializerFactory;
import modules.ModuleRegistry;

import packets.PacketInitializer;

import proto.ProtoMessage;

import scheduling.PriorityMapping;

import segments.SegmentInitializer;

import storage.EventStore;

import transport.TransportEntry;
import transport.TransportEntryImpl;

/**
 * Shared implementation of several small workers; {@code kind} selects the behaviour where it differs.
 */
public final class MultiWorker implements ConsumeResponseListener, EventStore.StoreFunction, ValueConsumer, InitializerFactory,
        com.google.android.exoplayer2.metadata.id3.a_2.a_3, ValueMapper.Mapping, VersionComponent.VersionExtractor,
        CrashlyticsReportJsonTransform.ObjectParser, PayloadTransform, com.google.android.gms.tasks.SuccessContinuation {
    /**
     * TARGET_SDK, with kind 0, also serves PurchaseVerifier as the consume listener;
     * getTargetSdkVersion behaves the same for every kind.
     */
    public static final MultiWorker CURSOR_MOVE = new MultiWorker(2);
    public static final MultiWorker CRASH_REPORT_PARSER = new MultiWorker(13);
    public static final MultiWorker TRANSPORT_CONTEXT_READER = new MultiWorker(1);
    public static final MultiWorker TARGET_SDK = new MultiWorker(0);
    public static final MultiWorker NINE_KIND = new MultiWorker(9);
    public static final MultiWorker TEN_KIND = new MultiWorker(10);
    public static final MultiWorker WRITE_EXTRACTORS = new MultiWorker(8);
    public static final MultiWorker SESSION_EXTRACTORS = new MultiWorker(7);
    public static final MultiWorker FOURTEEN_KIND = new MultiWorker(14);
    public static final MultiWorker REPORT_SENDER = new MultiWorker(15);
    public static final MultiWorker SIXTEEN_KIND = new MultiWorker(16);
    public static final MultiWorker TWELVE_KIND = new MultiWorker(12);
    public static final MultiWorker SEVENTEEN_KIND = new MultiWorker(17);
    public static final MultiWorker ELEVEN_KIND = new MultiWorker(11);
    /**
     * Read only by createExtractors, parse and apply.
     */
    public final int kind;

    public MultiWorker(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).a();
    }

    @Override
    public Initializer[] createExtractors() {
        // A fresh one-element array on each call: kind 7 gives a segment initializer with argument
        // 0, kind 8 a packet initializer, and any other kind a frame initializer.
        switch (kind) {
            case 7:
                return new Initializer[]{new SegmentInitializer(0)};
            case 8:
                return new Initializer[]{new PacketInitializer()};
            default:
                return new Initializer[]{new FrameInitializer()};
        }
    }

    @Override
    public Initializer[] createExtractorsForUri(Uri uri, Map map) {
        return ModuleRegistry.resolve(this, uri, map);
    }

    @Override
    public boolean e(int version, int id0, int id1, int id2, int id3) {
        com.google.android.exoplayer2.metadata.id3.a_2.a_3 defaultPredicate = com.google.android.exoplayer2.metadata.id3.a_2.b;
        // Returns false for every argument combination and every kind.
        return false;
    }

    @Override
    public void onConsumeResponse(BillingResult response, String purchaseToken) {
        // Clears the one-time flag whatever the billing result says, so even a failed consume
        // leaves it false.
        AppPrefs.setOnetimePurchased(false);
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        switch (kind) {
            // Kind 13 uses the transform's f helper; every other kind uses a.
            case 13:
                return CrashlyticsReportJsonTransform.f(jsonReader);
            default:
                return CrashlyticsReportJsonTransform.a(jsonReader);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Selecting t._id keeps DISTINCT per context, so contexts with equal backend,
                // priority and extras stay separate; the join skips contexts without events.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                ArrayList list;
                try {
                    PayloadEncoding innerEncoding = EventStore.DEFAULT_ENCODING;
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportEntry.Builder builder = TransportEntry.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // A null extras column stays null. Other text is decoded with default
                        // Base64 flags, and malformed text throws, though the finally block still
                        // closes the cursor.
                        byte[] extraBytes = extras == null ? null : Base64.decode(extras, 0);
                        // Assumes TransportEntry.builder() returns the implementation builder,
                        // whose extras field is then set directly.
                        TransportEntryImpl.Builder entryBuilder = (TransportEntryImpl.Builder) builder;
                        entryBuilder.extras = extraBytes;
                        list.add(entryBuilder.build());
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 2:
                // Reports whether another row exists, moving the cursor onto it as a side effect.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 15:
                return DataTransportCrashlyticsReportSender.a((com.google.firebase.crashlytics.internal.model.CrashlyticsReport) obj);
            default:
                // Every kind except 1, 2 and 15 lands here and expects a non-null proto message.
                ProtoMessage message = (ProtoMessage) obj;
                Objects.requireNonNull(message);
                try {
                    int size = message.getSerializedSize();
                    // The array is sized exactly to the serialized size, so a 12-byte message
                    // fills a 12-byte array starting at offset 0.
                    byte[] bytes = new byte[size];
                    Logger logger = CodedOutputStream.b;
                    CodedOutputStream.b_2 output = new CodedOutputStream.b_2(bytes, 0, size);
                    message.writeTo(output);
                    // The bytes are returned only when Z() reports zero after writing; any other
                    // value raises IllegalStateException.
                    if (output.Z() == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // Write failures are rethrown unchecked, using the message's own byte-array
                    // error text.
                    throw new RuntimeException(message.errorMessage("byte array"), e);
                }
        }
    }

    @Override
    public String getTargetSdkVersion(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // A targetSdkVersion of 33 yields "33"; a null ApplicationInfo yields an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 result = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
        // Returns a completed task with a null result for any input.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
