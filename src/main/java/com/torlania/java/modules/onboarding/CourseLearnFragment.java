/*
 * Runs the onboarding intro course as a series of screens inside one fragment. It decodes a
 * subtopic from the "model_subtopic" argument as JSON. showNextScreen moves currentScreen forward,
 * updates the page indicator, and then either animates the old child out through an
 * OnboardingAnimationListener or calls showCurrentScreen, which builds an info or interaction view
 * for that index in layoutContent. The views report back through the listener methods: answers
 * open a feedback sheet on the host IntroCourseActivity, completion and indicator taps go through
 * resumeAutoAdvance, and warning callbacks play a locally stored audio file on the shared
 * MediaPlayer. Moving past the last screen posts a BundleHolder with code 24 on the default
 * EventBus.
 */
package com.torlania.java.modules.onboarding;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.databinding.DataBindingUtil;

import analytics.Analytics;

import base.BaseActivity;
import base.BaseFragment;

import com.torlania.java.PhApplication;
import com.torlania.java.custom.view.PageIndicatorView;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import app.common.AppPrefs;
import app.common.ClickHandler;

import content.ContentTypeUtils;

import app.databinding.FragmentCourseLearnBinding;

import app.payload.BundleHolder;

import app.util.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import app.info.InfoEventListener;

import app.course.info.CodeOutputView;
import app.course.info.CodeStepView;
import app.course.info.QuestionIntroView;
import app.course.info.InfoContentView;

import app.interaction.FillInBlankOptionsView;
import app.interaction.FillInBlankView;
import app.interaction.MatchTheFollowingView;
import app.interaction.McqRearrangeView;
import app.interaction.McqView;
import app.interaction.McqView;
import app.interaction.TrueFalseInteractionView;

import app.onboarding.IntroBottomSheetCallback;
import app.onboarding.MediaErrorIgnorer;
import app.onboarding.OnboardingAnimationListener;
import app.onboarding.OnboardingClickListener;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import app.lesson.view.InteractionEventListener;
import app.lesson.view.InteractiveView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.CompletionHandler;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.settings.LocalSettings;

import browser.CustomTabFallback;
import browser.CustomTabsHelper;

/**
 * Acts as the listener for info views, interaction views and the page indicator. The answer, info,
 * highlight and default interaction paths cast the host to IntroCourseActivity, so the fragment
 * must be attached to that activity.
 */
