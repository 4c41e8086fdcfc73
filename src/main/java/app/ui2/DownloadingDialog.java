/*
 * Dialog that follows a course download through local broadcasts with the "download" action and
 * opens CourseLearnActivity when it closes. The receiver is registered in onResume and
 * unregistered in onPause, so updates arrive only while the dialog is resumed; each one moves the
 * progress bar, swaps to the error layout, or, on completion, schedules the close. onDismiss then
 * starts the course screen with the values read from the arguments in onCreate and, if asked,
 * finishes the host activity.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.modules.course.CourseLearnActivity;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.BsDownloadingBinding;

import dialog.BaseDialogFragment;
import dialogs.ReceiverDialogFragment;

import runnables.DispatchRunnable;

public class DownloadingDialog extends BaseDialogFragment implements View.OnClickListener {

    public BsDownloadingBinding binding;
    /**
     * Every broadcast stores the receiving context in the dialog; onDismiss starts
     * CourseLearnActivity only when that context is set, so closing before any broadcast has
     * arrived opens nothing.
     */
    public final BroadcastReceiver downloadReceiver = new ReceiverDialogFragment.DialogFragmentHolder(this) {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadingDialog.this.context = context;
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            // The registered filter matches only "download", so an action is expected;
            // requireNonNull throws if one is missing.
            Objects.requireNonNull(action);
            switch (action) {
                case "download":
                    // Extras are tested in order, completion first: an intent carrying both
                    // completion and progress is treated as completion only, and progress is
                    // ignored.
                    if (intent.hasExtra("download_complete")) {
                        boolean downloadComplete = intent.getBooleanExtra("download_complete", false);
                        if (downloadComplete) {
                            // new Handler() binds to the looper of the thread running onReceive.
                            // DispatchRunnable dismisses the dialog one second after completion.
                            new Handler()
                                    .postDelayed(new DispatchRunnable(this), 1000);
                        }
                    } else if (intent.hasExtra("download_progress")) {
                        int progress = intent.getIntExtra("download_progress", 0);
                        binding.progressBar.setProgress(progress);
                    } else if (intent.hasExtra("download_error")) {
                        boolean downloadError = intent.getBooleanExtra("download_error", false);
                        if (downloadError) {
                            // A false error flag changes nothing; a true one swaps to the error
                            // layout, whose retry button swaps back.
                            binding.layoutDownloading.setVisibility(View.GONE);
                            binding.layoutError.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Written by downloadReceiver and read by onDismiss.
     */
    public Context context;
    public String source = null, language;
    /**
     * -1 only until onCreate reads the arguments; a bundle without the key gives 0.
     */
    public int languageId = -1;
    public boolean finishActivity = false;

    /**
     * Values go into the arguments so they survive fragment recreation; onCreate reads them back
     * under the same keys, with finishActivity stored as "isActivityFinish".
     */
    public static DownloadingDialog newInstance(int languageId, String language, boolean finishActivity, String source) {
        DownloadingDialog fragment = new DownloadingDialog();
        Bundle args = new Bundle();
        args.putString("language", language);
        args.putInt("languageId", languageId);
        args.putString("source", source);
        args.putBoolean("isActivityFinish", finishActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Retry only swaps the layouts back so later progress broadcasts are visible again.
        if (view == binding.btnRetry) {
            binding.layoutDownloading.setVisibility(View.VISIBLE);
            binding.layoutError.setVisibility(View.GONE);
        } else if (view == binding.btnClose) {
            // Closing still runs onDismiss, which opens the course screen if a broadcast has
            // already set context.
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            languageId = bundle.getInt("languageId", 0);
            language = bundle.getString("language");
            source = bundle.getString("source");
            finishActivity = bundle.getBoolean("isActivityFinish");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.bs_downloading, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // The course screen is started before the host may be finished, and both happen before the
        // base class completes the dismissal.
        if (context != null) {
            startActivity(CourseLearnActivity.newIntent(context, languageId, language, source));
        }
        // Finishes the host only when the caller asked for it and it is not already finishing.
        if (finishActivity && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the receiver is registered once per resume and gets nothing
        // while the dialog is paused.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(downloadReceiver,
                new IntentFilter("download"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnRetry.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
    }
}
