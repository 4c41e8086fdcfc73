/*
 * Fragment that inflates the coming-soon layout through data binding and wires its button to a
 * ClickHandler built on the fragment itself.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.common.ClickHandler;
import app.databinding.FragmentComingSoonBinding;

import base.BaseFragment;

public class ComingSoonFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView; initView dereferences it, so initView relies on the view having been
     * inflated first.
     */
    public FragmentComingSoonBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_coming_soon, container, false);

        return binding.getRoot();
    }

    /**
     * Nothing to load for this screen, so the hook is left empty.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.button.setOnClickListener(new ClickHandler(this));
    }
}
