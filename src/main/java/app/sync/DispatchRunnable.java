/*
 * Packs one of several deferred calls into a single Runnable: each constructor records a kind code
 * and three untyped references, and run switches on that code to cast them back and call the
 * matching handler. The kinds cover unzipping a reference archive, updating a media period queue,
 * forwarding format and load events, building metric envelopes for a transport, passing a config
 * value to a consumer, and delivering an API response or failure to a callback. The fields are
 * final and set only in the constructors, so a code always travels with the three references its
 * constructor stored, and the casts in run depend on that pairing.
 */
package app.sync;

import com.torlania.java.models.language.ModelReference;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.common.collect.ImmutableList;
import java.util.List;

import app.network.ApiCallback;

import app.common.FileUtils;

import decoder.FormatEvaluation;

import download.ReferenceDownloader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import media.LoadInfo;

import metrics.GaugeRecord;
import metrics.MetricEnvelope;
import metrics.ProcessState;
import metrics.RequestRecord;
import metrics.TraceRecord;

import perf.MetricTransport;

import playback.TimerHolder;

import remote.ConfigConsumer;

import retrofit2.Response;
import retrofit2.e_2$b_2$a;

public final class DispatchRunnable implements Runnable {

    /**
     * Each constructor sets a distinct value; a value with no case of its own, such as the 12 set
     * by the response constructor, falls through to the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one class can carry every kind; what first, second and third hold depends
     * on kind and is fixed by the constructor that set them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DispatchRunnable.unzipReference((ReferenceDownloader) first, (File) second, (ModelReference) third);
                break;
            case 1:
                DispatchRunnable.updateMediaPeriodQueue(
                        (com.google.android.exoplayer2.o_2) first,
                        (ImmutableList.Builder) second,
                        (com.google.android.exoplayer2.source.j_2.a_2) third);
                break;
            // Two calls on the same object in a fixed order, first with the Format alone and then
            // with the Format and its FormatEvaluation; case 6 follows the same pattern.
            case 2:
                ((com.google.android.exoplayer2.audio.c_2.a_2) first).b.W((Format) second);
                ((com.google.android.exoplayer2.audio.c_2.a_2) first).b.d0((Format) second, (FormatEvaluation) third);
                break;
            // The fields a and b of first are passed on together with the Exception in third; case
            // 4 does the same with a LoadInfo.
            case 3:
                ((com.google.android.exoplayer2.drm.b_2) second).q(
                        ((com.google.android.exoplayer2.drm.b_2.a_2) first).a,
                        ((com.google.android.exoplayer2.drm.b_2.a_2) first).b,
                        (Exception) third);
                break;
            case 4:
                ((com.google.android.exoplayer2.source.k_2) second).Z(
                        ((com.google.android.exoplayer2.source.k_2.a_2) first).a,
                        ((com.google.android.exoplayer2.source.k_2.a_2) first).b,
                        (LoadInfo) third);
                break;
            case 5:
                DispatchRunnable.handleAdLoadError(
                        (AdsMediaSource) first,
                        (com.google.android.exoplayer2.source.j_2.a_2) second,
                        (IOException) third);
                break;
            case 6:
                ((com.google.android.exoplayer2.video.e_2.a_2) first).b.R((Format) second);
                ((com.google.android.exoplayer2.video.e_2.a_2) first).b.i0((Format) second, (FormatEvaluation) third);
                break;
            case 7:
                DispatchRunnable.dispatchRequestRecord((MetricTransport) first, (RequestRecord) second, (ProcessState) third);
                break;
            case 8:
                DispatchRunnable.dispatchTraceRecord((MetricTransport) first, (TraceRecord) second, (ProcessState) third);
                break;
            case 9:
                DispatchRunnable.dispatchGaugeRecord((MetricTransport) first, (GaugeRecord) second, (ProcessState) third);
                break;
            case 10:
                DispatchRunnable.notifyConfig((ConfigConsumer) first, (String) second, (com.google.firebase.remoteconfig.internal.b_2) third);
                break;
            case 11:
                DispatchRunnable.deliverFailure(
                        (e_2$b_2$a) first,
                        (ApiCallback) second,
                        (Throwable) third);
                break;
            default:
                // Reached for kind 12 and for any other code that has no case of its own.
                DispatchRunnable.deliverResponse((e_2$b_2$a) first, (ApiCallback) second, (Response) third);
                break;
        }
    }

    private static void unzipReference(final ReferenceDownloader downloader, final File file, final ModelReference modelReference) {
        // The archive at this path is deleted at the end whether or not extraction succeeded.
        final String absolutePath = file.getPath();
        final FileUtils instance = FileUtils.getInstance();
        final String languageName = modelReference.getLanguageName();
        // Entries are extracted under a folder in the app files directory, named after the
        // sanitized language name.
        final String path = new File(instance.filesDir, FileUtils.sanitizeFileName(languageName)).getPath();
        try (final FileInputStream fileInputStream = new FileInputStream(absolutePath);
             final ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
            // The trailing separator makes the prefix test below match whole folder names: with
            // root /files/fr/, an entry resolving to /files/french/a is rejected, and so is ../x,
            // which resolves to /files/x.
            final String canonicalRoot = new File(path).getCanonicalPath() + File.separator;

            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                final File entryFile = new File(path + File.separator + zipEntry.getName());
                // Entries that would end up outside the target folder are skipped
                if (!entryFile.getCanonicalPath().startsWith(canonicalRoot)) {
                    continue;
                }
                // Parent folders are created before each entry, so a file entry can be written
                // even when its folder entry comes later or is absent.
                new File(entryFile.getParent()).mkdirs();
                if (zipEntry.isDirectory()) {
                    final String name = zipEntry.getName();
                    final File file2 = new File(path + File.separator + name);
                    if (!file2.isDirectory()) {
                        file2.mkdirs();
                    }
                } else {
                    try (final FileOutputStream fileOutputStream2 = new FileOutputStream(path + File.separator + zipEntry.getName());
                         final BufferedOutputStream bufferedOutputStream2 = new BufferedOutputStream(fileOutputStream2)) {

                        // Copies the current entry in 1024-byte chunks; read returns -1 at the end
                        // of this entry, not at the end of the whole archive.
                        final byte[] buffer = new byte[1024];
                        int read;
                        while ((read = zipInputStream.read(buffer)) != -1) {
                            bufferedOutputStream2.write(buffer, 0, read);
                        }

                        zipInputStream.closeEntry();
                        bufferedOutputStream2.close();
                        fileOutputStream2.close();
                    }
                }
            }
            zipInputStream.close();
        } catch (final Exception ex) {
            // Any error ends extraction early and is only printed, so entries already written stay
            // on disk and the method returns normally.
            ex.printStackTrace();
        }

        // Runs after the try block, so the archive is removed both after a full extraction and
        // after a failure.
        new File(absolutePath).delete();
    }

    private static void notifyConfig(final ConfigConsumer consumer, final String key, final com.google.firebase.remoteconfig.internal.b_2 container) {
        consumer.accept(key, container);
    }

    private static void deliverFailure(final e_2$b_2$a source, final ApiCallback callback, final Throwable t) {
        // Reports the failure with the enclosing instance of source as the call object.
        callback.onFailure(source.this$0, t);
    }

    private static void deliverResponse(final e_2$b_2$a source, final ApiCallback callback, final Response response) {
        // When this check on the enclosing instance is true, the response is dropped and the
        // callback instead gets a failure with an IOException whose message is "Canceled".
        if (source.this$0.h.h()) {
            callback.onFailure(source.this$0, new IOException("Canceled"));
        } else {
            callback.onResponse(source.this$0, response);
        }
    }

    private static void dispatchRequestRecord(final MetricTransport transport, final RequestRecord record, final ProcessState state) {
        // Each record gets a new envelope: prepare runs on the builder before the record is set on
        // builder.instance, and the filled builder then goes to the transport together with the
        // process state; the trace and gauge versions below differ only in the setter they call.
        final MetricEnvelope.Builder builder = MetricEnvelope.newBuilder();
        builder.prepare();
        MetricEnvelope.setRequestRecord(builder.instance, record);
        transport.dispatch(builder, state);
    }

    private static void dispatchTraceRecord(final MetricTransport transport, final TraceRecord record, final ProcessState state) {
        final MetricEnvelope.Builder builder = MetricEnvelope.newBuilder();
        builder.prepare();
        MetricEnvelope.setTraceRecord(builder.instance, record);
        transport.dispatch(builder, state);
    }

    private static void dispatchGaugeRecord(final MetricTransport transport, final GaugeRecord record, final ProcessState state) {
        final MetricEnvelope.Builder builder = MetricEnvelope.newBuilder();
        builder.prepare();
        MetricEnvelope.setGaugeRecord(builder.instance, record);
        transport.dispatch(builder, state);
    }

    private static void updateMediaPeriodQueue(final com.google.android.exoplayer2.o_2 source,
                                               final ImmutableList.Builder builder,
                                               final com.google.android.exoplayer2.source.j_2.a_2 periodId) {
        final TimerHolder holder = source.c;
        // The builder is built once, and the result replaces the tracker's previous period list as
        // a copy.
        final AbstractCollection queue = builder.build();
        final TimerHolder.QueueTracker tracker = holder.tracker;
        final q_2 player = holder.player;
        tracker.mediaPeriodIds = ImmutableList.copyOf(queue);
        // With an empty queue the head and selected periods keep their old values; otherwise the
        // head becomes the first element and the selected period becomes periodId, which must then
        // be non-null. For example, queue [A, B] with periodId B gives head A and selected B.
        if (!queue.isEmpty()) {
            tracker.headPeriodId = (com.google.android.exoplayer2.source.j_2.a_2) ((List) queue).get(0);
            Objects.requireNonNull(periodId);
            tracker.selectedPeriodId = periodId;
        }
        // The current period is resolved only when none is set yet; later updates keep the
        // existing one.
        if (tracker.currentPeriodId == null) {
            tracker.currentPeriodId = TimerHolder.QueueTracker.resolveCurrentPeriodId(player, tracker.mediaPeriodIds, tracker.headPeriodId, tracker.period);
        }
        // The refresh runs on every call, against the player's current timeline, after the lists
        // above are in place.
        tracker.refresh(player.getCurrentTimeline());
    }

    private static void handleAdLoadError(final AdsMediaSource listener,
                                          final com.google.android.exoplayer2.source.j_2.a_2 periodId,
                                          final IOException ex) {
        throw new NullPointerException();
    }

    /**
     * Each constructor sets its own kind and stores its arguments in order as first, second and
     * third, which is how run knows which types to cast back to.
     */
    public DispatchRunnable(com.google.android.exoplayer2.audio.c_2.a_2 first, Format second, FormatEvaluation third) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(com.google.android.exoplayer2.drm.b_2.a_2 first, com.google.android.exoplayer2.drm.b_2 second, Exception third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(com.google.android.exoplayer2.o_2 first, ImmutableList.Builder second, com.google.android.exoplayer2.source.j_2.a_2 third) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(com.google.android.exoplayer2.source.k_2.a_2 first, com.google.android.exoplayer2.source.k_2 second, LoadInfo third) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(com.google.android.exoplayer2.video.e_2.a_2 first, Format second, FormatEvaluation third) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(ReferenceDownloader first, File second, ModelReference third) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(e_2$b_2$a first, ApiCallback second, Throwable third) {
        kind = 11;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(e_2$b_2$a first, ApiCallback second, Response third) {
        kind = 12;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(ConfigConsumer first, String second, com.google.firebase.remoteconfig.internal.b_2 third) {
        kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(MetricTransport first, GaugeRecord second, ProcessState third) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(MetricTransport first, RequestRecord second, ProcessState third) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchRunnable(MetricTransport first, TraceRecord second, ProcessState third) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
