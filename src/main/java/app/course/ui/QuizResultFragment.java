/*
 * Shows the outcome of a finished quiz and reports it over the default EventBus. newInstance packs
 * score, passing and total into the arguments. initView reads them, fills in the score and
 * percentage, picks the passed or failed layout, background, animation and button label, and posts
 * the result. onClick then posts the next step, which depends on whether the quiz was passed.
 */
package app.course.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import base.BaseFragment;
import app.databinding.FragmentQuizResultBinding;
import app.payload.BundleHolder;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class QuizResultFragment extends BaseFragment {

    /**
     * Set in initView from the arguments and read by onClick. It stays false when there are no
     * arguments, so the button then acts as a retry.
     */
    public boolean passed = false;
    public FragmentQuizResultBinding binding;

    public static QuizResultFragment newInstance(int score, int passingScore, int totalQuestions) {
        QuizResultFragment quizResultFragment = new QuizResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("score", score);
        bundle.putInt("passing", passingScore);
        bundle.putInt("total", totalQuestions);
        quizResultFragment.setArguments(bundle);
        return quizResultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding.setClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int score = bundle.getInt("score", 0);
            // The fallbacks 0, 9 and 12 apply only when a key is missing, and newInstance always
            // writes all three keys.
            int passingScore = bundle.getInt("passing", 9);
            int totalQuestions = bundle.getInt("total", 12);

            binding.textScore.setText(String.format(getString(R.string.you_have_scored), score, totalQuestions));
            // Integer percentage, truncated. A score of 9 out of 12 gives 900 / 12 = 75, shown as
            // 75%, and a score of 10 gives 1000 / 12 = 83.
            binding.textPercentage.setText(String.format(Locale.getDefault(), "%d%%", score * 100 / totalQuestions));
            // A score equal to passingScore passes, so 9 against the default mark of 9 is a pass.
            passed = score >= passingScore;

            if (passed) {
                binding.layoutBackground.setBackgroundResource(R.drawable.drawable_gradient_green);
                binding.animationView.setAnimation(R.raw.quiz_pass);
                binding.layoutPassed.setVisibility(View.VISIBLE);
                binding.btnAction.setText(R.string.get_your_certificate);
                // Only an exact score of 12 shows the full-marks message, even if totalQuestions
                // is not 12. Any other passing score shows the retake option instead.
                if (score == 12) {
                    binding.textPassedMessage.setText(getString(R.string.passed_test_100));
                } else {
                    binding.layoutRetakeOption.setVisibility(View.VISIBLE);
                }
            } else {
                binding.layoutBackground.setBackgroundResource(R.drawable.drawable_gradient_orange1);
                binding.animationView.setAnimation(R.raw.quiz_fail);
                binding.layoutFailed.setVisibility(View.VISIBLE);
                binding.btnAction.setText(R.string.retry);
            }

            // The result goes out as a BundleHolder with code 26. Its extras are the arguments
            // bundle itself, now holding quizStatus and quizScore alongside score, passing and
            // total.
            BundleHolder bundleHolder = new BundleHolder(26);
            // 2 when passed, 1 when failed
            bundle.putInt("quizStatus", passed ? 2 : 1);
            bundle.putInt("quizScore", score);
            bundleHolder.extras = bundle;
            EventBus.getDefault().post(bundleHolder);
        }

        // The action button fades to full alpha over 600 ms after a 500 ms delay, and is made
        // VISIBLE only when the fade ends.
        binding.btnAction.animate().alpha(1.0f)
                .setDuration(600)
                .setStartDelay(500)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        binding.btnAction.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                }).start();
    }

    @Override
    public void onClick(View view) {
        // A failed btnAction click and a flRetake click both post code 22, while a passed
        // btnAction click posts code 23.
        if (view.getId() == R.id.btnAction) {
            if (passed) {
                EventBus.getDefault().post(new BundleHolder(23));
            } else {
                EventBus.getDefault().post(new BundleHolder(22));
            }
        } else if (view.getId() == R.id.flRetake) {
            EventBus.getDefault().post(new BundleHolder(22));
        }
    }
}
