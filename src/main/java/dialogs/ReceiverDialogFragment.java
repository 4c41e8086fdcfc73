package dialogs;

import android.content.BroadcastReceiver;

import androidx.fragment.app.DialogFragment;

/** Dialog fragments that follow broadcasts. */
public final class ReceiverDialogFragment {

    private ReceiverDialogFragment() {
    }

    /** The broadcast receiver of a dialog fragment; it holds its dialog (runnables.DispatchRunnable kind 9 dismisses it). */
    public abstract static class DialogFragmentHolder extends BroadcastReceiver {

        public final DialogFragment dialogFragment;

        protected DialogFragmentHolder(DialogFragment dialogFragment) {
            this.dialogFragment = dialogFragment;
        }
    }
}
