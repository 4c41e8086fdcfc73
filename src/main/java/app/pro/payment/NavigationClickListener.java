/*
 * A single click listener class reused across several screens. Each constructor stores its target
 * and fixes a kind code, and onClick switches on that code to cast the target. Kinds 0 and 1 start
 * billing work on the scratch-card offer screen. Kinds 2, 4, 5 and 6 press back on the about, main
 * settings, rate-us and sub-settings activities. Kind 3 opens a lesson's URL in an external
 * viewer, and kind 7 looks up the clicked course in its adapter.
 */
package app.pro.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity.ScratchCardListener;
import com.torlania.java.modules.settings.AboutActivity;
import com.torlania.java.modules.settings.MainSettingsActivity;
import com.torlania.java.modules.settings.RateUsActivity;
import com.torlania.java.modules.settings.SubSettingsActivity;
import com.torlania.java.modules.settings.profile.CourseAdapter;

import app.lessons.LessonAdapter;
import app.lessons.LessonFragment;
import app.lessons.LessonItem;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match kind, because every branch casts it without a check.
     */
    public final Object target;
    public final int kind;

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0:
                ((ScratchCardOfferActivity) this.target).connectBilling();
                return;
            case 1:
                // Kind 1 calls a static method with the activity held by the ScratchCardListener,
                // not with the listener itself.
                ScratchCardOfferActivity.querySkuDetails(((ScratchCardListener) this.target).activity);
                return;
            case 2:
                ((AboutActivity) this.target).onBackPressed();
                return;
            case 3:
                final LessonAdapter.LessonViewHolder holder = (LessonAdapter.LessonViewHolder) this.target;
                final LessonAdapter adapter = holder.adapter;
                final LessonAdapter.LessonClickListener listener = adapter.listener;
                // With no listener set on the adapter, the click does nothing.
                if (listener != null) {
                    // The lesson is taken from the adapter's list at the holder's adapter position
                    // at the moment of the click.
                    final LessonItem lesson = adapter.lessons.get(holder.getAdapterPosition());
                    // Open the lesson link in an external viewer
                    final Fragment fragment = (LessonFragment) listener;
                    // The string is the standard ACTION_VIEW action, so Android picks an app that
                    // can open the parsed URL; if none can, startActivity throws
                    // ActivityNotFoundException.
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(lesson.url));
                    fragment.startActivity(intent);
                }
                return;
            case 4:
                ((MainSettingsActivity) this.target).onBackPressed();
                return;
            case 5:
                ((RateUsActivity) this.target).onBackPressed();
                return;
            case 6:
                ((SubSettingsActivity) this.target).onBackPressed();
                return;
            // Kind 7 and any unlisted code land here; the course's ModelLanguage is looked up only
            // when the course adapter has a listener.
            default:
                final CourseAdapter.CourseViewHolder courseViewHolder = (CourseAdapter.CourseViewHolder) this.target;
                final CourseAdapter courseAdapter = courseViewHolder.adapter;
                if (courseAdapter.listener != null) {
                    final ModelLanguage language = courseAdapter.languages.get(courseViewHolder.getAdapterPosition());
                }
        }
    }

    public NavigationClickListener(final ScratchCardOfferActivity scratchCardOfferActivity) {
        this.kind = 0;
        this.target = scratchCardOfferActivity;
    }

    public NavigationClickListener(final ScratchCardListener scratchCardListener) {
        this.kind = 1;
        this.target = scratchCardListener;
    }

    public NavigationClickListener(final AboutActivity aboutActivity) {
        this.kind = 2;
        this.target = aboutActivity;
    }

    public NavigationClickListener(final MainSettingsActivity mainSettingsActivity) {
        this.kind = 4;
        this.target = mainSettingsActivity;
    }

    public NavigationClickListener(final RateUsActivity rateUsActivity) {
        this.kind = 5;
        this.target = rateUsActivity;
    }

    public NavigationClickListener(final SubSettingsActivity subSettingsActivity) {
        this.kind = 6;
        this.target = subSettingsActivity;
    }

    /**
     * Course holders use kind 7, which has no case of its own and runs the default branch.
     */
    public NavigationClickListener(final CourseAdapter.CourseViewHolder courseViewHolder) {
        this.kind = 7;
        this.target = courseViewHolder;
    }

    /**
     * Lesson holders use kind 3, the only branch that launches an intent.
     */
    public NavigationClickListener(final LessonAdapter.LessonViewHolder lessonViewHolder) {
        this.kind = 3;
        this.target = lessonViewHolder;
    }
}
