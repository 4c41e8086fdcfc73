/*
 * Runs one subtopic lesson screen by screen inside a CourseActivity. initView finds the active
 * language in Realm, loads the subtopic named by the fragment arguments and starts stepping
 * through its info screens, practice interactions or quiz questions, depending on its type.
 * currentIndex is the shared cursor: advanceContent sends control to advanceScreen,
 * advanceInteraction or advanceQuiz, and each moves the cursor and calls animateContentTransition.
 * That method animates the old view out and then lets showCurrentContent build the view for the
 * new index. Child views report back through the listener methods, which show result sheets, play
 * narration audio, share screenshots or open links. Reaching the end of a list posts a
 * BundleHolder on EventBus.
 */
package com.torlania.java.modules.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import base.BaseFragment;

import com.torlania.java.custom.view.PageIndicatorView;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.course.info.CodeOutputView;
import app.course.info.CodeStepView;
import app.course.info.InfoContentView;
import app.course.info.QuestionIntroView;

import app.info.InfoEventListener;

import app.interaction.FillInBlankOptionsView;
import app.interaction.FillInBlankRunView;
import app.interaction.FillInBlankView;
import app.interaction.McqRearrangeView;
import app.interaction.McqView;
import app.interaction.MatchTheFollowingView;
import app.interaction.TrueFalseInteractionView;

import app.lesson.view.InteractionEventListener;
import app.lesson.view.InteractiveView;

import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;

import app.course.ui.BackgroundTask;
import app.course.ui.BottomSheetStateCallback;
import app.course.ui.CourseClickListener2;
import app.course.ui.SilentMediaErrorListener;

import app.common.AppPrefs;
import app.common.ClickHandler;
import app.common.FileUtils;

import app.payload.BundleHolder;

import app.util.CompletionHandler;

import app.util.ImageLoader;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

import content.ContentTypeUtils;

import browser.CustomTabFallback;
import browser.CustomTabsHelper;

import analytics.Analytics;

import app.settings.LocalSettings;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.FragmentCourseLearnBinding;

