/*
 * Inflates the onboarding page layout with data binding and keeps the binding in a public field
 * for other code; the field stays null until onCreateView runs.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentOnBoardingBinding2;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Pages 1 to 3 of the first-run pager ("position"); the page's animation plays on the activity behind it. */
public class OnBoardingFragment extends Fragment {

    public FragmentOnBoardingBinding2 binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        return binding.getRoot();
    }
}
