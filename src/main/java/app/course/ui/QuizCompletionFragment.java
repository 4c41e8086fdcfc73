/*
 * Shows a quiz result. newInstance packs titles and score numbers into the arguments; initView
 * reads them to pick pass or fail visuals and fade in the next title and action button. Clicks are
 * not handled here but posted as BundleHolder codes on the default EventBus. passed is set in
 * initView and read in onClick, so the action button's event depends on that earlier call. Both
 * methods use binding, which onCreateView assigns.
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

import base.BaseFragment;
import app.databinding.FragmentCoursePsQuizCompletionBinding;
import app.payload.BundleHolder;

import org.greenrobot.eventbus.EventBus;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class QuizCompletionFragment extends BaseFragment {

    public FragmentCoursePsQuizCompletionBinding binding;
    /**
     * Set only in initView when a score is present; otherwise it stays false, so the action button
     * posts the retry code 22.
     */
    public boolean passed = false;

    /**
     * A score of -1 means no score, and initView then hides the score row; currTitle is stored but
     * never read in this class.
     */
    public static QuizCompletionFragment newInstance(String currTitle, String nextTitle,
                                                     int score, int passing, int total) {
        QuizCompletionFragment fragment = new QuizCompletionFragment();

        Bundle bundle = new Bundle();
        bundle.putString("currTitle", currTitle);
        bundle.putString("nextTitle", nextTitle);
        bundle.putInt("score", score);
        bundle.putInt("passing", passing);
        bundle.putInt("total", total);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound buttons; a click on any other view posts
        // nothing.
        if (view == binding.actionButton) {
            if (passed)
                EventBus.getDefault().post(new BundleHolder(21));
            else
                EventBus.getDefault().post(new BundleHolder(22));
        } else if (view == binding.closeButton) {
            EventBus.getDefault().post(new BundleHolder(23));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_ps_quiz_completion,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.closeButton.setImageResource(R.drawable.ic_close_light);
        binding.closeButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.actionButton.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String nextTitle = bundle.getString("nextTitle");
            binding.nextTitleText.setText(nextTitle);

            int score = bundle.getInt("score");
            int passing = bundle.getInt("passing");
            int total = bundle.getInt("total");

            // Example: score 7, passing 7, total 10 shows the scored text with 7 and 10, sets
            // passed (7 >= 7) and posts code 26; score 6 shows the failed image and posts nothing.
            if (score != -1) {
                binding.scoreText.setText(String.format(getString(R.string.text_you_scored),
                        score, total));
                binding.scoreContainer.setVisibility(View.VISIBLE);

                passed = score >= passing;
                if (passed) {
                    binding.resultImage.setImageResource(R.drawable.img_quiz_positive);
                    binding.statusText.setText(getString(R.string.text_quiz_scored));
                    binding.actionButton.setText(getString(R.string.action_ready_to_start));
                    binding.readyHint.setVisibility(View.VISIBLE);

                    EventBus.getDefault().post(new BundleHolder(26));
                } else {
                    binding.resultImage.setImageResource(R.drawable.img_quiz_negative);
                    binding.statusText.setText(getString(R.string.text_quiz_failed));
                    binding.actionButton.setText(getString(R.string.action_start_again));
                    binding.readyHint.setVisibility(View.GONE);
                }
            } else {
                // With no score, passed stays false and the status and button texts keep whatever
                // the layout gives them.
                binding.scoreContainer.setVisibility(View.GONE);
                binding.resultImage.setImageResource(R.drawable.img_quiz_positive);
            }

            // With a next title, the title fades in after 200 ms and the button after 1100 ms, so
            // they appear in sequence; otherwise only the button fades, after 200 ms.
            if (!TextUtils.isEmpty(nextTitle)) {
                binding.nextTitleText.animate().alpha(1F).setDuration(600)
                        .setStartDelay(200).start();
                animateNextButton(true);
            } else {
                animateNextButton(false);
            }
        } else {
            animateNextButton(false);
        }
    }

    /**
     * Fades the action button to full opacity over 600 ms at a linear rate, enabling it when the
     * fade begins rather than at once.
     */
    public final void animateNextButton(boolean hasNext) {
        binding.actionButton.animate().alpha(1F).setDuration(600).setStartDelay(hasNext ? 1100 : 200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.actionButton.setEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }
}
