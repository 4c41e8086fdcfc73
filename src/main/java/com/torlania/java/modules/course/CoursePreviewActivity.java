/*
 * Runs a swipeable, preview-only walk through one subtopic's screens, with a button that leads to
 * the pro screen. initView loads the language being studied, the subtopic named by the intent
 * extras and the step indicator, then shows the first screen. Every touch also goes to a
 * GestureDetector: a left fling calls showNextScreen, and a right fling rewinds currentIndex so
 * that the same call lands one screen back. showCurrentScreen builds a view for the entry at
 * currentIndex, and showInteraction adds it to layoutContent with isPreview set. currentIndex,
 * skipFirstStep, isForward and isBusy are shared by the navigation methods and the swipe listener.
 */
package com.torlania.java.modules.course;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import base.BaseActivity;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import app.common.AppPrefs;

import content.ContentTypeUtils;

import app.course.ui.LastPageAnimationListener;
import app.course.ui.PageAnimationListener;

import app.databinding.ActivityCoursePreviewLearnBinding;

import app.util.ImageLoader;

import app.util.GlideRequestManager;

import app.course.info.CodeOutputView;
import app.course.info.CodeStepView;
import app.course.info.InfoContentView;
import app.course.info.QuestionIntroView;

import app.interaction.FillInBlankOptionsView;
import app.interaction.FillInBlankRunView;
import app.interaction.FillInBlankView;
import app.interaction.McqRearrangeView;
import app.interaction.McqView;
import app.interaction.MatchTheFollowingView;
import app.interaction.TrueFalseInteractionView;

import io.realm.RealmQuery;
import io.realm.Realm;

import app.lesson.view.InteractiveView;

