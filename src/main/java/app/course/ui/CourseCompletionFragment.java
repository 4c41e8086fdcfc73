/*
 * Shows the end-of-topic screen: the finished title, an optional next title and a continue button.
 * The button's label becomes a test or certificate prompt once every course of the language has
 * been visited. Clicks are not handled here but posted as BundleHolder events on the default
 * EventBus. onCreateView must set binding before initData, initView or onClick run, since each of
 * them reads it.
 */
package app.course.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import app.databinding.FragmentCourseCompletionBinding2;
import app.payload.BundleHolder;
import app.ui2.QuizViewModel;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;

import io.realm.RealmQuery;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CourseCompletionFragment extends BaseFragment {
    public FragmentCourseCompletionBinding2 binding;

    /**
     * Fades buttonContinue in over 600 ms, after a delay of 1100 ms when a next title is also
     * fading in and 200 ms otherwise. For example, with a next title the title fades from 200 to
     * 800 ms and the button from 1100 to 1700 ms.
     */
    public final void animateButtons(boolean hasNextTitle) {
        this.binding.buttonContinue.animate().alpha(1.0f).setDuration(600L).setStartDelay(hasNextTitle ? 1100L : 200L).setInterpolator(new LinearInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                // The button is set enabled only when its fade begins, after the start delay.
                CourseCompletionFragment.this.binding.buttonContinue.setEnabled(true);
            }
        }).start();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FragmentCourseCompletionBinding2 fragmentCourseCompletionBinding = this.binding;
        // Views are matched by identity, so clicks from any other view post nothing.
        if (view == fragmentCourseCompletionBinding.buttonContinue) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BundleHolder(21));
        } else if (view == fragmentCourseCompletionBinding.imageClose) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BundleHolder(23));
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        FragmentCourseCompletionBinding2 fragmentCourseCompletionBinding = (FragmentCourseCompletionBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_course_completion, viewGroup, false);
        this.binding = fragmentCourseCompletionBinding;
        return fragmentCourseCompletionBinding.getRoot();
    }

    @Override // app.base.BaseFragment
    public void initData() {
        this.binding.imageClose.setImageResource(R.drawable.ic_close_light);
        this.binding.imageClose.setOnClickListener(this);
    }

    @Override // app.base.BaseFragment
    public void initView() {
        this.binding.buttonContinue.setOnClickListener(this);
        // Event 26 is posted on every view setup, before any argument is read.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BundleHolder(26));
        int languageId = 0;
        String currentTitle = null;
        Bundle arguments = getArguments();
        String nextTitle = null;
        // Without arguments, languageId stays 0 and both titles stay null, which hides layoutNext
        // and skips the Realm check.
        if (arguments != null) {
            currentTitle = arguments.getString("currTitle");
            languageId = arguments.getInt("languageId");
            nextTitle = arguments.getString("nextTitle");
        }
        if (currentTitle != null) {
            this.binding.textCurrentTitle.setText(currentTitle);
        }
        if (nextTitle != null) {
            this.binding.textNextTitle.setText(nextTitle);
        } else {
            this.binding.layoutNext.setVisibility(View.GONE);
        }
        if (languageId != 0) {
            // The QuizViewModel is scoped to the hosting activity, so it is shared with that
            // activity. The query below filters on its position as it stands after
            // selectPosition(languageId).
            QuizViewModel quizViewModel = (QuizViewModel) new ViewModelProvider(this.activity).get(QuizViewModel.class);
            quizViewModel.selectPosition(languageId);
            io.realm.RealmConfiguration configuration = io.realm.Realm.getDefaultConfiguration();
            ModelQuiz quiz = quizViewModel.getQuiz();
            int quizLanguageId = quizViewModel.position;
            io.realm.Realm realm = io.realm.Realm.getInstance(configuration);
            // The Realm instance opened here is closed once the label is set. The query matches
            // courses of this language that are still not visited.
            RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
            query.equalTo("languageId", quizLanguageId);
            query.equalTo("visited", Boolean.FALSE);
            // every course of the language has been visited
            if (query.findAll().size() == 0) {
                if (quizViewModel.getQuiz() != null) {
                    // With a quiz, status 2 gives the certificate label and any other status gives
                    // the start-test label. With no quiz, the certificate label is shown. If
                    // unvisited courses remain, the label is left unchanged.
                    if (quiz.getQuizStatus().intValue() != 2) {
                        this.binding.buttonContinue.setText(R.string.start_test);
                    } else {
                        this.binding.buttonContinue.setText(R.string.get_certificate);
                    }
                } else {
                    this.binding.buttonContinue.setText(R.string.get_certificate);
                }
            }
            realm.close();
        }
        // An empty but non-null nextTitle keeps layoutNext visible, yet skips its fade and uses
        // the short button delay.
        if (!TextUtils.isEmpty(nextTitle)) {
            this.binding.textNextTitle.animate().alpha(1.0f).setDuration(600L).setStartDelay(200L).start();
            animateButtons(true);
            return;
        }
        animateButtons(false);
    }
}
