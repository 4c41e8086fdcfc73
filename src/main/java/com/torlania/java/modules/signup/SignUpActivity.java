package com.torlania.java.modules.signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.modules.home.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.ActivitySignUpBinding;
import app.payload.StringHolder;
import app.signup.LoginFragment;
import app.signup.SignInFragment;
import app.signup.SignUpEmailFragment;
import base.BaseActivity;
import runnables.DispatchRunnable;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Sign-up and sign-in host. Extras "skip.status" and "source" go to the sign-in chooser; the
 * screens' events switch between chooser, email login and email sign-up, and a finished login or
 * sign-up (or a skip) ends the screen: with a result when it was started for one, else on to home.
 */
public class SignUpActivity extends BaseActivity {

    private static final long EVENT_PAUSE_MS = 500;

    public ActivitySignUpBinding binding;
    /** Set while a screen switch is under way; DispatchRunnable clears it. */
    public boolean isBusy;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            SignInFragment fragment = new SignInFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, SignInFragment.class.getSimpleName())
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

    /** Facebook login reports to this activity; the screen that started it reads the result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SignInFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder event) {
        if (isBusy) {
            return;
        }
        switch (event.index) {
            case 10: {
                Bundle args = new Bundle();
                args.putBoolean("skip.status", getIntent().getBooleanExtra("skip.status", false));
                args.putString("source", event.label);
                LoginFragment fragment = new LoginFragment();
                fragment.setArguments(args);
                showScreen(fragment);
                break;
            }
            case 11:
                showScreen(SignUpEmailFragment.newInstance(null));
                break;
            case 40:
                showScreen(SignUpEmailFragment.newInstance(event.data));
                break;
            case 14:
                getSupportFragmentManager().popBackStack();
                break;
            case 12:
                finishSignUp(false);
                break;
            case 20:
            case 30:
                finishSignUp(true);
                break;
            default:
                return;
        }
        isBusy = true;
        binding.container.postDelayed(new DispatchRunnable(this), EVENT_PAUSE_MS);
    }

    private void showScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(fragment.getClass().getSimpleName())
                .replace(R.id.container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private void finishSignUp(boolean signedIn) {
        if (getCallingActivity() != null) {
            setResult(signedIn ? RESULT_OK : RESULT_CANCELED);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