import app.data.realm.CourseRepository;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CoursePreviewActivity extends BaseActivity {

    /**
     * Used as the step indicator's count until the subtopic's screen count is known.
     */
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Selects the page animation: true (set by a right swipe) loads R.anim.enter and false (set by
     * a left swipe) loads R.anim.exit.
     */
    public boolean isForward = false;
    /**
     * While true, every fling is consumed but moves nothing.
     */
    public boolean isBusy = false;
    /**
     * Changes how far back a right swipe rewinds and whether a left swipe on the last screen runs
     * the closing animation; showNextScreen resets it to false.
     */
    public boolean skipFirstStep;
    /**
     * Index of the shown screen; -1 means none yet, so the first showNextScreen moves it to 0.
     */
    public int currentIndex = -1;
    /**
     * Highest index reached so far. It is raised in showNextScreen and never lowered by a backward
     * swipe.
     */
    public int furthestIndex = -1;
    public ActivityCoursePreviewLearnBinding binding;
    public ModelSubtopic subtopic;
    public CourseRepository subtopicDao;
    public String language = null;
    public String topicUri;
    public GestureDetector gestureDetector;
    public ModelLanguage currentLanguage;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch before child views get it, so a fling is still caught over
        // content views that consume touches; the event then continues to super as usual.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_preview_learn);
        // Starts at zero and is set to the real count once the subtopic is loaded.
        binding.stepIndicator.setCount(DEFAULT_VALUE);
        // Finds the language to show. It prefers the one flagged pursuing; if none is flagged, it
        // promotes the first one flagged learning to pursuing.
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.checkIfValid();
        RealmQuery<ModelLanguage> pursuingQuery = new RealmQuery<>(realm, ModelLanguage.class);
        pursuingQuery.equalTo("pursuing", Boolean.TRUE);
        ModelLanguage learningLanguage = pursuingQuery.findFirst();
        if (learningLanguage != null) {
            // copyFromRealm makes a detached copy, so currentLanguage stays usable after
            // realm.close below.
            learningLanguage = realm.copyFromRealm(learningLanguage);
        } else {
            // The fallback path writes the pursuing flag, so it runs in a transaction. The commit
            // happens even when no learning language is found.
            realm.beginTransaction();
            realm.checkIfValid();
            RealmQuery<ModelLanguage> learningQuery = new RealmQuery<>(realm, ModelLanguage.class);
            learningQuery.equalTo("learning", Boolean.TRUE);
            learningLanguage = learningQuery.findFirst();
            if (learningLanguage != null) {
                learningLanguage.setPursuing(true);
                realm.copyToRealm(learningLanguage);
                learningLanguage = realm.copyFromRealm(learningLanguage);
            }
            realm.commitTransaction();
        }
        realm.close();
        this.currentLanguage = learningLanguage;
        // No icon is loaded when neither query found a language, which leaves currentLanguage
        // null.
        if (currentLanguage != null) {
            ((GlideRequestManager) ImageLoader.withActivity(this))
                    .asDrawable()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .load(currentLanguage.getIcon())
                    .into(binding.ivLanguage);
        }

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // The blur samples the activity's content root and uses the window background as its clear
        // colour. It is configured here but left disabled and hidden.
        BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(rootView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 5f;
        binding.blurView.setBlurEnabled(false);
        binding.blurView.setVisibility(View.GONE);
        binding.animationView.setAnimation(R.raw.unlocked);
        // Resets the unlock animation to a stopped state with the unlocked image hidden.
        initLottie(binding);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            language = bundle.getString("language");
            topicUri = bundle.getString("topicUriKey");
            String topicTitle = bundle.getString("currTitle");
            binding.tvTitle.setText(topicTitle);
            // The subtopic is looked up by the URI passed in the extras. If it is missing, the
            // screen keeps a title and an empty content area.
            subtopicDao = new CourseRepository(Realm.getDefaultConfiguration());
            subtopic = subtopicDao.getSubtopicByUri(topicUri);
            if (subtopic != null && subtopic.getModelScreensContent() != null) {
                // One more step than there are screens; the extra step is selected by a left swipe
                // on the last screen.
                binding.stepIndicator.setCount(subtopic.getModelScreensContent().size() + 1);
            }
            // Content is shown, here and on any swipe, only when subtopicType maps to 1.
            if (subtopic != null && ContentTypeUtils.subtopicType(subtopic.getType()) == 1) {
                showNextScreen();
            }

        }
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());

        // Changes the button text when trial mode is off. Either way the button opens the pro
        // screen.
        if (!AppPrefs.isTrialPeriodEnabled()) {
            binding.btnStartTrial.setText(getString(R.string.unlock_entire_course));
        }

        binding.ivClose.setOnClickListener(this);
        binding.btnStartTrial.setOnClickListener(this);
    }

    /**
     * Leaves the Lottie view idle: the unlocked image is hidden, any running animation is
     * cancelled and hardware layering is dropped.
     */
    private void initLottie(final ActivityCoursePreviewLearnBinding binding) {
        LottieAnimationView lottieAnimationView = binding.animationView;

        binding.imageUnlocked.setVisibility(View.GONE);

        lottieAnimationView.cancelAnimation();

        lottieAnimationView.setLayerType(View.LAYER_TYPE_NONE, null);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.btnStartTrial:
                // Opens the pro screen with this preview as the source and the current language,
                // then closes the preview.
                openProScreen("Preview", language, "Normal", null);
                finish();
                break;
        }
    }

    /**
     * Quiz views are put in non-quiz mode before they are added, so they display without being
     * scored as a quiz.
     */
    public final void addQuizView(InteractiveView interactiveView) {
        interactiveView.setQuiz(false);
        binding.layoutContent.addView(interactiveView);
    }

    /**
     * Show the next screen content.
     */
    public final void showNextScreen() {

        // Does nothing on the last screen. For example, with 4 screens it stops once currentIndex
        // reaches 3; the left-swipe handler covers the step past that.
        if (currentIndex < subtopic.getModelScreensContent().size() - 1) {
            currentIndex++;

            if (currentIndex > furthestIndex) {
                furthestIndex = currentIndex;
            }

            skipFirstStep = false;
            // If a page is already shown, it is animated out and the PageAnimationListener gets
            // the animation's callbacks. With no page yet, the new screen is built at once.
            if (binding.layoutContent.getChildCount() > 0) {
                Animation animEnterExit = AnimationUtils.loadAnimation(this, isForward ? R.anim.enter : R.anim.exit);
                animEnterExit.setDuration(500);
                PageAnimationListener pageAnimationListener = new PageAnimationListener(this);
                animEnterExit.setAnimationListener(pageAnimationListener);
                binding.layoutContent.getChildAt(0).startAnimation(animEnterExit);
            } else {
                showCurrentScreen();
            }
            // The indicator moves at once, even while the old page is still animating out.
            binding.stepIndicator.setSelection(currentIndex);
        }
    }

    /**
     * Show the current screen content.
     * Call to reset the current screen.
     */
    public final void showCurrentScreen() {

        // Clears the old page, so layoutContent holds only the screen for currentIndex.
        binding.layoutContent.removeAllViews();

        if (subtopic.getModelScreensContent() != null && subtopic.getModelScreensContent().size() > 0
        ) {
            // Screen entries take priority; the practice lists below are used only when the
            // subtopic has no screen entries.
            ModelScreensContent screensContent = subtopic.getModelScreensContent().get(currentIndex);

            if (screensContent != null) {
                if (screensContent.getInfoContentData() != null && screensContent.getInfoContentData().size() > 0) {

                    // Only the first info item of a screen decides which view is built.
                    InfoContentData infoContentData = screensContent.getInfoContentData().get(0);

                    if (infoContentData != null) {
                        int contentType = ContentTypeUtils.infoType(infoContentData.getType());
                        switch (ContentTypeUtils.ordinal(contentType)) {
                            // Ordinal 9 adds a CodeOutputView, and after the break it also adds
                            // the CodeStepView below.
                            case 9:
                                CodeOutputView codeOutputView = new CodeOutputView(this);
                                codeOutputView.isPreview = true;
                                codeOutputView.bindData(language, infoContentData);
                                binding.layoutContent.addView(codeOutputView);
                                break;
                            // Ordinal 10 breaks out and gets only the CodeStepView.
                            case 10:
                                break;
                            // Ordinal 11 returns with the content area left empty.
                            case 11:
                                return;
                            // All other ordinals bind the whole screen entry to an InfoContentView
                            // and return before the CodeStepView is built.
                            default:
                                InfoContentView infoContentView = new InfoContentView(this);
                                infoContentView.isPreview = true;
                                infoContentView.bind(language, screensContent);
                                binding.layoutContent.addView(infoContentView);
                                return;
                        }
                        CodeStepView codeStepView = new CodeStepView(this);
                        codeStepView.isPreview = true;
                        codeStepView.bindData(language, infoContentData);
                        binding.layoutContent.addView(codeStepView);
                    }

                } else {
                    // A screen with no info items falls back to its interaction data, if it has
                    // any.
                    if (screensContent.getInteractionContentData() != null) {
                        int type = ContentTypeUtils.interactionType(screensContent.getInteractionContentData().getType());
                        showInteraction(screensContent.getInteractionContentData(), type);
                    }
                }
            }
        } else if (subtopic.getPsContentData() != null && subtopic.getPsContentData().size() > 0) {
            InteractionContentData data = subtopic.getPsContentData().get(currentIndex);
            if (data != null) {
                int type = ContentTypeUtils.interactionType(data.getType());
                showInteraction(data, type);
            }
        } else if (subtopic.getPsQuizContentData() != null && subtopic.getPsQuizContentData().size() > 0) {
            InteractionContentData data = subtopic.getPsQuizContentData().get(currentIndex);
            if (data != null) {
                int type = ContentTypeUtils.interactionType(data.getType());
                showInteraction(data, type);
            }
        }
    }

    public final void showInteraction(InteractionContentData data, int type) {
        // Ordinals 0 and 8 add their view directly; every other handled ordinal goes through
        // addQuizView. Unknown ordinals add nothing.
        switch (ContentTypeUtils.ordinal(type)) {
            case 0:
                QuestionIntroView questionIntroView = new QuestionIntroView(this);
                questionIntroView.isPreview = true;
                questionIntroView.bind(language, data.getComponentData());
                binding.layoutContent.addView(questionIntroView);
                break;
            case 1:
                // fibType "FILL" gives typed blanks and any other value gives blanks with options.
                // A null fibType throws here.
                if (data.getFibType().equals("FILL")) {
                    FillInBlankView fillInBlankView = new FillInBlankView(this);
                    fillInBlankView.isPreview = true;
                    fillInBlankView.bindData(language, data);
                    addQuizView(fillInBlankView);
                } else {
                    FillInBlankOptionsView fillInBlankOptionsView = new FillInBlankOptionsView(this);
                    fillInBlankOptionsView.isPreview = true;
                    fillInBlankOptionsView.bindData(language, data);
                    addQuizView(fillInBlankOptionsView);
                }
                break;
            case 2:
                FillInBlankRunView fillInBlankRunView = new FillInBlankRunView(this);
                fillInBlankRunView.isPreview = true;
                fillInBlankRunView.setLanguage(language);
                fillInBlankRunView.bindData(language, data);
                addQuizView(fillInBlankRunView);
                break;
            case 3:
                TrueFalseInteractionView trueFalseInteractionView = new TrueFalseInteractionView(this);
                trueFalseInteractionView.isPreview = true;
                trueFalseInteractionView.setLanguage(language);
                trueFalseInteractionView.bindData(data);
                addQuizView(trueFalseInteractionView);
                break;
            case 4:
                MatchTheFollowingView matchTheFollowingView = new MatchTheFollowingView(this);
                matchTheFollowingView.isPreview = true;
                matchTheFollowingView.setLanguage(language);
                matchTheFollowingView.bindData(language, data);
                addQuizView(matchTheFollowingView);
                break;
            case 5:
            case 6:
                McqView mcqView = new McqView(this);
                mcqView.isPreview = true;
                mcqView.setLanguage(language);
                mcqView.bindData(language, data);
                addQuizView(mcqView);
                break;
            case 7:
                McqRearrangeView mcqRearrangeView = new McqRearrangeView(this);
                mcqRearrangeView.isPreview = true;
                mcqRearrangeView.setLanguage(language);
                mcqRearrangeView.bindData(language, data);
                addQuizView(mcqRearrangeView);
                break;
            case 8:
                CodeOutputView codeOutputView = new CodeOutputView(this);
                codeOutputView.isPreview = true;
                // The interaction's type, code, content and output are copied into a new
                // InfoContentData, so CodeOutputView gets the same input it gets for info screens.
                InfoContentData codeOutputData = new InfoContentData();
                codeOutputData.setType(data.getType());
                codeOutputData.setCode(data.getCode());
                codeOutputData.setContent(data.getContent());
                codeOutputData.setOutput(data.getOutput());
                codeOutputView.setLanguage(language);
                codeOutputView.bindData(language, codeOutputData);
                binding.layoutContent.addView(codeOutputView);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Turns horizontal flings into screen moves. A right fling goes back one screen and a left
     * fling goes forward, or to the closing step on the last screen.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum horizontal distance in pixels. The velocity limit below is in pixels per second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 50;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // The first event can be null when the gesture's down event was not seen, so such
            // flings are ignored.
            if (e1 != null && e2 != null) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // Mostly vertical flings are ignored. For example, diffX -150, diffY 30 and
                // velocityX -400 pass every check and count as a left swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            // On swipe right
                            if (!isBusy) {
                                isForward = true;
                                // Rewinds far enough that showNextScreen's increment lands one
                                // screen back. With skipFirstStep false and currentIndex 3,
                                // newOffset is 1 and showNextScreen shows index 2.
                                int newOffset = Math.max(-1, currentIndex - (skipFirstStep ? 1 : 2));
                                // Stops at the start: with skipFirstStep false and currentIndex 0,
                                // newOffset is max(-1, -2) = -1 and -1 + 1 equals 0, so nothing
                                // changes. With skipFirstStep true, the index drops by one and
                                // showNextScreen brings back the same screen.
                                if (currentIndex != newOffset + (skipFirstStep ? 0 : 1)) {
                                    currentIndex = newOffset;
                                    if (subtopic != null && ContentTypeUtils.subtopicType(subtopic.getType()) == 1) {
                                        showNextScreen();
                                    }
                                }
                            }
                        } else {
                            // On swipe left
                            if (!isBusy) {
                                isForward = false;

                                // Not yet at the last screen, so this is a normal forward step.
                                if (subtopic != null && currentIndex < subtopic.getModelScreensContent().size() - 1) {
                                    if (ContentTypeUtils.subtopicType(subtopic.getType()) == 1) {
                                        showNextScreen();
                                    }
                                } else if (subtopic != null) {
                                    // On the last screen, the indicator moves to the extra step,
                                    // and the page animates out with a LastPageAnimationListener
                                    // in place of a new screen.
                                    if (!skipFirstStep) {
                                        binding.stepIndicator.setSelection(currentIndex + 1);
                                        Animation animEnterExit = AnimationUtils.loadAnimation(CoursePreviewActivity.this, isForward ? R.anim.enter : R.anim.exit);
                                        animEnterExit.setDuration(500);
                                        LastPageAnimationListener pageAnimationListener = new LastPageAnimationListener(CoursePreviewActivity.this);
                                        animEnterExit.setAnimationListener(pageAnimationListener);
                                        // With no page shown, the empty container itself runs the
                                        // animation, so the listener still gets its callbacks.
                                        View page = binding.layoutContent.getChildCount() > 0 ? binding.layoutContent.getChildAt(0) : binding.layoutContent;
                                        page.startAnimation(animEnterExit);
                                    }
                                }
                            }
                        }
                        // Any horizontal fling past both limits is reported as handled, even when
                        // isBusy blocked the move.
                        result = true;

                    }
                }
            }
            return result;
        }
    }

}