public class CourseLearnFragment extends BaseFragment implements InfoEventListener, InteractionEventListener, PageIndicatorView.PageIndicatorListener {
    /** Static read by CompletionHandler before it recreates the player (no flag of its own). */
    public static final int DEFAULT_FLAG = 0;
    public FragmentCourseLearnBinding binding;
    /**
     * Holds the shared player. releaseMediaPlayer swaps it for a fresh instance, while onDestroy
     * releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Read only in showNextScreen, where it chooses between the enter and exit animation
     * resources. It starts false.
     */
    public boolean ttsEnabled = false;
    public boolean playing = false;
    /**
     * Index of the screen on display, or -1 before the first one. The first showNextScreen call
     * therefore lands on index 0.
     */
    public int currentScreen = -1;
    /**
     * Furthest screen index reached so far. It is passed to the indicator together with
     * currentScreen and is used to name the analytics event.
     */
    public int maxScreen = -1;
    /**
     * Set by initView, resumeAutoAdvance and text answers, and cleared by option answers.
     * onCompleted only moves on while it is true.
     */
    public boolean autoAdvance = false;
    /**
     * Uptime in milliseconds of the last click that isClickThrottled accepted.
     */
    public long lastClickTime = 0;
    public ModelSubtopic subtopic;
    public int languageId = 0;
    /**
     * The callback last added to the activity's bottom sheet. onHighlight keeps it so it can
     * remove it before adding a new one.
     */
    private IntroBottomSheetCallback bottomSheetCallback;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_course_learn, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        binding.pageIndicator.setOnIndicatorEventListener(this);
        if (getArguments() != null) {
            // Decodes the subtopic JSON stored under "model_subtopic". UserTypeActivity writes the
            // same key with Gson when it starts IntroCourseActivity.
            subtopic =
                    new Gson()
                            .fromJson(
                                    getArguments().getString("model_subtopic"),
                                    ModelSubtopic.class);
            languageId = subtopic.getLanguageId();
            autoAdvance = true;
            // Screens are shown only when the subtopic type maps to 1. For any other type the
            // content area stays empty.
            if (subtopic != null && ContentTypeUtils.subtopicType(subtopic.getType()) == 1) {
                // On a first load currentScreen is still -1. The indicator therefore gets one page
                // per model screen before showNextScreen moves to index 0.
                if (currentScreen == -1) {
                    int size = subtopic.getModelScreensContent().size();
                    binding.pageIndicator.setPageCount(size);
                }

                showNextScreen();
            }
        }
    }

    @Override
    public void initData() {
        binding.imageBack.setImageResource(R.drawable.ic_back_light);
        // The number passed to OnboardingClickListener is an action code. Other listeners in this
        // class are built with codes 0, 1 and 3, and the meaning of each code lives in that
        // listener.
        binding.imageBack.setOnClickListener(new OnboardingClickListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference is read again on every resume, so the mic icon matches it even if it
        // changed while the fragment was paused.
        boolean enabled = AppPrefs.isTtsEnabled();
        binding.pageIndicator.setMicEnabled(enabled);
    }

    @Override
    public void onPause() {
        super.onPause();
        // releaseMediaPlayer stops and releases the current player and creates a new one, so any
        // audio ends when the fragment leaves the foreground.
        releaseMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released directly here rather than through releaseMediaPlayer, because
        // that method would create another player straight away.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClose() {
        activity.onBackPressed();
    }

    @Override
    public void shareScreenshot(int screenId) {

    }

    @Override
    public void onIndicatorSelected(int position) {
        // The position is stored one lower because resumeAutoAdvance calls showNextScreen, which
        // increments before showing. For a type-1 subtopic, picking position 3 therefore ends on
        // screen 3.
        currentScreen = position - 1;
        resumeAutoAdvance();
    }

    @Override
    public void onWarning(String batch) {
        try {
            // Audio is prepared only while text to speech is on. An IOException or any other
            // failure while preparing is printed and then ignored.
            if (AppPrefs.isTtsEnabled()) {
                preparePlayer(batch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {
        // A finished view moves on only while autoAdvance is set. After an option answer the
        // screen stays put until something calls resumeAutoAdvance.
        if (autoAdvance) {
            resumeAutoAdvance();
        }
    }

    @Override
    public void onTextEntered(String answer) {
        // A tap within one second of the last accepted tap is dropped. Otherwise the host shows
        // feedback sheet 3 with the typed text, and autoAdvance is turned back on.
        if (isClickThrottled()) {
            return;
        }
        ((IntroCourseActivity) activity).showFeedbackSheet(3, answer, false, new OnboardingClickListener(this, 3));
        autoAdvance = true;
    }

    @Override
    public void onAnswerSelected(String answer) {
        // Throttled in the same way. Option answers show feedback sheet 4 and turn autoAdvance
        // off, so a later onCompleted does not advance on its own.
        if (isClickThrottled()) {
            return;
        }
        ((IntroCourseActivity) activity).showFeedbackSheet(4, answer, false, new OnboardingClickListener(this, 1));
        autoAdvance = false;
    }

    @Override
    public void onInfo(String url) {
        if (isClickThrottled()) {
            return;
        }
        IntroCourseActivity activity = (IntroCourseActivity) this.activity;
        // Opens the url in a browser Custom Tab through CustomTabsHelper, handing it a
        // CustomTabFallback as well.
        CustomTabsHelper.openCustomTab(activity, new CustomTabsIntent.Builder().build(), Uri.parse(url), new CustomTabFallback());
    }

    @Override
    public void onHighlight(HighlightData highlightData) {
        if (isClickThrottled()) {
            return;
        }
        IntroCourseActivity activity = (IntroCourseActivity) this.activity;
        // A null highlight does nothing. Otherwise the title, text and image are each shown only
        // when non-empty and hidden when empty.
        if (highlightData != null) {
            if (!TextUtils.isEmpty(highlightData.getKeyTitle())) {
                activity.binding.layoutHighlight.textKeyTitle.setText(highlightData.getKeyTitle());
                activity.binding.layoutHighlight.textKeyTitle.setVisibility(View.VISIBLE);
            } else {
                activity.binding.layoutHighlight.textKeyTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(highlightData.getData())) {
                activity.binding.layoutHighlight.textData.setText(highlightData.getData());
                activity.binding.layoutHighlight.textData.setVisibility(View.VISIBLE);
            } else {
                activity.binding.layoutHighlight.textData.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(highlightData.getImage())) {
                activity.binding.layoutHighlight.imageHighlight.setVisibility(View.VISIBLE);
                // The launcher icon is used as the placeholder while the image loads and as the
                // error image if loading fails.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
                ImageLoader.withActivity(activity).applyDefaultRequestOptions(options).asDrawable().load(highlightData.getImage()).into(activity.binding.layoutHighlight.imageHighlight);
            } else {
                activity.binding.layoutHighlight.imageHighlight.setVisibility(View.GONE);
            }
            // The behavior is looked up from the sheet layout once and cached on the activity for
            // later highlights.
            if (activity.bottomSheetBehavior == null) {
                activity.bottomSheetBehavior = BottomSheetBehavior.from(activity.binding.layoutHighlight.layoutBottomSheet);
            }
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            activity.binding.blurView.setBlurEnabled(true);
            BottomSheetBehavior behavior = activity.bottomSheetBehavior;
            // Removing the previous callback first keeps a single IntroBottomSheetCallback on the
            // sheet, however many highlights are opened.
            if (bottomSheetCallback != null) {
                behavior.removeBottomSheetCallback(bottomSheetCallback);
            }
            IntroBottomSheetCallback callback = new IntroBottomSheetCallback(activity);
            behavior.addBottomSheetCallback(callback);
            bottomSheetCallback = callback;
            activity.binding.layoutHighlight.buttonClose.setOnClickListener(new ClickHandler(activity));
        }
    }

    @Override
    public void toggleTextToSpeech() {
        // Flips the preference stored under "tts.enable" along with the mic icon. The toast names
        // the new state, so turning the feature on shows "Text to speech Enabled".
        boolean wasEnabled = AppPrefs.isTtsEnabled();
        boolean enable = !wasEnabled;
        LocalSettings.putBoolean("tts.enable", enable);
        binding.pageIndicator.setMicEnabled(enable);

        BaseActivity activity = this.activity;
        String message = "Text to speech " + (wasEnabled ? "Disabled" : "Enabled");
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

        String status = wasEnabled ? "Enable" : "Disable";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Status", status);
            jsonObject.put("Language", "intro");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The event is logged even if building the JSON failed, carrying whichever fields were put
        // before the failure.
        Analytics.logEvent("TextToSpeech", jsonObject);
    }

    public final void addInteractionView(InteractiveView interactionView) {
        // Interaction views send answers and completion back to this fragment. Info views instead
        // get setInfoEventListener directly where they are built.
        interactionView.setInteractionEventListener(this);
        binding.layoutContent.addView(interactionView);
    }

    public final void showNextScreen() {
        // The size of getModelScreensContent is the bound, so that list must be non-null. With 5
        // screens and currentScreen at 4, the else branch runs and posts the end event instead of
        // advancing.
        int size = subtopic.getModelScreensContent().size();
        if (currentScreen < size - 1) {
            currentScreen++;
            // maxScreen only ever grows. After the indicator jumps back to an earlier page, it is
            // still given the furthest index reached.
            if (currentScreen > maxScreen) {
                maxScreen = currentScreen;
            }
            binding.pageIndicator.setCurrentPage(currentScreen, maxScreen);
            // A view that is already shown is animated out over 500 ms, and
            // OnboardingAnimationListener takes over from there. An empty container, as on the
            // first screen, is filled directly.
            if (binding.layoutContent.getChildCount() > 0) {
                Animation exit = AnimationUtils.loadAnimation(
                        activity, ttsEnabled ? R.anim.enter : R.anim.exit);
                exit.setDuration(500);
                exit.setAnimationListener(new OnboardingAnimationListener(this));
                binding.layoutContent.getChildAt(0).startAnimation(exit);
            } else {
                showCurrentScreen();
            }
            // Addition happens before concatenation, so the name uses the 1-based furthest screen:
            // maxScreen 2 gives "3AppIntroScreen". The event is sent on every advance, including
            // revisits.
            String eventName = maxScreen + 1 + "AppIntroScreen";
            PhApplication.instance.cleverTapApi.pushEvent(eventName);
        } else {
            EventBus.getDefault().post(new BundleHolder(24));
        }
    }

    public final boolean isClickThrottled() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot affect the window, and a
        // rejected call leaves lastClickTime unchanged. For clicks at 0, 600 and 1100 ms, the
        // second is dropped and the third is accepted because 1100 - 0 >= 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public final void resumeAutoAdvance() {
        // autoAdvance is set even when the type check fails and no screen is shown.
        autoAdvance = true;
        if (subtopic != null && ContentTypeUtils.subtopicType(subtopic.getType()) == 1) {
            showNextScreen();
        }
    }

    public final void showCurrentScreen() {
        // The previous screen's views are removed first, so each call shows only the views built
        // for currentScreen.
        binding.layoutContent.removeAllViews();
        // Sources are tried in order: model screens, then getPsContentData, then
        // getPsQuizContentData. currentScreen indexes whichever list is used, so it must be below
        // that list's size.
        if (subtopic.getModelScreensContent() != null
                && subtopic.getModelScreensContent().size() > 0) {
            ModelScreensContent screenData = subtopic.getModelScreensContent().get(currentScreen);
            if (screenData != null) {
                // Only the first InfoContentData entry decides the view type. When there are none,
                // the screen's interaction data is used instead.
                if (screenData.getInfoContentData() != null
                        && screenData.getInfoContentData().size() > 0) {
                    InfoContentData data = screenData.getInfoContentData().get(0);
                    if (data != null) {
                        // The info type is reduced to an ordinal. 9 adds a CodeOutputView and, by
                        // falling through, a CodeStepView; 10 adds only a CodeStepView; 11 adds
                        // nothing; any other value binds the whole screen into an InfoContentView.
                        int type = ContentTypeUtils.ordinal(ContentTypeUtils.infoType(data.getType()));
                        switch (type) {
                            case 9:
                                CodeOutputView outputView = new CodeOutputView(activity);
                                outputView.setInfoEventListener(this);
                                outputView.bindData("intro", data);
                                binding.layoutContent.addView(outputView);
                                // falls through
                            case 10:
                                CodeStepView stepView = new CodeStepView(activity);
                                stepView.setInfoEventListener(this);
                                stepView.bindData("intro", data);
                                binding.layoutContent.addView(stepView);
                                break;
                            case 11:
                                break;
                            default:
                                InfoContentView infoContentView =
                                        new InfoContentView(activity);
                                infoContentView.setInfoEventListener(this);
                                infoContentView.bind("intro", screenData);
                                // showSignIn is true only on the last model screen, for example
                                // index 4 of 5, and it is assigned after bind.
                                infoContentView.showSignIn = currentScreen == subtopic.getModelScreensContent().size() - 1;
                                binding.layoutContent.addView(infoContentView);
                                break;
                        }
                        // The share control is shown on info screens and hidden on interaction
                        // screens.
                        binding.pageIndicator.setShareVisibility(View.VISIBLE);
                    }
                } else if (screenData.getInteractionContentData() != null) {
                    int type =
                            ContentTypeUtils.interactionType(
                                    screenData.getInteractionContentData().getType());
                    showInteractionContent(screenData.getInteractionContentData(), type);
                    binding.pageIndicator.setShareVisibility(View.GONE);
                }
            }
        } else if (subtopic.getPsContentData() != null
                && subtopic.getPsContentData().size() > 0) {
            InteractionContentData data = subtopic.getPsContentData().get(currentScreen);
            if (data != null) {
                int type = ContentTypeUtils.interactionType(data.getType());
                showInteractionContent(data, type);
            }
        } else if (subtopic.getPsQuizContentData() != null
                && subtopic.getPsQuizContentData().size() > 0) {
            InteractionContentData data = subtopic.getPsQuizContentData().get(currentScreen);
            if (data != null) {
                int type = ContentTypeUtils.interactionType(data.getType());
                showInteractionContent(data, type);
            }
        }
    }

    public final void preparePlayer(String batch) throws IOException {
        if (!TextUtils.isEmpty(batch)) {
            // The audio file is looked up under the app's external files directory as
            // languageId/uriKey/name. The name is the last segment of batch, URL-decoded and then
            // Uri-decoded, so ".../intro%20one.mp3" with languageId 3 and key k gives 3/k/intro
            // one.mp3.
            String folderName = languageId + File.separator + subtopic.getUriKey();
            String fileName =
                    URLDecoder.decode(batch.substring(batch.lastIndexOf('/') + 1), "UTF-8");
            File file =
                    new File(activity.getExternalFilesDir(null), folderName + File.separator + Uri.decode(fileName));
            // Nothing plays when the file is not stored locally. Otherwise the player is replaced,
            // and the new one is prepared asynchronously and starts from its prepared listener.
            if (file.exists()) {
                releaseMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.prepareAsync();
                }
            }
        }
    }

    /**
     * Each new player starts itself once prepared, reports completion to a CompletionHandler
     * holding this fragment, and hands errors to MediaErrorIgnorer.INSTANCE.
     */
    public final void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionHandler(this));
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener(MediaErrorIgnorer.INSTANCE);
    }

    public final void showInteractionContent(InteractionContentData data, int type) {
        // The type is reduced to an ordinal. 0 builds a question intro, 1 a fill-in view, 2, 5 and
        // 6 an McqView, 3 a true/false view, 4 a matching view, 7 a rearrange view and 8 a code
        // output view; any other value opens feedback sheet 3 with action code 0 instead of a
        // view.
        switch (ContentTypeUtils.ordinal(type)) {
            case 0:
                // Info-style views such as this one are added directly and listen through
                // setInfoEventListener. They do not go through addInteractionView.
                QuestionIntroView componentView = new QuestionIntroView(activity);
                componentView.setInfoEventListener(this);
                componentView.bind("intro", data.getComponentData());
                binding.layoutContent.addView(componentView);
                break;
            case 1:
                // Only the exact value "FILL" selects the typed-blank view. Any other value gets
                // the options view.
                if (data.getFibType().equals("FILL")) {
                    FillInBlankView fillInBlankView = new FillInBlankView(activity);
                    fillInBlankView.bindData("intro", data);
                    addInteractionView(fillInBlankView);
                } else {
                    FillInBlankOptionsView fillInBlankOptionsView = new FillInBlankOptionsView(activity);
                    fillInBlankOptionsView.bindData("intro", data);
                    addInteractionView(fillInBlankOptionsView);
                }
                break;
            case 2:
                McqView mcqView = new McqView(activity);
                mcqView.setLanguage("intro");
                mcqView.bindData("intro", data);
                addInteractionView(mcqView);
                break;
            case 3:
                TrueFalseInteractionView trueFalseInteractionView =
                        new TrueFalseInteractionView(activity);
                trueFalseInteractionView.setLanguage("intro");
                trueFalseInteractionView.bindData(data);
                addInteractionView(trueFalseInteractionView);
                break;
            case 4:
                MatchTheFollowingView matchTheFollowingView = new MatchTheFollowingView(activity);
                matchTheFollowingView.setLanguage("intro");
                matchTheFollowingView.bindData("intro", data);
                addInteractionView(matchTheFollowingView);
                break;
            case 5:
            case 6:
                McqView syncHelper = new McqView(activity);
                syncHelper.setLanguage("intro");
                syncHelper.bindData("intro", data);
                addInteractionView(syncHelper);
                break;
            case 7:
                McqRearrangeView mcqRearrangeView = new McqRearrangeView(activity);
                mcqRearrangeView.setLanguage("intro");
                mcqRearrangeView.bindData("intro", data);
                addInteractionView(mcqRearrangeView);
                break;
            case 8:
                CodeOutputView outputView = new CodeOutputView(activity);
                // CodeOutputView binds InfoContentData, so the type, code, content and output are
                // copied across from the interaction data.
                InfoContentData infoContentData = new InfoContentData();
                infoContentData.setType(data.getType());
                infoContentData.setCode(data.getCode());
                infoContentData.setContent(data.getContent());
                infoContentData.setOutput(data.getOutput());
                outputView.setInfoEventListener(this);
                outputView.setLanguage("intro");
                outputView.bindData("intro", infoContentData);
                binding.layoutContent.addView(outputView);
                break;
            default:
                ((IntroCourseActivity) activity).showFeedbackSheet(3, "text", false, new OnboardingClickListener(this, 0));
                break;
        }
    }

    public final void releaseMediaPlayer() {
        // The old player is stopped before it is released, and a new one always follows.
        // mediaPlayer is therefore non-null when this method returns.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        createMediaPlayer();
    }
}
