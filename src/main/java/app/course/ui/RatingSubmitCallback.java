/*
 * Receives the result of the rating submission for RatingActivityNew. Either outcome first
 * re-enables the submit and close buttons. A successful response marks the user as rated in
 * AppPrefs, logs a GiveRatings event and opens a non-cancelable feedback bottom sheet; a failed
 * call or unsuccessful status shows a generic error message instead.
 */
package app.course.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import analytics.Analytics;
import app.common.AppPrefs;
import app.common.DialogUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.RatingActivityNew;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class RatingSubmitCallback implements ApiCallback<BaseResponse> {

	public final RatingActivityNew activity;

	public RatingSubmitCallback(RatingActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable t) {
		activity.binding.btnSubmit.setEnabled(true);
		activity.binding.ivClose.setEnabled(true);
		t.printStackTrace();
		DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
	}

	@Override
	public void onResponse(@NonNull ApiCall<BaseResponse> call,
	                       @NonNull Response<BaseResponse> response) {
		activity.binding.btnSubmit.setEnabled(true);
		activity.binding.ivClose.setEnabled(true);
		// isSuccessful is true only for 2xx codes, so any other status falls to the error branch
		// without setting the rated flag.
		if (response.isSuccessful()) {
			AppPrefs.setRated(true);
			Analytics.logEvent("GiveRatings", RatingActivityNew
					.buildPayload(activity.source, null, "Yes"));

			// Show the feedback bottom sheet
			View view = View.inflate(activity, R.layout.bs_feedback, null);
			BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
			dialog.setCancelable(false);
			dialog.setContentView(view);
			// The sheet's parent view exists only after setContentView, so this must follow it;
			// the peek height is applied without animation.
			BottomSheetBehavior.from((View) view.getParent())
					.setPeekHeight(activity.getResources().getDimensionPixelSize(R.dimen.dimen_460), false);
			ImageView imageClose = view.findViewById(R.id.image_close);
			Button btnOk = view.findViewById(R.id.btnOk);
			// Both buttons use one listener class, told apart by mode 0 for OK and 1 for close.
			btnOk.setOnClickListener(new RatingDismissListener(activity, dialog, 0));
			imageClose.setOnClickListener(new RatingDismissListener(activity, dialog, 1));
			dialog.setOnShowListener(new RatingFeedbackShowListener(activity));
			// The dialog is not shown if the activity is already finishing, since a window cannot
			// be attached to it.
			if (!activity.isFinishing()) {
				dialog.show();
			}
		} else {
			DialogUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
		}
	}
}
