/*
 * startSync resets the state, starts a timer and asks the server for the user's status.
 * onUserStatusReceived, called once that status is in, moves syncMode to 1 and requests the app
 * course's purchase status. A single receiver handles both the "sync" and "download" local
 * broadcasts: progress only ever moves the bar forward, while completion or error ends the run.
 * Both onSyncComplete and cancelSync set finished, so a late completion cannot open home twice.
 * Failures set "sync.failed" and offer a retry, which runs startSync again.
 */
package com.torlania.java.modules.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.torlania.java.PhApplication;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.home.MainActivity;

import java.util.List;
import java.util.Timer;

import app.certificate.CurrentUserIdProvider;
import app.common.AppPrefs;
import app.common.DialogUtils;
import app.databinding.ActivityProgressSyncBinding;
import app.sync.CoursePriceCallback;
import app.sync.LanguageSyncManager;
import app.sync.LoginSyncCallback;
import app.sync.ProgressTimerTask;
import app.sync.SyncRetryClickListener;
import runnables.DispatchRunnable;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Restores a signed-in user's progress from the server: the user's status (LoginSyncCallback),
 * the language list (LanguageListCallback) and the content download with the progress rebuild
 * (LanguageDataDownloadService). When it is done the home screen opens; a failure leaves
 * prefs "sync.failed" set, so the next start comes back here.
 */
public class ProgressSyncActivity extends AppCompatActivity {

    /** Step of the sync: 0 user status, 1 languages and content, 2 done. */
    public static int syncMode;

    public ActivityProgressSyncBinding binding;
    public LanguageSyncManager languageRepository;
    public List<LanguageItem> languageItems;
    public String[] syncMessages;
    /**
     * Index into syncMessages; it starts at 0, so onCreate shows the first message.
     */
    public int messageIndex;

    private Timer timer;
    /**
     * Set once the run completes or is cancelled, and cleared by startSync. While it is set,
     * onSyncComplete returns early, so home opens at most once per run.
     */
    private boolean finished;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A sync broadcast counts only when it reports completion; any other sync extras are
            // ignored.
            if ("sync".equals(intent.getAction())) {
                if (intent.getBooleanExtra("sync_complete", false)) {
                    onSyncComplete();
                }
                return;
            }
            if (intent.hasExtra("download_progress")) {
                int progress = intent.getIntExtra("download_progress", 0);
                // Math.max keeps the bar from moving back: with the bar at 60, a later 50 leaves
                // it at 60.
                binding.progressBar.setProgress(Math.max(binding.progressBar.getProgress(), progress));
            } else if (intent.getBooleanExtra("download_complete", false)) {
                onSyncComplete();
            } else if (intent.getBooleanExtra("download_error", false)) {
                onSyncFailed();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress_sync);
        languageRepository = new LanguageSyncManager();
        syncMessages = getResources().getStringArray(R.array.sync_messages);
        binding.txtSyncMessage.setText(syncMessages[messageIndex]);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Both actions are registered before startSync, so replies to this run already find the
        // receiver; onDestroy unregisters it.
        manager.registerReceiver(receiver, new IntentFilter("sync"));
        manager.registerReceiver(receiver, new IntentFilter("download"));
        startSync();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no more scheduled ticks run for a destroyed
        // activity.
        stopTimer();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The sync is not left by accident: back offers to cancel it.
        showSnackbar(getString(R.string.msg_course_progress_sync), R.string.cancel, 1);
    }

    private void startSync() {
        // Every run starts from step 0 with an empty bar and a fresh timer. stopTimer drops any
        // timer from a previous try, so two timers never run at once.
        syncMode = 0;
        finished = false;
        binding.progressBar.setProgress(0);
        stopTimer();
        timer = new Timer();
        // ProgressTimerTask first runs after 2.5 seconds and then every 2.5 seconds.
        timer.schedule(new ProgressTimerTask(this), 2500, 2500);
        // When offline, the run fails at once, leaving the timer cancelled and the retry offer
        // shown.
        if (!DialogUtils.isNetworkAvailable(this)) {
            onSyncFailed();
            return;
        }
        PhApplication.instance.getApiRepository()
                .loginSync(CurrentUserIdProvider.getCurrentUserId())
                .enqueue(new LoginSyncCallback(this));
    }

    /** The user's status is in: next the language list, and the app course's purchase status. */
    public void onUserStatusReceived() {
        syncMode = 1;
        // 11 is used when no app course id has been saved.
        int courseId = AppPrefs.getPreferences().getInt("get.individual.app.course.id", 11);
        PhApplication.instance.getApiRepository()
                .getCoursePurchaseStatus(CurrentUserIdProvider.getCurrentUserId(), courseId)
                .enqueue(new CoursePriceCallback(this));
    }

    public void onSyncFailed() {
        stopTimer();
        AppPrefs.getPreferences().edit().putBoolean("sync.failed", true).apply();
        // Posted, so the retry offer comes after the error message the callbacks show next.
        binding.getRoot().post(() -> showSnackbar(getString(R.string.sync_error), R.string.retry, 0));
    }

    public static void onLanguageSyncFailed(ProgressSyncActivity activity) {
        // A static entry point for callers that hold only the activity reference; it has the same
        // effect as onSyncFailed.
        activity.onSyncFailed();
    }

    public void retrySync() {
        // A retry restarts from the user-status step, not from the point where the run failed.
        startSync();
    }

    /** Stops the sync and goes home; "sync.failed" stays set, so the next start tries again. */
    public void cancelSync() {
        finished = true;
        stopTimer();
        // Stops the download service so that no further content is fetched after the user leaves.
        stopService(new Intent(this, LanguageDataDownloadService.class));
        AppPrefs.getPreferences().edit().putBoolean("sync.failed", true).apply();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so
        // pressing back from home does not return to the sync.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void onSyncComplete() {
        // Both a sync_complete and a download_complete may arrive; the first one wins and later
        // ones are ignored.
        if (finished) {
            return;
        }
        finished = true;
        syncMode = 2;
        stopTimer();
        binding.progressBar.setProgress(100);
        // This is the only place the flag is cleared; both failure and cancel set it to true.
        AppPrefs.getPreferences().edit().putBoolean("sync.failed", false).apply();
        // Posted so that it runs after the current broadcast handling has returned.
        binding.getRoot().post(new DispatchRunnable(this));
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be reused, so startSync makes a new one. Setting the field
            // to null makes repeated calls harmless.
            timer.cancel();
            timer = null;
        }
    }

    private void showSnackbar(String message, int actionText, int action) {
        // The snackbar is indefinite, so the offer stays until its action is used or another
        // snackbar replaces it.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
        // action selects what SyncRetryClickListener does: 0 comes from a failure (retry) and 1
        // comes from back (cancel).
        snackbar.setAction(actionText, new SyncRetryClickListener(this, action));
        snackbar.show();
    }
}
