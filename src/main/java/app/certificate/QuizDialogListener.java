package app.certificate;

import android.content.DialogInterface;

import app.signup.SignInFragment;

import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ProOffer1Activity;
import course.compiler.CompilerConsoleFragment;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.QuizActivity;

/**
 * Dialog button listener shared by several screens; the constructor fixes kind. Kind 0: the
 * sign-in alert's OK starts Google sign-in. Kind 1: the playground input dialog's Cancel closes it.
 */
public final class QuizDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public QuizDialogListener(SignInFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public QuizDialogListener(QuizActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public QuizDialogListener(CourseActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public QuizDialogListener(CompilerConsoleFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public QuizDialogListener(ProActivityV2 activity) {
        this.kind = 6;
        this.target = activity;
    }

    public QuizDialogListener(ProOffer1Activity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public QuizDialogListener(CleverTapOfferActivity activity) {
        this.kind = 8;
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 6:
                // Offer screens' exit dialogs (6-8): the negative button leaves, the positive one
                // only closes the dialog.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((ProActivityV2) target).exitScreen();
                }
                break;
            case 7:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((ProOffer1Activity) target).openMainActivity();
                }
                break;
            case 8:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((CleverTapOfferActivity) target).navigateToHome();
                }
                break;
            case 1:
                dialog.dismiss();
                break;
            case 4:
                // Quit leaves the quiz; cancel only closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ((QuizActivity) target).finish();
                } else {
                    dialog.dismiss();
                }
                break;
            case 5:
                // Quit leaves the lesson without counting it as completed.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ((CourseActivity) target).finishCourse(false);
                } else {
                    dialog.dismiss();
                }
                break;
            default:
                ((SignInFragment) target).startGoogleSignIn();
                break;
        }
    }
}