public class CourseLearnFragment extends BaseFragment implements InfoEventListener, InteractionEventListener, PageIndicatorView.PageIndicatorListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * View binding inflated in onCreateView; every UI method below dereferences it, so they all
     * need onCreateView to have run first.
     */
    public FragmentCourseLearnBinding binding;
    public CourseRepository subtopicRepo;
    public ProgressRepository progressRepo;

    /**
     * Narration player; setupMediaPlayer creates it and releaseMediaPlayer replaces it, so it is
     * null only after onDestroy.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Sheet callback this fragment last registered on the activity's highlight sheet, kept so
     * onHighlight can remove it before adding a new one.
     */
    private BottomSheetStateCallback highlightSheetCallback;

    /**
     * Lesson being shown, loaded in initView; stays null when no arguments were given or the
     * lookup found nothing.
     */
    public ModelSubtopic subtopic;

    /**
     * Chooses the enter animation over the exit one; onAnimationEnd resets it to false after every
     * transition.
     */
    public boolean isEntering = false;
    public boolean isAnimating = false;

    /**
     * Index into whichever content list the subtopic uses; -1 means nothing has been shown yet, so
     * the first advance call moves it to 0.
     */
    public int currentIndex = -1;
    /**
     * Furthest index shown so far, passed to the page indicator alongside currentIndex.
     */
    public int maxReachedIndex = -1;

    public String language = null;
    public boolean isQuiz = false;
    /**
     * Lets onCompleted move to the next item; answer and text handlers reset it depending on the
     * quiz flag.
     */
    public boolean canAdvance = false;

    /**
     * Quiz scoring inputs copied from the subtopic on first entry; score grows by
     * eachQuestionScore in onTextEntered and is reported when the quiz ends.
     */
    public int passingScore = 0;
    public int eachQuestionScore = 0;
    public int score = 0;
    public int totalQuestions = 0;

    /**
     * Elapsed-realtime timestamp of the last tap accepted by isDebounced.
     */
    public long lastClickTime = 0;
    public String courseUri;
    public String topicUri;
    /**
     * Id of the active language from initView, used as the progress key and as the first folder of
     * narration file paths; stays 0 when no language is found.
     */
    public int languageIdValue = 0 ;

    public final void setupMediaPlayer() {
        // The prepared listener starts playback as soon as prepareAsync finishes, so
        // prepareMediaFile only has to set the source.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionHandler(this));
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener(SilentMediaErrorListener.INSTANCE);
    }

    /**
     * Adds the view for one interaction item, chosen by the ordinal of its interaction type. Most
     * cases go through addInteractionContent so that answers come back to this fragment. The intro
     * and output cases take an InfoEventListener and are added directly.
     */
    public final void addInteractionView(InteractionContentData interactionContent, int type) {
        int interactionType = type;

        switch (ContentTypeUtils.ordinal(interactionType)) {
            case 0: // Intro View
                QuestionIntroView viewIntro = new QuestionIntroView(activity);
                viewIntro.setInfoEventListener(this);
                viewIntro.bind(language, interactionContent.getComponentData());
                binding.layoutContent.addView(viewIntro);
                break;
            case 1:
                // A fib type of "FILL" gets the typed fill-in-the-blank view; any other value gets
                // the options variant.
                if (interactionContent.getFibType().equals("FILL")) {
                    FillInBlankView viewFiBlank = new FillInBlankView(activity);
                    viewFiBlank.bindData(language, interactionContent);
                    addInteractionContent(viewFiBlank);
                }
                else {
                    FillInBlankOptionsView interactionFIBlankOptions = new FillInBlankOptionsView(activity);
                    interactionFIBlankOptions.bindData(language, interactionContent);
                    addInteractionContent(interactionFIBlankOptions);
                }
                break;
            case 2:
                FillInBlankRunView viewFiBlank = new FillInBlankRunView(activity);
                viewFiBlank.setLanguage(language);
                viewFiBlank.bindData(language, interactionContent);
                addInteractionContent(viewFiBlank);
                break;
            case 3:
                TrueFalseInteractionView viewTrueFalse = new TrueFalseInteractionView(activity);
                viewTrueFalse.setLanguage(language);
                viewTrueFalse.bindData(interactionContent);
                addInteractionContent(viewTrueFalse);
                break;
            case 4:
                MatchTheFollowingView viewMatch = new MatchTheFollowingView(activity);
                viewMatch.setLanguage(language);
                viewMatch.bindData(language, interactionContent);
                addInteractionContent(viewMatch);
                break;
            case 5:
            // Ordinals 5 and 6 share the same multiple-choice view.
            case 6:
                McqView viewMCQ = new McqView(activity);
                viewMCQ.setLanguage(language);
                viewMCQ.bindData(language, interactionContent);
                addInteractionContent(viewMCQ);
                break;
            case 7:
                McqRearrangeView viewMCQRearrange = new McqRearrangeView(activity);
                viewMCQRearrange.setLanguage(language);
                viewMCQRearrange.bindData(language, interactionContent);
                addInteractionContent(viewMCQRearrange);
                break;
            // The output view takes InfoContentData, so type, code, content and output are copied
            // from the interaction item into a new instance.
            case 8: // Output View interaction style
                CodeOutputView interactionOutput = new CodeOutputView(activity);
                interactionOutput.setInfoEventListener(this);
                InfoContentData infoContentData = new InfoContentData();
                infoContentData.setType(interactionContent.getType());
                infoContentData.setCode(interactionContent.getCode());
                infoContentData.setContent(interactionContent.getContent());
                infoContentData.setOutput(interactionContent.getOutput());
                interactionOutput.setLanguage(language);
                interactionOutput.bindData(language, infoContentData);
                binding.layoutContent.addView(interactionOutput);
                break;
            // Unmatched ordinals add no view; a result sheet is shown instead, with a listener
            // built using code 3.
            default:
                ((CourseActivity) activity).showResultBottomSheet(3, "text", isQuiz, new CourseClickListener2(this, 3));
                break;
        }
    }

    /**
     * Wires the view's answers back to this fragment and passes the quiz flag before the view is
     * added, so it knows which mode it is in from the start.
     */
    public final void addInteractionContent(InteractiveView interactionView) {
        interactionView.setInteractionEventListener(this);
        interactionView.setQuiz(isQuiz);
        binding.layoutContent.addView(interactionView);
    }

    /**
     * Stops and frees any current player and then always creates a fresh one, so callers get an
     * idle player that is ready for a new data source.
     */
    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        setupMediaPlayer();
    }

    /**
     * Records where the learner is, but only for a subtopic that is being learned and has not been
     * visited yet. The single progress row for languageIdValue is updated in place, or created
     * when none exists. For example, language 5 at screen "s3" stores course and topic URIs plus
     * "s3" under id 5.
     */
    public final void saveProgress(String contentUri) {
        if (subtopic != null && !subtopic.isVisited() && subtopic.isLearning()) {
            ModelProgress modelProgress = progressRepo.getProgress(languageIdValue);

            if (modelProgress != null) {
                modelProgress.setCourseUri(courseUri);
                modelProgress.setSubtopicUri(topicUri);
                modelProgress.setContentUri(contentUri);

                progressRepo.updateProgress(modelProgress);
            } else {
                modelProgress = new ModelProgress();
                modelProgress.setLanguageId(languageIdValue);
                modelProgress.setCourseUri(courseUri);
                modelProgress.setSubtopicUri(topicUri);
                modelProgress.setContentUri(contentUri);

                progressRepo.saveProgress(modelProgress);
            }
        }
    }

    /**
     * Practice flow. The first item (index 0) hides the indicator and shows the back image, the
     * second swaps them back, and later items update the indicator page. Once the last item has
     * been passed, a BundleHolder with code 25 is posted instead.
     */
    public final void advanceInteraction() {
        if (currentIndex < subtopic.getPsContentData().size() - 1) {
            currentIndex++;

            if (currentIndex > maxReachedIndex)
                maxReachedIndex = currentIndex;

            if (currentIndex == 0) {
                binding.pageIndicator.setVisibility(View.GONE);
                binding.imageBack.setVisibility(View.VISIBLE);
            }

            // At index 1 the indicator is only made visible; setCurrentPage is not called for that
            // step.
            if (currentIndex == 1) {
                binding.pageIndicator.setVisibility(View.VISIBLE);
                binding.imageBack.setVisibility(View.GONE);
            } else if (currentIndex > 0)
                binding.pageIndicator.setCurrentPage(currentIndex, maxReachedIndex);
            animateContentTransition();
        } else
            EventBus.getDefault().post(new BundleHolder(25));
    }

    /**
     * Quiz flow. At the last question it posts code 25 with score, passing score and total
     * question count in the extras instead of moving on.
     */
    public final void advanceQuiz() {
        if (currentIndex < subtopic.getPsQuizContentData().size() - 1) {
            currentIndex++;

            if (currentIndex > maxReachedIndex) {
                maxReachedIndex = currentIndex;
            }

            binding.pageIndicator.setCurrentPage(currentIndex, maxReachedIndex);
            animateContentTransition();
        } else {
            BundleHolder holder = new BundleHolder(25);
            Bundle bundle = new Bundle();
            bundle.putInt("score", score);
            bundle.putInt("passing", passingScore);
            bundle.putInt("total", totalQuestions);
            holder.extras = bundle;
            EventBus.getDefault().post(holder);
        }
    }

    /**
     * Content flow. After the last screen, a non-empty "youtubeUriKey" argument opens the
     * full-screen video activity with request code 301, which onActivityResult handles. Otherwise
     * code 24 is posted on EventBus.
     */
    public final void advanceScreen() {
        if (currentIndex < subtopic.getModelScreensContent().size() - 1) {
            currentIndex++;

            if (currentIndex > maxReachedIndex)
                maxReachedIndex = currentIndex;
            binding.pageIndicator.setCurrentPage(currentIndex, maxReachedIndex);
            animateContentTransition();
        } else if (isAdded() && getArguments() != null && !TextUtils.isEmpty(getArguments().getString("youtubeUriKey", ""))) {
            Intent intent = new Intent(activity, FullScreenVideoContentActivity.class);
            intent.putExtra("youtubeUriKey", getArguments().getString("youtubeUriKey"));
            intent.putExtra("videoUriKey", getArguments().getString("videoUriKey"));
            intent.putExtra("currTitle", getArguments().getString("currTitle"));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 301);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
        } else
            EventBus.getDefault().post(new BundleHolder(24));
    }

    /**
     * Common entry for moving forward. canAdvance is set even when there is no subtopic, and the
     * quiz flag is reset from the subtopic type before the matching advance method runs.
     */
    public final void advanceContent() {
        canAdvance = true;

        if (subtopic == null)
            return;

        switch (ContentTypeUtils.ordinal(ContentTypeUtils.subtopicType(subtopic.getType()))) {
            case 0: // CONTENT
                isQuiz = false;
                advanceScreen();
                break;
            case 1: // QUIZ
                isQuiz = true;
                advanceQuiz();
                break;
            case 2: // PRACTICE
                isQuiz = false;
                advanceInteraction();
                break;
            default:
                break;
        }
    }

    // Ignores repeated taps within one second
    public final boolean isDebounced() {
        // The timestamp is only refreshed on accepted taps, so the window runs from the last
        // accepted tap. Taps at 0 ms, 600 ms and 1100 ms give accepted, rejected, accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return true;

        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    @Override
    public void onCompleted() {
        // Moves on only while canAdvance is set; an answer outside a quiz clears it in
        // onAnswerSelected.
        if (canAdvance)
            advanceContent();
    }

    @Override
    public void onIndicatorSelected(int position) {
        // Sets the cursor one before the chosen position, because advanceContent increments it:
        // selecting position 3 sets 2 and then shows index 3.
        int newPosition = position - 1;
        currentIndex = newPosition;
        advanceContent();
    }

    @Override
    public void onAnswerSelected(String answer) {
        if (isDebounced())
            return;

        ((CourseActivity) activity).showResultBottomSheet(4, answer, isQuiz, new CourseClickListener2(this, 0));
        // In a quiz the next completion may advance; in practice or content it may not until
        // something sets canAdvance again.
        canAdvance = isQuiz;
    }

    /**
     * Plays narration for a file name only while text to speech is enabled; any failure, including
     * the IOException from prepareMediaFile, is printed and ignored.
     */
    @Override
    public void onWarning(String fileName) {
        try {
            if(AppPrefs.isTtsEnabled())  {
                prepareMediaFile(fileName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a narration file from app-specific external storage if it exists there; a missing file
     * is skipped silently.
     */
    public final void prepareMediaFile(String fileName) throws IOException {
        if (TextUtils.isEmpty(fileName))
            return;

        // Relative folder is languageId/subtopicUriKey, for example "5/intro" for language 5 and
        // subtopic "intro".
        String filePath = languageIdValue +File.separator+ subtopic.getUriKey();

        // Only the last path segment is kept and URL-decoded as UTF-8, so "audio/step%20one.mp3"
        // becomes "step one.mp3"; Uri.decode is then applied again when the path is built.
        fileName = URLDecoder.decode(fileName.substring(fileName.lastIndexOf('/') + 1), "UTF-8");

        File filePathOnCard = new File(activity.getExternalFilesDir(null), filePath + File.separator + Uri.decode(fileName));
        if (filePathOnCard.exists()) {
            // The old player is released and replaced before a new source is set, because a
            // MediaPlayer accepts setDataSource only in its idle state.
            releaseMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(filePathOnCard.getAbsolutePath());
                mediaPlayer.prepareAsync();
            }
        }
    }

    /**
     * Logs a share event, captures the content area as a PNG through the drawing cache and offers
     * it through the system chooser with request code 201.
     */
    @Override
    public void shareScreenshot(int data) {

        String language = this.language;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Source", "CourseContent");

            if (language != null) {
                jsonObject.put("Language", language);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Analytics.logEvent("ShareApp", jsonObject);
        // The drawing cache must be enabled and built before getDrawingCache can return a bitmap
        // of the current content; it is turned off again after the share attempt.
        binding.layoutContent.setDrawingCacheEnabled(true);
        binding.layoutContent.buildDrawingCache();

        String fileName = FileUtils.getUniqueName() + ".png";

        Bitmap bm = binding.layoutContent.getDrawingCache(true);
        try {
            FileOutputStream fileoutputstream = new FileOutputStream(FileUtils.getShareImageFile(activity, fileName));
            // Quality 100 is ignored for PNG, which is lossless.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();

            // The image is exposed through this app's FileProvider authority so the receiving app
            // gets a content URI instead of a file path.
            Uri photoURI = FileProvider.getUriForFile(activity, "ruby.learnruby.learn.coding.programming.development.web.website.fileprovider", FileUtils.getShareImageFile(activity, fileName));

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Share text comes from the Remote Config key "ph_share".
            shareIntent.putExtra(Intent.EXTRA_TEXT, FirebaseRemoteConfig.getInstance().getString("ph_share"));
            startActivityForResult(Intent.createChooser(shareIntent, "Share"), 201);
        } catch (IOException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // Runs whether the write succeeded or an IOException was recorded.
        binding.layoutContent.setDrawingCacheEnabled(false);

    }

    /**
     * Opens the link in a Custom Tab, with CustomTabFallback used when no Custom Tabs browser is
     * available; repeated taps within the debounce window are ignored.
     */
    @Override
    public void onInfo(String url) {
        if (isDebounced())
            return;
        CourseActivity courseActivity = (CourseActivity) activity;
        CustomTabsHelper.openCustomTab(courseActivity, new CustomTabsIntent.Builder().build(), Uri.parse(url), new CustomTabFallback());
    }

    /**
     * Flips the stored "tts.enable" setting and the mic icon. The toast and analytics status both
     * describe the new state, computed from the value read before the flip.
     */
    @Override
    public void toggleTextToSpeech() {
        boolean isTTSEnabled = AppPrefs.isTtsEnabled();
        LocalSettings.putBoolean("tts.enable", !isTTSEnabled);
        binding.pageIndicator.setMicEnabled(!isTTSEnabled);

        if (activity != null) {
            Toast.makeText(activity, "Text to speech " + (isTTSEnabled ? "Disabled" : "Enabled"), Toast.LENGTH_LONG).show();
        }

        String status = isTTSEnabled ? "Enable" : "Disable";
        String language = this.language;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", status);
            jsonObject.put("Language", language);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Analytics.logEvent("TextToSpeech", jsonObject);
    }

    @Override
    public void onTextEntered(String answer) {
        if (isDebounced())
            return;

        // Every accepted text answer in a quiz adds eachQuestionScore: with 10 points each, three
        // answers give a score of 30.
        if (isQuiz)
            score = score + eachQuestionScore;

        ((CourseActivity) activity).showResultBottomSheet(3, answer, isQuiz, new CourseClickListener2(this, 2));
        canAdvance = true;
    }

    /**
     * Fills the activity's highlight bottom sheet. The title, text and image are each hidden when
     * empty, and the sheet is expanded over a blurred background.
     */
    @Override
    public void onHighlight(HighlightData highlightData) {
        if (isDebounced())
            return;

        CourseActivity courseActivity = (CourseActivity) activity;
        if (highlightData != null) {
            if (!TextUtils.isEmpty(highlightData.getKeyTitle())) {
                courseActivity.binding.layoutHighlight.textKeyTitle.setText(highlightData.getKeyTitle());
                courseActivity.binding.layoutHighlight.textKeyTitle.setVisibility(View.VISIBLE);
            } else {
                courseActivity.binding.layoutHighlight.textKeyTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(highlightData.getData())) {
                courseActivity.binding.layoutHighlight.textData.setText(highlightData.getData());
                courseActivity.binding.layoutHighlight.textData.setVisibility(View.VISIBLE);
            } else {
                courseActivity.binding.layoutHighlight.textData.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(highlightData.getImage())) {
                // The launcher icon is used both while the image loads and when it fails.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
                courseActivity.binding.layoutHighlight.imageHighlight.setVisibility(View.VISIBLE);
                ImageLoader.withActivity(courseActivity).applyDefaultRequestOptions(options).asDrawable().load(highlightData.getImage()).into(courseActivity.binding.layoutHighlight.imageHighlight);
            } else {
                courseActivity.binding.layoutHighlight.imageHighlight.setVisibility(View.GONE);
            }
            // The sheet behavior is created lazily and stored on the activity, so later highlights
            // reuse it.
            if (courseActivity.bottomSheetBehavior == null) {
                courseActivity.bottomSheetBehavior = BottomSheetBehavior.from(courseActivity.binding.layoutHighlight.layoutBottomSheet);
            }
            // State 3 is BottomSheetBehavior.STATE_EXPANDED.
            courseActivity.bottomSheetBehavior.setState(3);
            courseActivity.binding.blurView.setBlurEnabled(true);
            BottomSheetBehavior behavior = courseActivity.bottomSheetBehavior;
            BottomSheetStateCallback stateCallback = new BottomSheetStateCallback(courseActivity);
            // The callback this fragment added for an earlier highlight is removed first, so
            // each fragment keeps at most one registered.
            if (highlightSheetCallback != null)
                behavior.removeBottomSheetCallback(highlightSheetCallback);
            highlightSheetCallback = stateCallback;
            behavior.addBottomSheetCallback(stateCallback);
            courseActivity.binding.layoutHighlight.buttonClose.setOnClickListener(new ClickHandler(courseActivity));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the share chooser returns, the rating screen opens unless the app has already been
        // rated.
        if (requestCode == 201)
            if(!AppPrefs.isRated())
                startActivity(RatingActivity.createIntent(activity,"CourseShare"));
        // -1 is Activity.RESULT_OK; a successful return from the video activity runs
        // BackgroundTask.eventTask after 300 ms.
        if (requestCode == 301)
            if (resultCode == -1)
                new Handler().postDelayed(BackgroundTask.eventTask, 300);
    }

    /**
     * Animates the current first child out over 500 ms and builds the next item only when the
     * animation ends; with no child shown, the next item is built at once.
     */
    public final void animateContentTransition() {
        if (binding.layoutContent.getChildCount() > 0) {
            // isEntering picks the enter animation; otherwise the exit animation is used.
            Animation anim = AnimationUtils.loadAnimation(activity, isEntering ? R.anim.enter : R.anim.exit);
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                    isEntering = false;
                    showCurrentContent();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            binding.layoutContent.getChildAt(0).startAnimation(anim);
        } else showCurrentContent();
    }

    /**
     * Replaces the content area with the item at currentIndex. Screens are checked first, then
     * practice items, then quiz items, and the first non-empty list wins. currentIndex must be a
     * valid index into that list.
     */
    public final void showCurrentContent() {
        binding.layoutContent.removeAllViews();

        if (subtopic.getModelScreensContent() != null && subtopic.getModelScreensContent().size() > 0) {
            ModelScreensContent screenContent = subtopic.getModelScreensContent().get(currentIndex);
            if (screenContent == null)
                return;

            // Only the first info entry decides which view is built; a screen without info data
            // falls through to its interaction data.
            if (screenContent.getInfoContentData() != null && screenContent.getInfoContentData().size() > 0) {
                InfoContentData infoContentData = screenContent.getInfoContentData().get(0);
                if (infoContentData == null)
                    return;

                // Progress is saved for info and interaction screens, but not for practice or quiz
                // items.
                saveProgress(screenContent.getUriKey());

                switch (ContentTypeUtils.ordinal(ContentTypeUtils.infoType(infoContentData.getType()))) {
                    case 9: {
                        CodeOutputView mViewCodeOutput = new CodeOutputView(activity);
                        mViewCodeOutput.setInfoEventListener(this);
                        mViewCodeOutput.bindData(language, infoContentData);
                        binding.layoutContent.addView(mViewCodeOutput);
                        break;
                    }
                    case 10: {
                        CodeStepView mViewCodeStep = new CodeStepView(activity);
                        mViewCodeStep.setInfoEventListener(this);
                        mViewCodeStep.bindData(language, infoContentData);
                        binding.layoutContent.addView(mViewCodeStep);
                        break;
                    }
                    // Info type ordinal 11 adds no view, though the share button is still shown.
                    case 11:
                        break;
                    default: {
                        InfoContentView mViewPage = new InfoContentView(activity);
                        mViewPage.setInfoEventListener(this);
                        mViewPage.bind(language, screenContent);
                        binding.layoutContent.addView(mViewPage);
                        break;
                    }
                }

                // Sharing is offered on info screens and hidden on interactive ones.
                binding.pageIndicator.setShareVisibility(View.VISIBLE);
            } else if (screenContent.getInteractionContentData() != null) {
                saveProgress(screenContent.getUriKey());
                int type = ContentTypeUtils.interactionType(screenContent.getInteractionContentData().getType());
                addInteractionView(screenContent.getInteractionContentData(), type);
                binding.pageIndicator.setShareVisibility(View.GONE);
            }
        } else if (subtopic.getPsContentData() != null && subtopic.getPsContentData().size() > 0) {
            InteractionContentData interactionContent = subtopic.getPsContentData().get(currentIndex);
            if (interactionContent == null)
                return;
            int type = ContentTypeUtils.interactionType(interactionContent.getType());
            addInteractionView(interactionContent, type);
        } else if (subtopic.getPsQuizContentData() != null && subtopic.getPsQuizContentData().size() > 0) {
            InteractionContentData interactionQuiz = subtopic.getPsQuizContentData().get(currentIndex);
            if (interactionQuiz == null)
                return;
            int type = ContentTypeUtils.interactionType(interactionQuiz.getType());
            addInteractionView(interactionQuiz, type);
        }
    }

    @Override
    public void onClose() {
        activity.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_learn, container, false);
        return binding.getRoot();
    }

    /**
     * Frees the player for good; releaseMediaPlayer is not used here because it would create a new
     * one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops narration when the fragment leaves the foreground, leaving a fresh idle player behind.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseMediaPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean micEnabled = AppPrefs.isTtsEnabled();
        binding.pageIndicator.setMicEnabled(micEnabled);
    }

    @Override
    public void initData() {
        binding.imageBack.setImageResource(R.drawable.ic_back_light);
        // The back image's click listener is built with code 1.
        binding.imageBack.setOnClickListener(new CourseClickListener2(this, 1));
    }

    /**
     * Finds the active language, loads the subtopic from the arguments, sets up the indicator and
     * quiz scoring, and shows the first item.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        progressRepo = new ProgressRepository(Realm.getDefaultConfiguration());
        Realm realmLocal = Realm.getInstance(Realm.getDefaultConfiguration());
        realmLocal.checkIfValid();
        // The language marked "pursuing" wins; copyFromRealm detaches it so its fields stay
        // readable after the Realm is closed below.
        ModelLanguage modelLanguage = new RealmQuery<>(realmLocal, ModelLanguage.class)
                .equalTo("pursuing", true).findFirst();
        if (modelLanguage != null)
            modelLanguage = realmLocal.copyFromRealm(modelLanguage);
        else {
            // Fallback: the first language marked "learning" is marked as pursuing inside a write
            // transaction and then detached the same way.
            realmLocal.beginTransaction();
            realmLocal.checkIfValid();
            modelLanguage = new RealmQuery<>(realmLocal, ModelLanguage.class)
                    .equalTo("learning", true).findFirst();
            if (modelLanguage != null) {
                modelLanguage.setPursuing(true);
                realmLocal.copyToRealm(modelLanguage);
                modelLanguage = realmLocal.copyFromRealm(modelLanguage);
            }
            realmLocal.commitTransaction();
        }
        // The Realm instance must be closed on every path; only detached copies are used after
        // this point.
        realmLocal.close();

        if (modelLanguage != null) {
            languageIdValue = modelLanguage.getLanguageId();
        }

        binding.pageIndicator.setOnIndicatorEventListener(this);
        if (getArguments() != null) {

            language = getArguments().getString("language");
            courseUri = getArguments().getString("courseUriKey");
            topicUri= getArguments().getString("topicUriKey");

            subtopicRepo = new CourseRepository(Realm.getDefaultConfiguration());
            subtopic = subtopicRepo.getSubtopicByUri(topicUri);
            // Set before the type switch so that the first advance call, which moves the cursor
            // from -1 to 0, can show the first item.
            canAdvance = true;

            if (subtopic == null) {
                return;
            }
            switch (ContentTypeUtils.ordinal(ContentTypeUtils.subtopicType(subtopic.getType()))) {
                case 0: // CONTENT
                    isQuiz = false;

                    // Setup runs only on first entry, while the cursor is still -1, so counts and
                    // scores are not reset if the view is rebuilt later.
                    if (currentIndex == -1)
                        binding.pageIndicator.setPageCount(subtopic.getModelScreensContent().size());

                    advanceScreen();
                    break;
                case 1: // QUIZ
                    isQuiz = true;

                    // Quiz pages cannot be chosen from the indicator.
                    binding.pageIndicator.setClickable(false);

                    if (currentIndex == -1) {
                        // The quiz indicator gets one page fewer than there are questions, while
                        // totalQuestions keeps the full count: 5 questions give 4 pages and a
                        // total of 5.
                        binding.pageIndicator.setPageCount(subtopic.getPsQuizContentData().size() - 1);
                        passingScore = subtopic.getPassingScore();
                        eachQuestionScore = subtopic.getEachQuestionScore();
                        totalQuestions = subtopic.getPsQuizContentData().size();
                    }

                    advanceQuiz();
                    binding.pageIndicator.setShareVisibility(View.GONE);
                    break;
                case 2: // PRACTICE
                    isQuiz = false;

                    if (currentIndex == -1)
                        binding.pageIndicator.setPageCount(subtopic.getPsContentData().size());

                    advanceInteraction();
                    binding.pageIndicator.setShareVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
