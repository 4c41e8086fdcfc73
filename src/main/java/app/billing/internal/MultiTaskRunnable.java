/*
 * Runs one of several unrelated callbacks from a single Runnable: the constructor sets taskId and
 * target, and run casts target back by that id. The work includes reporting a disconnected billing
 * service, failing a timed-out RPC, logging a move to the background with engagement time,
 * persisting a string queue, and draining a reference queue to free native objects. Id 13 has no
 * case of its own and is handled by the default branch.
 */
package app.billing.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.internal.NativeObjectReference;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;

import measurement.BackgroundTransition;
import measurement.LifecycleCallbacks;
import measurement.MeasurementFlags;
import measurement.ScreenDetails;
import measurement.SessionTracker;

public class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public MultiTaskRunnable(com.google.android.play.core.assetpacks.c_2 assetPackTask) {
        this.taskId = 9;
        this.target = assetPackTask;
    }

    public MultiTaskRunnable(BillingServiceConnection serviceConnection) {
        this.taskId = 0;
        this.target = serviceConnection;
    }

    public MultiTaskRunnable(SkuDetailsResponseListener skuDetailsResponseListener) {
        this.taskId = 1;
        this.target = skuDetailsResponseListener;
    }

    public MultiTaskRunnable(AcknowledgeCallback acknowledgeCallback) {
        this.taskId = 2;
        this.target = acknowledgeCallback;
    }

    public MultiTaskRunnable(tasks.CompletionSource completionSource) {
        this.taskId = 3;
        this.target = completionSource;
    }

    public MultiTaskRunnable(apiconnection.ConnectionTask connectionTask) {
        this.taskId = 5;
        this.target = connectionTask;
    }

    public MultiTaskRunnable(BackgroundTransition transition) {
        this.taskId = 6;
        this.target = transition;
    }

    public MultiTaskRunnable(scheduling.ScheduledTask scheduledTask) {
        this.taskId = 7;
        this.target = scheduledTask;
    }

    public MultiTaskRunnable(tasks.ListenerEntry listenerEntry) {
        this.taskId = 8;
        this.target = listenerEntry;
    }

    public MultiTaskRunnable(FirebaseMessaging firebaseMessaging) {
        this.taskId = 10;
        this.target = firebaseMessaging;
    }

    public MultiTaskRunnable(messaging.PrefsBackedQueue queue) {
        this.taskId = 11;
        this.target = queue;
    }

    public MultiTaskRunnable(messaging.IntentDispatcher.PendingWork pendingWork) {
        this.taskId = 12;
        this.target = pendingWork;
    }

    public MultiTaskRunnable(ReferenceQueue referenceQueue) {
        this.taskId = 13;
        this.target = referenceQueue;
    }

    @Override
    public void run() {
        switch (this.taskId) {
            case 0:
                BillingServiceConnection serviceConnection = (BillingServiceConnection) this.target;
                // Resets the client's a_5 and clears f before reporting, so f no longer refers to
                // a service when the disconnected outcome is delivered.
                serviceConnection.client.a_5 = 0;
                serviceConnection.client.f = null;
                serviceConnection.client.h(new CallbackRunnable(serviceConnection, BillingOutcomes.serviceDisconnected));
                return;
            case 1:
                ((SkuDetailsResponseListener) this.target).onSkuDetailsResponse(BillingOutcomes.serviceDisconnected, null);
                return;
            case 2:
                AcknowledgeCallback acknowledgeCallback = (AcknowledgeCallback) this.target;
                ((purchases.AcknowledgeHandler) acknowledgeCallback).onAcknowledged(BillingOutcomes.serviceDisconnected);
                return;
            case 3:
                tasks.CompletionSource completionSource = (tasks.CompletionSource) this.target;
                int i = com.google.android.gms.cloudmessaging.a_2.h;
                // trySetException fails if the source was already completed, so the warning is
                // logged only when this timeout set the outcome.
                if (completionSource.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 5:
                apiconnection.ConnectionTask connectionTask = (apiconnection.ConnectionTask) this.target;
                ((com.google.android.gms.common.api.internal.c_2.c_3) connectionTask.handler).b(new ConnectionResult(4));
                return;
            case 6:
                BackgroundTransition transition = (BackgroundTransition) this.target;
                long j = transition.eventTime;
                LifecycleCallbacks callbacks = transition.callbacks;
                long j2 = transition.elapsedTime;
                ((SessionTracker) callbacks.tracker).checkOnWorkerThread();
                ((SessionTracker) callbacks.tracker).host.logger().m.a("Application going to the background");
                boolean s = ((SessionTracker) callbacks.tracker).host.config.isEnabled(null, MeasurementFlags.backgroundFlag);
                boolean z = true;
                // The backgrounded flag is stored only when backgroundFlag is enabled.
                if (s) {
                    ((SessionTracker) callbacks.tracker).host.storage().backgrounded.set(true);
                }
                Bundle bundle = new Bundle();
                // Engagement bookkeeping is skipped entirely when engagement is disabled, which
                // leaves the bundle empty.
                if (!((SessionTracker) callbacks.tracker).host.config.isEngagementDisabled()) {
                    ((SessionTracker) callbacks.tracker).engagement.timeout.cancel();
                    if (((SessionTracker) callbacks.tracker).host.config.isEnabled(null, MeasurementFlags.engagementFlag)) {
                        long j3 = ((SessionTracker) callbacks.tracker).engagement.lastTime;
                        ((SessionTracker) callbacks.tracker).engagement.lastTime = j2;
                        // Engagement time is the elapsed time minus the last recorded time; for
                        // example, last 1000 and now 4500 give an _et of 3500, and lastTime moves
                        // to 4500 for the next interval.
                        bundle.putLong("_et", j2 - j3);
                        ScreenDetails.addToBundle(((SessionTracker) callbacks.tracker).host.screens().current(true), bundle, true);
                    } else {
                        // z tells record whether engagement time was reported in this pass.
                        z = false;
                    }
                    ((SessionTracker) callbacks.tracker).engagement.record(false, z, j2);
                }
                ((SessionTracker) callbacks.tracker).host.events().logEvent("auto", "_ab", j, bundle);
                return;
            case 7:
                ((scheduling.ScheduledTask) this.target).execute();
                return;
            case 8:
                // The lock is held while the listener is checked and dispatched, so a concurrent
                // clear cannot null it between the check and the call.
                synchronized (((tasks.ListenerEntry) this.target).lock) {
                    if (((tasks.ListenerEntry) this.target).listener != null) {
                        ((tasks.TaskListener) ((tasks.ListenerEntry) this.target).listener).dispatch();
                    }
                }
                return;
            case 9:
                ((com.google.android.play.core.assetpacks.c_2) this.target).s();
                return;
            case 10:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // h runs only when g.b() returns true.
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.h();
                    return;
                }
                return;
            case 11:
                messaging.PrefsBackedQueue queue = (messaging.PrefsBackedQueue) this.target;
                // Holding the items lock keeps the list stable while it is serialized.
                synchronized (queue.items) {
                    SharedPreferences.Editor edit = queue.preferences.edit();
                    String str = queue.key;
                    StringBuilder sb = new StringBuilder();
                    for (String str2 : queue.items) {
                        // Every item is followed by the separator, so items a and b with separator
                        // "," are stored as "a,b,".
                        sb.append(str2).append(queue.separator);
                    }
                    // commit writes synchronously on this thread before the lock is released.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 12:
                messaging.IntentDispatcher.PendingWork pendingWork = (messaging.IntentDispatcher.PendingWork) this.target;
                String valueOf = String.valueOf(pendingWork.intent.getAction());
                // Logs the intent's action, or "null" when it has none, then finishes the work so
                // it is not left pending.
                Log.w("FirebaseMessaging", new StringBuilder(valueOf.length() + 61).append("Service took too long to process intent: ").append(valueOf).append(" App may get closed.").toString());
                pendingWork.finish();
                return;
            default:
                // Frees the native resources of collected references until interrupted.
                try {
                    // remove blocks until a reference is enqueued, so this loop ends only through
                    // interruption.
                    while (true) {
                        ((NativeObjectReference) ((ReferenceQueue) this.target).remove()).cleanup();
                    }
                } catch (InterruptedException e2) {
                    // Restores the interrupt flag before logging at level 7 and leaving the loop
                    // for good.
                    Thread.currentThread().interrupt();
                    RealmLog.log(7, null, "The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore");
                    return;
                }
        }
    }
}
