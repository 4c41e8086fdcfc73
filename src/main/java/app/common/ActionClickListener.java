/*
 * Routes clicks from many unrelated screens through one listener: each constructor pairs a target
 * object with a payload and stamps a fixed type code, and onClick switches on that code to cast
 * both back and run the matching action. The actions fall into a few groups: closing a bottom
 * sheet after turning off blur or a loading indicator, passing a list item's position or model to
 * its adapter's listener, inserting text into the compiler console input, animating a
 * fill-in-the-blank option, and opening a video screen or the Play Store. Because target and
 * payload are stored as Object, only the type code ties them to the casts, so a constructor and
 * case that disagree would throw ClassCastException at click time.
 */
package app.common;

import analytics.Analytics;
import app.callbacks.ProgramCategoryAdapter;
import app.callbacks.ProgramSearchAdapter;
import app.course.info.InfoContentView;
import app.course.ui.LanguageAdapter;
import app.course.ui2.CourseSubtopicAdapter;
import app.interaction.BlankAnimationListener;
import app.interaction.FillInBlankOptionsView;
import runnables.DispatchRunnable;
import app.ui2.QuizViewModel;
import app.util.OnIndexChangedListener;
import course.compiler.CompilerConsoleFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.course.QuizActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.onboarding.IntroCourseActivity;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.torlania.java.modules.settings.RateUsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; each constructor sets its own value from 0 to 17, so one
     * instance always performs the same action.
     */
    public final int type;
    /**
     * The object the action works on, such as an activity, view holder or view; onClick casts it
     * to the class implied by type.
     */
    public final Object target;
    /**
     * Extra data for the action (a dialog, model, string, view or inner listener), cast in onClick
     * according to type.
     */
    public final Object payload;

    /**
     * Dismisses the snackbar, if shown or queued, before handing the click to the wrapped
     * listener.
     */
    public ActionClickListener(Snackbar target, View.OnClickListener payload) {
        type = 0;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Types a key label into the compiler console, with the label TAB becoming a tab character.
     */
    public ActionClickListener(AccessoryView target, String payload) {
        type = 1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Opens the content's URL in the full-screen video screen.
     */
    public ActionClickListener(InfoContentView target, InfoContentData payload) {
        type = 2;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The payload is the tapped option's container, which is disabled on a right answer or
     * outlined in red on a wrong one.
     */
    public ActionClickListener(FillInBlankOptionsView target, View payload) {
        type = 3;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Types 4, 7, 12 and 17 turn blur off and close the dialog; 4, 7 and 12 also hide the system
     * UI again.
     */
    public ActionClickListener(CourseActivity target, BottomSheetDialog payload) {
        type = 4;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Opens this app's Play Store listing, then closes the dialog.
     */
    public ActionClickListener(CourseLearnActivity target, BottomSheetDialog payload) {
        type = 5;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Taps are ignored when the adapter is compact.
     */
    public ActionClickListener(LanguageAdapter.LanguageViewHolder target, ModelLanguage payload) {
        type = 6;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(QuizActivity target, BottomSheetDialog payload) {
        type = 7;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Logs a positive rating, marks the app as rated, opens the store listing and finishes the
     * activity.
     */
    public ActionClickListener(RatingActivity target, BottomSheetDialog payload) {
        type = 8;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Only subtopics that are being learned or were visited react to taps.
     */
    public ActionClickListener(CourseSubtopicAdapter.SubtopicViewHolder target, ModelSubtopic payload) {
        type = 9;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(ProgramCategoryAdapter.CategoryViewHolder target, ModelProgram payload) {
        type = 10;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(ProgramSearchAdapter.ProgramItemViewHolder target, OnIndexChangedListener payload) {
        type = 11;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(IntroCourseActivity target, BottomSheetDialog payload) {
        type = 12;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Types 13 to 16 clear the offer screen's loading indicator and close the dialog.
     */
    public ActionClickListener(CleverTapOfferActivity target, BottomSheetDialog payload) {
        type = 13;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(LifetimeOfferActivity target, BottomSheetDialog payload) {
        type = 14;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(ProOffer1Activity target, BottomSheetDialog payload) {
        type = 15;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(ScratchCardOfferActivity target, BottomSheetDialog payload) {
        type = 16;
        this.target = target;
        this.payload = payload;
    }

        public ActionClickListener(RateUsActivity target, BottomSheetDialog payload) {
        type = 17;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each case checks isShowing before dismiss, so a dialog that is already closed is left alone.
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            case 17:
                RateUsActivity target8 = (RateUsActivity) target;
                BottomSheetDialog payload8 = (BottomSheetDialog) this.payload;
                target8.binding.blurView.setBlurEnabled(false);
                if (payload8.isShowing()) {
                    payload8.dismiss();
                }
                break;
            case 16:
                ScratchCardOfferActivity target7 = (ScratchCardOfferActivity) target;
                BottomSheetDialog payload7 = (BottomSheetDialog) this.payload;
                target7.setLoaderVisible(false);
                if (payload7.isShowing()) {
                    payload7.dismiss();
                }
                break;
            case 15:
                ProOffer1Activity target6 = (ProOffer1Activity) target;
                BottomSheetDialog payload6 = (BottomSheetDialog) this.payload;
                target6.setLoading(false);
                if (payload6.isShowing()) {
                    payload6.dismiss();
                }
                break;
            case 14:
                LifetimeOfferActivity target5 = (LifetimeOfferActivity) target;
                BottomSheetDialog payload5 = (BottomSheetDialog) this.payload;
                target5.setLoadingState(false);
                if (payload5.isShowing()) {
                    payload5.dismiss();
                }
                break;
            case 13:
                CleverTapOfferActivity target4 = (CleverTapOfferActivity) target;
                BottomSheetDialog payload4 = (BottomSheetDialog) this.payload;
                target4.setLoadingVisible(false);
                if (payload4.isShowing()) {
                    payload4.dismiss();
                }
                break;
            case 12:
                IntroCourseActivity target3 = (IntroCourseActivity) target;
                BottomSheetDialog payload3 = (BottomSheetDialog) this.payload;
                target3.binding.blurView.setBlurEnabled(false);
                if (payload3.isShowing()) {
                    payload3.dismiss();
                }
                target3.hideSystemUi();
                break;
            case 10:
                ProgramCategoryAdapter.CategoryViewHolder target2 = (ProgramCategoryAdapter.CategoryViewHolder) target;
                ModelProgram payload2 = (ModelProgram) this.payload;
                // The category is stored and the whole list redrawn only when the adapter supports
                // selection; the listener is told the position either way.
                if (target2.this$0.hasSelection) {
                    target2.this$0.selectedCategory = payload2.getCategory();
                    target2.this$0.notifyDataSetChanged();
                }
                // getAdapterPosition returns NO_POSITION (-1) if the holder is unbound at click
                // time, and the listener receives that value unchanged.
                target2.this$0.listener.onIndexChanged(target2.getAdapterPosition());
                break;
            case 11:
                ProgramSearchAdapter.ProgramItemViewHolder target1 = (ProgramSearchAdapter.ProgramItemViewHolder) target;
                OnIndexChangedListener payload1 = (OnIndexChangedListener) this.payload;
                payload1.onIndexChanged(target1.getAdapterPosition());
                break;
            case 0:
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                // isShownOrQueued also covers a snackbar still waiting behind another, so it is
                // removed from the queue before the wrapped listener runs.
                if (snackbar.isShownOrQueued()) {
                    snackbar.dismiss();
                }
                // The original view is passed on so the wrapped listener sees the same click
                // source.
                listener.onClick(view);
                break;
            case 1:
                AccessoryView target0 = (AccessoryView) target;
                String payload0 = (String) this.payload;

                // The accessory view's listener is cast to the console fragment; text is inserted
                // at the cursor of its input field.
                CompilerConsoleFragment consoleFragment = (CompilerConsoleFragment) target0.listener;
                // Any label other than TAB, e.g. "{", is inserted exactly as written.
                if (payload0.equals("TAB")) {
                    consoleFragment.binding.input.getText()
                            .insert(consoleFragment.binding.input.getSelectionStart(), "\t");
                } else {
                    consoleFragment.binding.input.getText()
                            .insert(consoleFragment.binding.input.getSelectionStart(), payload0);
                }
                break;
            case 2:
                InfoContentView target2_1 = (InfoContentView) target;
                InfoContentData payload2_1 = (InfoContentData) this.payload;
                // Only the URL and an empty title are passed; SINGLE_TOP reuses the video screen
                // if it is already on top of the task.
                Intent intent = new Intent(target2_1.getContext(), FullScreenVideoContentActivity.class);
                intent.putExtra("videoUriKey", payload2_1.getUrl());
                intent.putExtra("currTitle", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                target2_1.getContext().startActivity(intent);
                break;
            case 3:
                FillInBlankOptionsView optionsView = (FillInBlankOptionsView) target;
                View view2 = (View) payload;

                // In preview, taps on options are ignored.
                if (optionsView.isPreview) {
                    return;
                }

                // The option text is read from the clicked view, while view2 is the container that
                // gets disabled or highlighted.
                TextView textView = view.findViewById(R.id.text_option);
                String clickVariant = textView.getText().toString();
                InteractionContentData interactionData = (InteractionContentData) optionsView.content;

                // animatedCount indexes the next blank to fill; once it reaches the answer list
                // size, or the data is missing, further taps do nothing.
                if (interactionData == null || interactionData.getAnswerList() == null ||
                    optionsView.animatedCount >= interactionData.getAnswerList().size()) {
                    return;
                }

                // The answer list holds indices into the tap options; e.g. answers [2, 0] with
                // animatedCount 0 make tap option 2 the expected text for the first blank.
                Integer integer = interactionData.getAnswerList().get(optionsView.animatedCount);

                // The comparison ignores case, so "Int" matches "int".
                if (clickVariant.equalsIgnoreCase(interactionData.getTapOption().get(integer))) {
                    // Disabling the option before the animation starts stops a second tap from
                    // launching another move for it.
                    view2.setClickable(false);
                    view2.setFocusable(false);

                    int[] xyStart = new int[2];
                    textView.getLocationOnScreen(xyStart);
                    Log.w("Current Position", Arrays.toString(xyStart));

                    EditText editText = optionsView.optionViews.get(optionsView.animatedCount);
                    int[] xyEnd = new int[2];
                    editText.getLocationOnScreen(xyEnd);
                    Log.w("Move Position", Arrays.toString(xyEnd));

                    // The move target is the screen-space difference, e.g. start (100, 800) and
                    // end (300, 400) give x=200 and y=-400; BlankAnimationListener completes the
                    // fill when the 500 ms animation ends.
                    textView.animate().x(xyEnd[0] - xyStart[0])
                            .y(xyEnd[1] - xyStart[1])
                            .alpha(0.2f)
                            .setDuration(500)
                            .setListener(new BlankAnimationListener(optionsView, textView, editText, view2));
                } else {
                    // A wrong choice gets a red border, and DispatchRunnable is posted to run with
                    // that view two seconds later on the current thread's looper.
                    View txtOption = view2.findViewById(R.id.text_option);
                    txtOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_red_border);

                    new Handler().postDelayed(new DispatchRunnable(txtOption), 2000);
                }
                break;
            case 4:
                CourseActivity target4_1 = (CourseActivity) target;
                BottomSheetDialog payload4_1 = (BottomSheetDialog) this.payload;
                target4_1.binding.blurView.setBlurEnabled(false);
                if (payload4_1.isShowing()) {
                    payload4_1.dismiss();
                }
                target4_1.hideSystemUi();
                break;
            case 5:
                CourseLearnActivity target5_1 = (CourseLearnActivity) target;
                BottomSheetDialog payload5_1 = (BottomSheetDialog) this.payload;
                // The listing address is built from the running package name, and launch=true is
                // appended as a query parameter.
                String rateUrl = "https://play.google.com/store/apps/details?id=" + target5_1.getPackageName();
                Intent rateNowIntent = new Intent(Intent.ACTION_VIEW);
                rateNowIntent.setData(Uri.parse(rateUrl).buildUpon().appendQueryParameter("launch", "true").build());
                rateNowIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // The intent is pinned to the Play Store package; getPackageInfo throws when
                    // that app is absent, which lands in the catch and shows a toast instead.
                    if (AppUtils.isPlayStoreAvailable(target5_1)) {
                        target5_1.getPackageManager().getPackageInfo("com.android.vending", 0);

                        rateNowIntent.setPackage("com.android.vending");
                        target5_1.startActivity(rateNowIntent);
                    }
                } catch (Exception e) {
                    Toast.makeText(target5_1, "PlayStore is not found", Toast.LENGTH_SHORT).show();
                }

                // The dialog is closed whether or not the store opened.
                if (payload5_1.isShowing()) {
                    payload5_1.dismiss();
                }
                break;
            case 6:
                LanguageAdapter.LanguageViewHolder target6_1 = (LanguageAdapter.LanguageViewHolder) target;
                ModelLanguage languageModel = (ModelLanguage) this.payload;
                if (target6_1.this$0.isCompact) {
                    return;
                }

                if (null != target6_1.this$0.iconLoader) {
                    // The quiz view model is scoped to the hosting activity, so context must be a
                    // FragmentActivity; unless its position equals 11 the tap opens the
                    // url_play_store_ph link and stops, and only at 11 is the language click
                    // forwarded.
                    if (11 != new ViewModelProvider((FragmentActivity) target6_1.this$0.context).get(QuizViewModel.class).position) {
                        Context context = target6_1.this$0.context;
                        String rateUrl6 = context.getString(R.string.url_play_store_ph);
                        Intent rateNowIntent6 = new Intent(Intent.ACTION_VIEW);
                        rateNowIntent6.setData(Uri.parse(rateUrl6).buildUpon().appendQueryParameter("launch", "true").build());
                        rateNowIntent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            if (AppUtils.isPlayStoreAvailable(context)) {
                                context.getPackageManager().getPackageInfo("com.android.vending", 0);

                                rateNowIntent6.setPackage("com.android.vending");
                                context.startActivity(rateNowIntent6);
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "PlayStore is not found", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    target6_1.this$0.iconLoader.onLanguageClick(languageModel.getLanguageId());
                }
                break;
            case 7:
                QuizActivity target7_1 = (QuizActivity) target;
                BottomSheetDialog payload7_1 = (BottomSheetDialog) this.payload;
                target7_1.binding.blurView.setBlurEnabled(false);
                if (payload7_1.isShowing()) {
                    payload7_1.dismiss();
                }
                target7_1.hideSystemUi();
                break;
            case 8:
                RatingActivity target8_1 = (RatingActivity) target;
                BottomSheetDialog payload8_1 = (BottomSheetDialog) this.payload;
                // The event carries the rating source and the answer Yes and is logged before the
                // screen closes.
                Analytics.logEvent("GiveRatings", RatingActivity.buildRatingJson(target8_1.source, null, "Yes"));
                target8_1.setRatingVisible(false);
                if (payload8_1.isShowing()) {
                    payload8_1.dismiss();
                }
                // The rated flag is saved before the store is launched, so it stays set even if
                // the launch fails.
                AppPrefs.setRated(true);
                Intent rateIntent;
                // A market: URI is used when the Play Store is available; otherwise the
                // url_play_store string is opened by any app that can view it.
                if (AppUtils.isPlayStoreAvailable(target8_1)) {
                    rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + target8_1.getPackageName()));
                } else {
                    rateIntent = new Intent(Intent.ACTION_VIEW);
                    rateIntent.setData(Uri.parse(target8_1.getString(R.string.url_play_store)));
                }
                try {
                    target8_1.startActivity(rateIntent);
                } catch (Exception e) {
                    // After a failed launch, the url_play_store link is tried once more; an
                    // exception from this second attempt propagates out of onClick.
                    rateIntent = new Intent(Intent.ACTION_VIEW);
                    rateIntent.setData(Uri.parse(target8_1.getString(R.string.url_play_store)));
                    target8_1.startActivity(rateIntent);
                }
                target8_1.finish();
                break;
            case 9:
                CourseSubtopicAdapter.SubtopicViewHolder target9 = (CourseSubtopicAdapter.SubtopicViewHolder) target;
                ModelSubtopic payload9 = (ModelSubtopic) this.payload;
                if (payload9.isLearning() || payload9.isVisited()) {
                    if (target9.this$0.subtopicSelectedListener != null) {
                        // The listener receives the course key, the subtopic key, both video links
                        // and the holder's position.
                        target9.this$0.subtopicSelectedListener.onSubtopicSelected(
                                target9.this$0.course.getUriKey(), payload9.getUriKey(),
                                payload9.getYouTubeLink(), payload9.getVideoLink(),
                                target9.getAdapterPosition()
                        );
                    }
                }
                break;
        }
    }

}
