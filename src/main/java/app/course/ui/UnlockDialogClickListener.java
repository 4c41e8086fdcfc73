/*
 * Click handler for the unlock sheet's two buttons: mode 0 only dismisses, while any other mode
 * dismisses and, if a listener is set, opens CoursePreviewActivity for the sheet's topic.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;
import app.course.ui2.CourseIndexFragment;
import app.course.ui2.TopicItem;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CoursePreviewActivity;

public final class UnlockDialogClickListener implements View.OnClickListener {

	public final int mode;
	public final UnlockProBottomSheet dialog;

	public UnlockDialogClickListener(UnlockProBottomSheet dialog, int i) {
		this.mode = i;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0 -> this.dialog.dismiss();
			default -> {
				UnlockProBottomSheet dialog2 = this.dialog;
				dialog2.dismiss();
				// With no listener, the preview button just closes the sheet.
				if (dialog2.listener != null) {
					String topicName = dialog2.courseName;
					String topicKey = dialog2.topicKey;

					// The listener must be a TopicItem, since it is cast without a check to reach
					// the owning fragment.
					TopicItem topicItem = (TopicItem) dialog2.listener;
					CourseIndexFragment fragment = topicItem.fragment;
					BaseActivity activityContext = fragment.activity;
					ModelLanguage payload = fragment.viewModel.language;
					// A missing language in the view model sends an empty string rather than null.
					String language = payload != null ? payload.getName() : "";
					Intent intent = new Intent(activityContext, CoursePreviewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("language", language);
					bundle.putString("topicUriKey", topicKey);
					bundle.putString("currTitle", topicName);
					intent.putExtras(bundle);
					fragment.startActivity(intent);
				}
			}
		}
	}
}
