/*
 * Click handler tied to a ProgressSyncActivity, with one instance per action. Action 0 shows a
 * white-on-grey-blue retrying snackbar and then calls retrySync. Any other action calls cancelSync
 * on the same activity. Both branches read the static syncMode, but neither uses it.
 */
package app.sync;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlania.java.modules.language.ProgressSyncActivity;
import com.google.android.material.snackbar.Snackbar;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class SyncRetryClickListener implements View.OnClickListener {
    public final int action;
    public final ProgressSyncActivity activity;

    public SyncRetryClickListener(ProgressSyncActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 retries the sync, any other value cancels it
        switch (action) {
            case 0: {
                ProgressSyncActivity activity = this.activity;

                int mode = ProgressSyncActivity.syncMode;

                String msg = activity.getString(R.string.msg_retrying);
                // The snackbar is attached to the activity's content view. Duration 0 equals
                // Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar
                        .make(
                                activity.findViewById(android.R.id.content),
                                msg,
                                0);
                View snackbarView = snackbar.getView();

                // The text view is looked up by the Material library's snackbar_text id so its
                // colour can be set to white against the grey-blue background.
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources()
                        .getColor(R.color.colorGrayBlue));
                // The snackbar is shown before retrySync is called.
                snackbar.show();
                activity.retrySync();
                return;
            }
            default: {
                ProgressSyncActivity activity = this.activity;

                int mode = ProgressSyncActivity.syncMode;

                activity.cancelSync();
                return;
            }
        }
    }
}
