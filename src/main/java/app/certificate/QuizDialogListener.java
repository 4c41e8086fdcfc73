package app.certificate;

import android.content.DialogInterface;

import app.signup.SignInFragment;

/**
 * Dialog button listener shared by several screens; the constructor fixes kind. Kind 0: the
 * sign-in alert's OK starts Google sign-in.
 */
public final class QuizDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public QuizDialogListener(SignInFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                ((SignInFragment) target).startGoogleSignIn();
                break;
        }
    }
}
