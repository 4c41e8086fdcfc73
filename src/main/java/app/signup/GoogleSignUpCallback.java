/*
 * Handles the result of a Google-based sign-in for the SignInFragment that created it. On success
 * it stores "Google" as the login type, tracks the event with the "Google" tag and shows a toast.
 * On failure it puts the throwable's message in a white-on-gray snackbar.
 */
package app.signup;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.common.AppPrefs;
import app.util.ResultCallback;
import base.BaseActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class GoogleSignUpCallback implements ResultCallback
{
    public final SignInFragment fragment;

    public GoogleSignUpCallback( final SignInFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess()
    {
        // Progress is hidden before anything else on both paths, even when no activity is
        // attached.
        fragment.hideProgress();
        AppPrefs.setLoginType( "Google" );
        SignInFragment.trackSignedIn( fragment, "Google" );
        final BaseActivity activity = fragment.activity;
        // With no activity, both the message lookup and the toast are skipped, but the login type
        // and tracking are still recorded.
        final String message = activity != null ? activity.getString( R.string.msg_success_sign_up ) : null;
        if ( activity != null )
            Toast.makeText( activity, message, Toast.LENGTH_LONG ).show();
    }

    @Override
    public void onFailure( Throwable throwable )
    {
        fragment.hideProgress();
        final BaseActivity activity = fragment.activity;
        final String message = throwable.getMessage();
        // A detached fragment gets no snackbar, so the failure is shown nowhere.
        if ( activity != null )
        {
            final Snackbar snackbar = Snackbar.make( activity.findViewById( android.R.id.content ), message, Snackbar.LENGTH_LONG );
            final View view = snackbar.getView();
            ( (TextView) view.findViewById( R.id.snackbar_text ) ).setTextColor( Color.WHITE );
            view.setBackgroundColor( activity.getResources().getColor( R.color.colorGrayBlue ) );
            snackbar.show();
        }
    }
}
