/*
 * Runs a quiz over a list of interaction items passed in the fragment arguments, showing one
 * question at a time. initView reads the list, sets the pass mark and total on first setup, and
 * calls showNextQuestion. That method advances currentIndex, updates the page indicator, and
 * either animates the old view out or loads the new one directly. loadCurrentQuestion then builds
 * the view that matches the item's type. Answers come back through listener callbacks, which show
 * a feedback sheet and set advancePending; onCompleted moves on when that flag is set. After the
 * last item, finishQuiz posts the score, pass mark and total on the default EventBus.
 */
package app.course.ui;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.custom.view.PageIndicatorQuizView;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.modules.course.QuizActivity;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import base.BaseFragment;
import content.ContentTypeUtils;
import app.databinding.FragmentQuizBinding2;
import app.info.InfoEventListener;
import app.lesson.view.InteractionEventListener;
import app.lesson.view.InteractiveView;
import app.interaction.FillInBlankView;
import app.interaction.FillInBlankOptionsView;
import app.interaction.FillInBlankRunView;
import app.interaction.TrueFalseInteractionView;
import app.interaction.MatchTheFollowingView;
import app.interaction.McqView;
import app.interaction.McqRearrangeView;
import app.course.info.CodeOutputView;
import app.course.info.QuestionIntroView;
import app.util.CompletionHandler;
import app.payload.BundleHolder;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class QuizFragment extends BaseFragment implements InfoEventListener, InteractionEventListener, PageIndicatorQuizView.OptionSelectionListener {
    public static final int ZERO = 0;
    public FragmentQuizBinding2 binding;
    /**
     * Set to true once a question list is loaded. Each interaction view receives it as its quiz
     * flag, and each feedback sheet receives it too.
     */
    public boolean canAnswer = false;
    /**
     * Only onTextEntered increments this, and only while canAnswer is true.
     */
    public int correctCount = 0;
    /**
     * -1 means no question has been shown yet. showNextQuestion raises it to 0 for the first item,
     * and initView checks for -1 to decide whether first-time setup is needed.
     */
    public int currentIndex = -1;
    /**
     * This is the largest index reached so far. It only grows and feeds the page indicator's
     * counter.
     */
    public int highestIndex = -1;
    /**
     * This flag gates onCompleted: while it is true, a completion moves on to the next question.
     */
    public boolean advancePending = false;
    public String language = null;
    /**
     * Holds the elapsedRealtime of the last accepted tap, which isTooSoon compares against.
     */
    public long lastClickTime = 0;
    public MediaPlayer mediaPlayer;
    public List<InteractionContentData> questions;
    /**
     * The pass mark and total are both set once in initView and sent out by finishQuiz.
     */
    public int passingScore = 0;
    public int totalQuestions = 0;

    @Override
    public void onCompleted() {
        // Without a pending advance, a completion is ignored. With one, canAnswer is set back to
        // true before advancing.
        if (this.advancePending) {
            this.canAnswer = true;
            showNextQuestion();
        }
    }

    @Override
    public void onHighlight(HighlightData highlightData) {
    }

    @Override
    public void onInfo(String str) {
    }

    @Override
    public void onAnswerSelected(String str) {
        // A tap within one second of the last accepted one is dropped entirely: no sheet is shown
        // and no state changes.
        if (!isTooSoon()) {
            ((QuizActivity) this.activity).showFeedbackSheet(4, str, this.canAnswer, new BackClickListener(this, 0));
            // The next completion advances only if the sheet was shown while canAnswer was true,
            // because advancePending copies that value.
            this.advancePending = this.canAnswer;
        }
    }

    @Override
    public void onWarning(String str) {
    }

    @Override
    public void onTextEntered(String str) {
        if (!isTooSoon()) {
            // Each accepted call adds one to correctCount while canAnswer holds.
            if (this.canAnswer) {
                this.correctCount++;
            }
            ((QuizActivity) this.activity).showFeedbackSheet(3, str, this.canAnswer, new BackClickListener(this, 1));
            // Unlike onAnswerSelected, this always arms the advance, whatever canAnswer is.
            this.advancePending = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_quiz, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Within this class, the player is only created by setupMediaPlayer from onPause. The null
        // check covers a fragment destroyed before any pause.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // The released player is dropped, so later use never touches a released instance.
        this.mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // The released player is replaced with a fresh, unprepared one.
        setupMediaPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        this.binding.imageBack.setImageResource(R.drawable.ic_back_light);
        this.binding.imageBack.setOnClickListener(new BackClickListener(this, 3));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        this.binding.pageIndicator.setOnIndicatorEventListener(this);
        // Without arguments or without a questionList, nothing is shown and canAnswer stays false.
        if (getArguments() != null) {
            this.language = getArguments().getString("language");
            this.questions = getArguments().getParcelableArrayList("questionList");
            this.advancePending = true;
            List<InteractionContentData> list = this.questions;
            if (list != null) {
                this.canAnswer = true;
                this.binding.pageIndicator.setClickable(false);
                // This setup runs only while currentIndex is still -1, so the pass mark and total
                // are set once per fragment instance.
                if (this.currentIndex == -1) {
                    // The indicator gets the last valid index: 10 questions give 9, so the counter
                    // later reads n/10. The pass mark below rounds up, so 10 questions need 7 and
                    // 9 questions need ceil(6.3) = 7.
                    this.binding.pageIndicator.setLastIndex(this.questions.size() - 1);
                    // 70% of the questions are needed to pass
                    this.passingScore = (int) Math.ceil(((double) this.questions.size()) * 0.7d);
                    this.totalQuestions = this.questions.size();
                }
                showNextQuestion();
            }
        }
    }

    /**
     * Every interactive view is wired back to this fragment and given its quiz flag before it
     * joins the container.
     */
    public final void addInteractionView(InteractiveView interactiveView) {
        interactiveView.setInteractionEventListener(this);
        interactiveView.setQuiz(this.canAnswer);
        this.binding.layoutContainer.addView(interactiveView);
    }

    /**
     * currentIndex only moves forward here. Once it equals the last index, the next call finishes
     * the quiz instead. With 3 questions, successive calls move it from -1 to 0, 1 and 2, and the
     * fourth call posts the result.
     */
    public final void showNextQuestion() {
        int i = this.currentIndex;
        if (i < this.questions.size() - 1) {
            int i2 = i + 1;
            this.currentIndex = i2;
            if (i2 > this.highestIndex) {
                this.highestIndex = i2;
            }
            PageIndicatorQuizView pageIndicatorQuizView = this.binding.pageIndicator;
            int i3 = this.highestIndex;
            // The indicator is updated only when its own index differs. Its counter shows
            // highestIndex + 1 over lastIndex + 1, for example 3/10 on reaching index 2 of 10.
            if (pageIndicatorQuizView.currentIndex != i2) {
                // maxReachedIndex follows the new index only when that index is at least the
                // highest index reached.
                if (i2 >= i3) {
                    pageIndicatorQuizView.maxReachedIndex = i2;
                }
                pageIndicatorQuizView.counterText.setText(String.format(Locale.getDefault(), "%s/%s", Integer.valueOf(i3 + 1), Integer.valueOf(pageIndicatorQuizView.lastIndex + 1)));
                pageIndicatorQuizView.currentIndex = i2;
                pageIndicatorQuizView.refresh();
            }
            // Animate the current question out before showing the next one
            if (this.binding.layoutContainer.getChildCount() > 0) {
                // QuizAnimationListener calls loadCurrentQuestion when this 500 ms animation ends.
                // An empty container, as on the first question, skips the animation.
                Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.exit);
                loadAnimation.setDuration(500);
                loadAnimation.setAnimationListener(new QuizAnimationListener(this));
                this.binding.layoutContainer.getChildAt(0).startAnimation(loadAnimation);
            } else {
                loadCurrentQuestion();
            }
        } else {
            finishQuiz();
        }
    }

    public final void finishQuiz() {
        // The event carries code 25, with the result under the extras keys score, passing and
        // total.
        BundleHolder bundleHolder = new BundleHolder(25);
        Bundle bundle = new Bundle();
        bundle.putInt("score", this.correctCount);
        bundle.putInt("passing", this.passingScore);
        bundle.putInt("total", this.totalQuestions);
        bundleHolder.extras = bundle;
        EventBus.getDefault().post(bundleHolder);
    }

    // Ignores taps that follow the previous one within a second
    public final boolean isTooSoon() {
        // For example, with taps at 5000 ms and 5600 ms, the second tap is rejected and
        // lastClickTime stays 5000. A tap at 6000 ms is then accepted, because 1000 is not below
        // 1000.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return true;
        }
        // Only accepted taps update the timestamp, so rapid repeated taps do not extend the wait.
        this.lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public final void loadCurrentQuestion() {
        // The previous view is removed first, so each load starts from an empty container.
        this.binding.layoutContainer.removeAllViews();
        List<InteractionContentData> list = this.questions;
        if (list != null && list.size() > 0) {
            // currentIndex must already be a valid index here. showNextQuestion only advances it
            // while it is below the last index.
            InteractionContentData interactionContentData = this.questions.get(this.currentIndex);
            if (interactionContentData != null) {
                // ContentTypeUtils maps the type string to an ordinal, and the branches below key
                // on that ordinal rather than on the raw string.
                switch (ContentTypeUtils.ordinal(ContentTypeUtils.interactionType(interactionContentData.getType()))) {
                    // Ordinals 0 and 8 build display views added directly to the container, not
                    // through addInteractionView. Ordinal 0 sets this fragment as its info
                    // listener, and ordinal 8 sets no listener.
                    case 0:
                        QuestionIntroView questionIntroView = new QuestionIntroView(this.activity);
                        questionIntroView.setInfoEventListener(this);
                        questionIntroView.bind(this.language, interactionContentData.getComponentData());
                        this.binding.layoutContainer.addView(questionIntroView);
                        break;
                    case 1:
                        // Ordinal 1 chooses between two views by fibType: exactly FILL gives
                        // FillInBlankView, and any other value gives FillInBlankOptionsView.
                        if (interactionContentData.getFibType().equals("FILL")) {
                            FillInBlankView fillInBlankView = new FillInBlankView(this.activity);
                            fillInBlankView.bindData(this.language, interactionContentData);
                            addInteractionView(fillInBlankView);
                            break;
                        }
                        FillInBlankOptionsView fillInBlankOptionsView = new FillInBlankOptionsView(this.activity);
                        fillInBlankOptionsView.bindData(this.language, interactionContentData);
                        addInteractionView(fillInBlankOptionsView);
                        break;
                    case 2:
                        FillInBlankRunView fillInBlankRunView = new FillInBlankRunView(this.activity);
                        fillInBlankRunView.setLanguage(this.language);
                        fillInBlankRunView.bindData(this.language, interactionContentData);
                        addInteractionView(fillInBlankRunView);
                        break;
                    case 3:
                        TrueFalseInteractionView trueFalseInteractionView = new TrueFalseInteractionView(this.activity);
                        trueFalseInteractionView.setLanguage(this.language);
                        trueFalseInteractionView.bindData(interactionContentData);
                        addInteractionView(trueFalseInteractionView);
                        break;
                    case 4:
                        MatchTheFollowingView matchTheFollowingView = new MatchTheFollowingView(this.activity);
                        matchTheFollowingView.setLanguage(this.language);
                        matchTheFollowingView.bindData(this.language, interactionContentData);
                        addInteractionView(matchTheFollowingView);
                        break;
                    // Ordinals 5 and 6 share the same multiple-choice view.
                    case 5:
                    case 6:
                        McqView mcqView = new McqView(this.activity);
                        mcqView.setLanguage(this.language);
                        mcqView.bindData(this.language, interactionContentData);
                        addInteractionView(mcqView);
                        break;
                    case 7:
                        McqRearrangeView mcqRearrangeView = new McqRearrangeView(this.activity);
                        mcqRearrangeView.setLanguage(this.language);
                        mcqRearrangeView.bindData(this.language, interactionContentData);
                        addInteractionView(mcqRearrangeView);
                        break;
                    case 8:
                        CodeOutputView codeOutputView = new CodeOutputView(this.activity);
                        // CodeOutputView takes InfoContentData, so type, code, content and output
                        // are copied across from the interaction item.
                        InfoContentData infoContentData = new InfoContentData();
                        infoContentData.setType(interactionContentData.getType());
                        infoContentData.setCode(interactionContentData.getCode());
                        infoContentData.setContent(interactionContentData.getContent());
                        infoContentData.setOutput(interactionContentData.getOutput());
                        codeOutputView.setLanguage(this.language);
                        codeOutputView.bindData(this.language, infoContentData);
                        this.binding.layoutContainer.addView(codeOutputView);
                        break;
                    default:
                        ((QuizActivity) this.activity).showFeedbackSheet(3, "text", this.canAnswer, new BackClickListener(this, 2));
                        break;
                }
            }
        }
    }

    /**
     * Creates a fresh player that starts playback once prepared, reports completion through
     * CompletionHandler and sends errors to the shared MediaErrorListener instance. No data source
     * is set here, so nothing plays until one is set and prepared.
     */
    public final void setupMediaPlayer() {
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnCompletionListener(new CompletionHandler(this));
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        this.mediaPlayer.setOnErrorListener(MediaErrorListener.instance);
    }
}
