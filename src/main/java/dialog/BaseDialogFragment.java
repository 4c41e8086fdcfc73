package dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's sheet dialogs. */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment {
}
