/*
 * Ends an email sign-up for SignUpEmailFragment. On success it stores an unverified-mobile flag,
 * shows a toast and posts an event. On failure it hides the fragment's progress and shows the
 * error in a styled snackbar.
 */
package app.signup;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.payload.StringHolder;
import app.util.ResultCallback;
import base.BaseActivity;
import app.settings.LocalSettings;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class SignUpCallback implements ResultCallback
{
    public final SignUpEmailFragment fragment;

    public SignUpCallback( final SignUpEmailFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess()
    {
        // The flag is reset to false on every successful sign-up, before any UI work.
        LocalSettings.putBoolean( "student.mobile.isVerified", false );
        final BaseActivity activity = fragment.activity;
        final String message = activity != null ? activity.getString( R.string.msg_success_sign_up ) : null;
        if ( activity != null )
            Toast.makeText( activity, message, Toast.LENGTH_LONG ).show();

        // The event is posted even when no activity is attached, so subscribers hear of the
        // sign-up whether or not the toast appeared.
        org.greenrobot.eventbus.EventBus.getDefault().post( new StringHolder( 20 ) );
    }

    @Override
    public void onFailure( Throwable throwable )
    {
        // Hiding progress turns the sign-up and login buttons back on before the error is shown.
        fragment.hideProgress();
        final BaseActivity activity = fragment.activity;
        final String message = throwable.getMessage();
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
