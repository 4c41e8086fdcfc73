/*
 * Bundles unrelated callback interfaces into one final class whose instances differ only by an
 * integer kind set at construction. Only createExtractors switches on kind. Two methods have empty
 * bodies, and the rest cast their argument and forward it to one call or return a fixed result.
 * The realm transaction clears progress on every stored language, and the cursor function reads at
 * most one long.
 */
package app.billing;

import android.database.Cursor;
import android.net.Uri;
import android.util.JsonReader;

import com.torlania.java.models.language.ModelLanguage;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.q_2;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import containers.ContainerInitializer;

import encoding.ErrorHandler;
import encoding.PayloadEncoding;

import events.EventFlags;
import events.ListenerGroup;
import events.ValueConsumer;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.internal.OsResults;

import java.util.List;
import java.util.Map;

import modules.Initializer;
import modules.InitializerFactory;
import modules.ModuleRegistry;

import playback.PlaybackListener;

import io.realm.RealmResults;

import storage.EventStore;

import streams.StreamInitializer;

/**
 * Shared implementation of several small callbacks; {@code kind} selects the behaviour where it differs.
 */
public final class MultiCallback implements PurchasesUpdatedListener, Realm.Transaction, ErrorHandler, EventStore.StoreFunction,
        ListenerGroup.Event, ListenerGroup.FinishedEvent, ValueConsumer, InitializerFactory,
        CrashlyticsReportJsonTransform.ObjectParser, com.google.android.gms.tasks.SuccessContinuation {
    /**
     * No shared instance has kind 8, so createExtractors on any of them yields the container
     * initializer; the stream initializer needs the constructor called with 8.
     */
    public static final MultiCallback FOUR_KIND = new MultiCallback(4);
    public static final MultiCallback TWO_KIND = new MultiCallback(2);
    public static final MultiCallback ZERO_KIND = new MultiCallback(0);
    public static final MultiCallback SIX_KIND = new MultiCallback(6);
    public static final MultiCallback NINE_KIND = new MultiCallback(9);
    public static final MultiCallback TEN_KIND = new MultiCallback(10);
    public static final MultiCallback ELEVEN_KIND = new MultiCallback(11);
    public static final MultiCallback TWELVE_KIND = new MultiCallback(12);
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void ignoreFailure(Exception exception) {
    }

    @Override
    public Initializer[] createExtractors() {
        // Builds a fresh one-element array on each call, so callers never share initializer
        // instances.
        switch (kind) {
            case 8:
                return new Initializer[]{new StreamInitializer(0)};
            default:
                return new Initializer[]{new ContainerInitializer()};
        }
    }

    @Override
    public Initializer[] createExtractorsForUri(Uri uri, Map map) {
        return ModuleRegistry.resolve(this, uri, map);
    }

    /**
     * PurchaseVerifier registers ZERO_KIND as the billing client's purchases listener, so updates
     * arriving here are dropped; purchase state comes from explicit queries instead.
     */
    @Override
    public void onPurchasesUpdated(BillingResult response, List list) {
    }

    @Override
    public void onResponseReceived(Object obj, EventFlags flags) {
        PlaybackListener listener = (PlaybackListener) obj;
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.b(jsonReader);
    }

    /**
     * Wraps a timeout exception in a renderer playback exception and hands it to the argument's o
     * method; an argument of another type fails the cast.
     */
    @Override
    public void failWithTimeout(Object obj) {
        ((q_2.c_2) obj).o(ExoPlaybackException.createForRenderer(new ExoTimeoutException(1)));
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // Advances one row: an exhausted cursor gives null, otherwise column 0 boxed, so a next
        // row holding 42 returns 42L. The cursor is left open for the caller.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2 result = (com.google.firebase.remoteconfig.internal.b_2) obj;
        // Returns an already completed task with a null result for any input.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /**
     * Resets the learning state of every stored language.
     */
    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();
        RealmResults queryResults = new RealmQuery<>(realm, ModelLanguage.class).findAll();
        // Setters on these managed objects are permitted because Realm calls execute inside a
        // write transaction; an empty table changes nothing.
        OsResults.Iterator iterator = queryResults.new RealmCollectionIterator();
        while (iterator.hasNext()) {
            ModelLanguage language = (ModelLanguage) iterator.next();
            language.setLearning(false);
            language.setPursuing(false);
            language.setDownloaded(false);
            language.setProgress(0);
        }
    }
}
