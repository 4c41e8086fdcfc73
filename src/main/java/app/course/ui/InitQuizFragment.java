/*
 * Shows the quiz intro screen. It inflates a data-bound layout and fades in the start view. Taps
 * on the start or skip view become events posted on the default EventBus, and whoever subscribes
 * there drives the flow.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;

import base.BaseFragment;
import app.databinding.FragmentInitQuizBinding2;
import app.payload.BundleHolder;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class InitQuizFragment extends BaseFragment {
    public FragmentInitQuizBinding2 binding;

    @Override
    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // initView and onClick both read this binding, so they rely on it being set here first.
        this.binding = (FragmentInitQuizBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_init_quiz, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void initView() {
        this.binding.setClickHandler(this);
        // The start view fades from its layout alpha to fully opaque over 600 ms, after a 500 ms
        // delay. EntranceAnimationListener receives the animation callbacks.
        this.binding.startView.animate().alpha(1.0f).setDuration(600).setStartDelay(500).setInterpolator(new LinearInterpolator()).setListener(new EntranceAnimationListener(this)).start();
    }

    @Override
    public void onClick(View view) {
        FragmentInitQuizBinding2 fragmentInitQuizBinding = this.binding;
        // Views are matched by identity against the binding, and a tap on any other view posts
        // nothing. The skip view posts code 52 and the start view posts code 51.
        if (view == fragmentInitQuizBinding.skipView) {
            EventBus.getDefault().post(new BundleHolder(52));
        } else if (view == fragmentInitQuizBinding.startView) {
            EventBus.getDefault().post(new BundleHolder(51));
        }
    }
}
