/*
 * Handles click actions on the get-started screen, one per kind value given to the constructor.
 * One listener type covers closing the screen, enrolling and opening the course dialog, reloading
 * content, and opening the certificate preview or a full-screen video. The enroll action checks
 * the network first. When offline it shows a message and hands over a kind-3 listener, which
 * repeats the enroll steps without checking again.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.DialogUtils;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificatePreviewActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class ActivityClickListener implements View.OnClickListener {

  public final int kind;
  public final GetStartedActivity activity;

  public ActivityClickListener(GetStartedActivity owner, int kind) {
    this.kind = kind;
    this.activity = owner;
  }

  @Override
  public final void onClick(View view) {
    // Any kind other than 0 to 4 falls to the default case, which opens the video screen.
    switch (kind) {
      case 0: {
        Activity current = this.activity;
        final int defaultValue = GetStartedActivity.DEFAULT_VALUE;
        current.finish();
        break;
      }
      case 1: {
        GetStartedActivity current = this.activity;
        final int defaultValue = GetStartedActivity.DEFAULT_VALUE;
        Objects.requireNonNull(current);
        // Enroll comes before the dialog in both this case and kind 3.
        if (DialogUtils.isNetworkAvailable(current)) {
          current.enrollLanguage();
          current.showCourseDialog();
        } else {
          DialogUtils.showMessage(current, this.activity.getString(R.string.err_no_internet), false, new ActivityClickListener(current, 3));
        }
        break;
      }
      case 2: {
        GetStartedActivity current = this.activity;
        final int defaultValue = GetStartedActivity.DEFAULT_VALUE;
        current.loadDescription();
        current.loadSimilarLanguages();
        break;
      }
      case 3: {
        GetStartedActivity current = this.activity;
        final int defaultValue = GetStartedActivity.DEFAULT_VALUE;
        current.enrollLanguage();
        current.showCourseDialog();
        break;
      }
      case 4: {
        GetStartedActivity current = this.activity;
        final int defaultValue = GetStartedActivity.DEFAULT_VALUE;
        Objects.requireNonNull(current);
        Intent intent = new Intent(current, CertificatePreviewActivity.class);
        // The preview screen receives the language id of this activity under the "languageId" key.
        intent.putExtra("languageId", current.languageId);
        current.startActivity(intent);
        break;
      }
      default: {
        Activity current = this.activity;
        final int defaultValue = GetStartedActivity.DEFAULT_VALUE;
        Objects.requireNonNull(current);
        Intent intent = new Intent(current, FullScreenVideoActivity.class);
        // The video URL comes from the ExtraProData singleton at the time of the click, not when
        // the listener was built.
        intent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
        current.startActivity(intent);
      }
    }

  }
}
