package com.torlania.java.modules.signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.ActivitySignUpBinding;
import app.signup.LoginFragment;
import app.signup.SignInFragment;
import app.signup.SignUpEmailFragment;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.ProgressSyncActivity;
import runnables.DispatchRunnable;
import app.payload.StringHolder;
import base.BaseActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Sign-up and sign-in host (extras "skip.status", "source", handed to the sign-in chooser). The
 * screens' events switch between the chooser, email login (10) and email sign-up (11, or 40 to
 * complete a social profile); 14 goes back; a finished sign-up (20) or login (30), or a skip (12),
 * ends the screen: with a result when it was started for one, else on to the home screen (after
 * a login, through the progress restore).
 */
public class SignUpActivity extends BaseActivity {

    private static final long SWITCH_PAUSE_MS = 500;

    public ActivitySignUpBinding binding;
    /** True while a screen switch is under way; runnables.DispatchRunnable clears it. */
    public boolean isBusy;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            Fragment fragment = new SignInFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "SignInFragment")
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** Facebook login reports to this activity; the sign-in chooser reads the result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && "SignInFragment".equals(fragment.getTag())) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder event) {
        switch (event.index) {
            case 12:
            case 20:
            case 30:
                finishSignUp(event.index);
                return;
        }
        // A second tap while a screen switch runs is dropped.
        if (isBusy) {
            return;
        }
        switch (event.index) {
            case 10: {
                Bundle args = new Bundle();
                args.putBoolean("skip.status", getIntent().getBooleanExtra("skip.status", false));
                args.putString("source", event.label);
                Fragment fragment = new LoginFragment();
                fragment.setArguments(args);
                showScreen(fragment, "LoginFragment");
                break;
            }
            case 11:
                showScreen(SignUpEmailFragment.newInstance(null), "SignUpEmailFragment");
                break;
            case 40:
                showScreen(SignUpEmailFragment.newInstance(event.data), "SignUpEmailFragment");
                break;
            case 14:
                getSupportFragmentManager().popBackStack();
                break;
            default:
                return;
        }
        isBusy = true;
        binding.container.postDelayed(new DispatchRunnable(this), SWITCH_PAUSE_MS);
    }

    private void showScreen(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.container, fragment, tag)
                .commitAllowingStateLoss();
    }

    private void finishSignUp(int index) {
        if (getCallingActivity() != null) {
            setResult(index != 12 ? RESULT_OK : RESULT_CANCELED);
        } else {
            // A login first restores the user's progress from the server, then goes home.
            startActivity(new Intent(this, index == 30 ? ProgressSyncActivity.class : MainActivity.class));
        }
        finish();
    }
}
