/*
 * Click handler for RatingActivityNew that closes its bottom sheet and finishes the activity. The
 * type 0 case and every other type do the same three steps: clear the loading state with
 * setLoading(false), dismiss the sheet only if it is showing, then call finish().
 */
package app.course.ui;

import android.view.View;

import com.torlania.java.modules.course.RatingActivityNew;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RatingDismissListener implements View.OnClickListener {
    public final int type;
    public final RatingActivityNew activity;
    public final BottomSheetDialog bottomSheet;

    public RatingDismissListener(RatingActivityNew ratingActivityNew, BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.activity = ratingActivityNew;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RatingActivityNew activity = this.activity;
                BottomSheetDialog bottomSheet = this.bottomSheet;
                // setLoading(false) runs first, so the loading state is cleared before the
                // activity is finished.
                activity.setLoading(false);
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                activity.finish();
                return;
            default:
                RatingActivityNew ratingActivity = this.activity;
                BottomSheetDialog dialog = this.bottomSheet;
                ratingActivity.setLoading(false);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ratingActivity.finish();
                return;
        }
    }
}
