/*
 * Inflates the first onboarding page through data binding and keeps the binding in a public field,
 * so the host can reach its views. It adds no behaviour of its own.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentOnBoardingStartBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Page 0 of the first-run pager, over the first page's animation. */
public class OnBoardingWelcomeFragment extends Fragment {

    public FragmentOnBoardingStartBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the pager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_start, container, false);
        return binding.getRoot();
    }
}
