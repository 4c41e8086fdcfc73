/*
 * Shows an email sign-up form that either creates a new account or completes the details of an
 * account whose login data was passed in as JSON. initView picks the mode, prefills the fields and
 * loads the profile picture. onClick validates the input and sends a sign-up or an update-details
 * request, and LoginResponseCallback2 passes each reply to a callback for that mode. showProgress
 * and hideProgress lock and unlock the buttons around a request, and completeSignUp pushes
 * analytics and stores the password and email, ending in SignUpCallback.
 */
package app.signup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.models.signup.UpdateDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.common.AppPrefs;
import app.course.info.SwitchTouchListener;
import app.databinding.FragmentSignUpEmailBinding;
import app.payload.StringHolder;
import app.util.GlideRequestManager;
import base.BaseFragment;
import com.bumptech.glide.RequestManager;
import app.util.ImageLoader;
import retrieval.RequestRetriever;
import session.SessionManager;
import threading.ThreadUtils;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class SignUpEmailFragment extends BaseFragment implements View.OnFocusChangeListener
{
    public static final int INITIAL_VALUE = 0;
    public FragmentSignUpEmailBinding binding;
    public boolean pending = false;
    public SignUpViewModel viewModel;
    /**
     * Parsed from the "login.data" argument. It is null when no argument was given, which puts the
     * form in new-account mode.
     */
    public LoginResponse loginResponse;
    /**
     * Set in initView when loginResponse is present, and selects the update-details branch in
     * onClick.
     */
    public boolean hasLoginData;
    public boolean isPasswordVisible;

    /**
     * An empty or null jsonString leaves the fragment without arguments, so initView finds no
     * "login.data" key and keeps the full form, password included.
     */
    public static SignUpEmailFragment newInstance( final String jsonString )
    {
        SignUpEmailFragment fragment = new SignUpEmailFragment();
        if ( !TextUtils.isEmpty( jsonString ) )
        {
            final Bundle args = new Bundle();
            args.putString( "login.data", jsonString );
            fragment.setArguments( args );
        }

        return fragment;
    }

    @Override
    @SuppressLint( "ClickableViewAccessibility" )
    public void initView()
    {
        binding.setClickHandler( this );
        // The view model is scoped to this fragment and supplies the language repository read when
        // a sign-up request is built.
        viewModel = new ViewModelProvider( this ).get( SignUpViewModel.class );

        final Bundle arguments = getArguments();
        if ( arguments != null && arguments.containsKey( "login.data" ) )
            loginResponse = new Gson().fromJson( arguments.getString( "login.data" ), LoginResponse.class );

        // With existing login data no password is asked for, so the password field is hidden and
        // only name and email are checked on submit.
        if ( loginResponse != null )
        {
            hasLoginData = true;
            binding.passwordLayout.setVisibility( View.GONE );

            binding.nameInput.setText( loginResponse.getData().getName() );
            final String email = loginResponse.getData().getEmail();
            // A stored email is copied into the form only if it matches the platform email
            // pattern; otherwise the field stays empty for the user to fill in.
            if ( email != null && Patterns.EMAIL_ADDRESS.matcher( email ).matches() )
                binding.emailInput.setText( loginResponse.getData().getEmail() );

            // Resolve the image request manager bound to this fragment's lifecycle
            final RequestRetriever retriever = ImageLoader.getRetriever( getContext() );
            // Throws a NullPointerException with this message when the fragment has no context.
            Objects.requireNonNull( getContext(),
                    "You cannot start a load on a fragment before it is attached or after it is destroyed" );
            final RequestManager requestHandle;
            // Off the main thread the request manager is bound to the application context. On the
            // main thread the activity is registered with the tracker first, and the manager is
            // then taken from this fragment's child fragment manager and visibility.
            if ( ThreadUtils.isOnBackgroundThread() )
                requestHandle = retriever.get( getContext().getApplicationContext() );
            else
            {
                if ( getActivity() != null )
                    retriever.activityTracker.register( getActivity() );
                final FragmentManager childFragmentManager = getChildFragmentManager();
                requestHandle = retriever.fragmentGet( getContext(), childFragmentManager, this, isVisible() );
            }

            ( (GlideRequestManager) requestHandle )
                    .asDrawable()
                    .placeholder( R.drawable.ic_profile_robo )
                    .load( loginResponse.getData().getProfilePics() )
                    .into( binding.profileImage );
        }

        binding.passwordInput.setOnTouchListener( new SwitchTouchListener( this ) );
        binding.nameInput.setOnFocusChangeListener( this );
        binding.emailInput.setOnFocusChangeListener( this );
        binding.passwordInput.setOnFocusChangeListener( this );
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onClick( View view )
    {
        super.onClick( view );
        // super.onClick runs for every click, and only the sign-up and login buttons get further
        // handling.
        if ( view == binding.signUpButton )
        {
            final String name = binding.nameInput.getText().toString().trim();
            final String email = binding.emailInput.getText().toString().trim();
            // The password is not trimmed, so leading and trailing spaces count toward its length.
            final String password = binding.passwordInput.getText().toString();

            // New-account checks run in order and stop at the first failure: an empty field, then
            // a password under 8 characters, then the email format. For example, "secret12" passes
            // with length 8, while "secret1" shows err_password_length.
            if ( !hasLoginData )
                if ( TextUtils.isEmpty( name ) || TextUtils.isEmpty( email ) || TextUtils.isEmpty( password ) )
                    showSnackbar( activity, getString( R.string.err_fields_empty ) );
                else if ( password.length() < 8 )
                    showSnackbar( activity, getString( R.string.err_password_length ) );
                else if ( !Patterns.EMAIL_ADDRESS.matcher( email ).matches() )
                    showSnackbar( activity, getString( R.string.err_invalid_email ) );
                else
                {
                    showProgress();
                    final ModelSignUpEmail userData = new ModelSignUpEmail();
                    userData.setName( name );
                    userData.setEmail( email );
                    userData.setPassword( password );

                    // Every language in the repository is sent as a course id, in repository
                    // order. An empty repository sends an empty list.
                    final ArrayList<Integer> userCoursesList = new ArrayList<>();
                    for ( final ModelLanguage modelLanguage : viewModel.repository.getLanguages() )
                        userCoursesList.add( modelLanguage.getLanguageId() );

                    userData.setCourses( userCoursesList );

                    final EmailSignInCallback callback = new EmailSignInCallback( this, password, email, name );
                    // The request runs asynchronously, and LoginResponseCallback2 turns the reply
                    // into the EmailSignInCallback's success or failure.
                    PhApplication.instance.getApiRepository().signUpViaEmail( userData )
                            .enqueue( new LoginResponseCallback2( viewModel, callback ) );
                }
            else if ( TextUtils.isEmpty( name ) || TextUtils.isEmpty( email ) )
                showSnackbar( activity, getString( R.string.err_fields_empty ) );
            else if ( !Patterns.EMAIL_ADDRESS.matcher( email ).matches() )
                showSnackbar( activity, getString( R.string.err_invalid_email ) );
            else
            {
                // The update path checks only name and email, then reuses the token, sign-in mode
                // and picture from the login data that was passed in.
                showProgress();
                final UpdateDetails details = new UpdateDetails();
                details.setName( name );
                details.setEmail( email );
                details.setToken( loginResponse.getData().getToken() );
                details.setSigninMode( loginResponse.getData().getSigninMode() );
                details.setProfilepics( loginResponse.getData().getProfilePics() );
                details.setClient( "android" );

                final SocialSignInCallback callback = new SocialSignInCallback( this, email, name );
                PhApplication.instance.getApiRepository().updateDetails( details )
                        .enqueue( new LoginResponseCallback2( viewModel, callback ) );
            }
        }
        else if ( view == binding.loginButton )
            org.greenrobot.eventbus.EventBus.getDefault().post( new StringHolder( 14 ) );
    }

    /**
     * Does nothing when the activity is null; otherwise it shows a long white-on-gray snackbar
     * over the content view.
     */
    private static void showSnackbar( final AppCompatActivity activity, final String message )
    {
        if ( activity != null )
        {
            final Snackbar snackbar = Snackbar.make( activity.findViewById( android.R.id.content ), message, Snackbar.LENGTH_LONG );
            final View view = snackbar.getView();
            ( (TextView) view.findViewById( R.id.snackbar_text ) ).setTextColor( Color.WHITE );
            view.setBackgroundColor( activity.getResources().getColor( R.color.colorGrayBlue ) );
            snackbar.show();
        }
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        // binding stays null until this runs, and initView, onClick, the focus handler and the
        // progress methods all dereference it.
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_sign_up_email, container, false );
        return binding.getRoot();
    }

    @Override
    public void onFocusChange( View view, boolean hasFocus )
    {
        // Each event sets the changed field's hint to hasFocus and the other two hints to its
        // opposite. For example, email gaining focus enables only the email hint, and email losing
        // focus disables the email hint and enables the name and password hints.
        if ( view == binding.nameInput )
        {
            binding.nameLayout.setHintEnabled( hasFocus );
            binding.emailLayout.setHintEnabled( !hasFocus );
            binding.passwordLayout.setHintEnabled( !hasFocus );
        }
        else if ( view == binding.emailInput )
        {
            binding.nameLayout.setHintEnabled( !hasFocus );
            binding.emailLayout.setHintEnabled( hasFocus );
            binding.passwordLayout.setHintEnabled( !hasFocus );
        }
        else if ( view == binding.passwordInput )
        {
            binding.nameLayout.setHintEnabled( !hasFocus );
            binding.emailLayout.setHintEnabled( !hasFocus );
            binding.passwordLayout.setHintEnabled( hasFocus );
        }
    }

    /**
     * Disabling both buttons stops a second request from being sent while one is in flight.
     */
    public void showProgress()
    {
        binding.progressView.setVisibility( View.VISIBLE );
        binding.signUpButton.setEnabled( false );
        binding.loginButton.setEnabled( false );
    }

    /**
     * SignUpCallback calls this on failure to restore both buttons.
     */
    public void hideProgress()
    {
        binding.progressView.setVisibility( View.GONE );
        binding.signUpButton.setEnabled( true );
        binding.loginButton.setEnabled( true );
    }

    /**
     * The fragment is used only to build the SignUpCallback for the final update. The password and
     * email are written to the session after both analytics pushes.
     */
    public static void completeSignUp( final SignUpEmailFragment fragment, String password, String email )
    {
        Location location = PhApplication.instance.cleverTapApi.getLocation();
        PhApplication.instance.cleverTapApi.setLocation( location );

        HashMap<String, Object> prop = new HashMap<>();
        // Profile fields are added only for a logged-in session that has login data; otherwise an
        // empty profile map is pushed.
        if ( SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getLoginData() != null )
        {
            prop.put( "Name", SessionManager.getInstance().getLoginData().getName() );
            prop.put( "Email", SessionManager.getInstance().getLoginData().getEmail() );
            prop.put( "ProUser", AppPrefs.isPremiumUser() );
        }

        PhApplication.instance.cleverTapApi.pushProfile( prop );

        HashMap<String, Object> props = new HashMap<>();
        props.put( "Source", "SignUp" );
        props.put( "Type", AppPrefs.getLoginType() );
        props.put( "UserId", SessionManager.getInstance().getLoginData().getUserid() );
        // UserEmail is left out when the stored email is null or empty.
        if ( !TextUtils.isEmpty( SessionManager.getInstance().getLoginData().getEmail() ) )
            props.put( "UserEmail", SessionManager.getInstance().getLoginData().getEmail() );

        PhApplication.instance.cleverTapApi.pushEvent( "rubyFlavorSignUp", props );

        // The password update carries no callback; only the email update reports back, through
        // SignUpCallback.
        SessionManager.getInstance().updateUserData( 9,
                password, null );
        SessionManager.getInstance().updateUserData( 5,
                email, new SignUpCallback( fragment ) );
    }
}
