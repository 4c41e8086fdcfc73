/*
 * Hands a Facebook sign-in result to the social login flow. It requires a non-null access token
 * and starts an asynchronous Graph "me" request for the email field. It then passes the token
 * string, with "facebook" as the source, to loginWithSocial, which reports to the stored callback.
 */
package app.signup;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import app.social.auth.TokenPermissionsResult;
import app.billing.internal.BundleFactory;
import callbacks.SuccessCallback;
import app.util.ResultCallback;

import java.util.Objects;

public class FacebookLoginHandler implements SuccessCallback<TokenPermissionsResult> {
    public final SocialLoginViewModel viewModel;
    public final ResultCallback callback;

    public FacebookLoginHandler(SocialLoginViewModel viewModel, ResultCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TokenPermissionsResult result) {
        int defaultMode = SocialLoginViewModel.DEFAULT_MODE;
        // A null token throws NullPointerException here, before any request is sent.
        Objects.requireNonNull(result.accessToken);
        final AccessToken newToken = result.accessToken;
        GraphRequest graphRequest = GraphRequest.newMeRequest(newToken, (object, response) -> {

        });
        graphRequest.setParameters(BundleFactory.create("fields", "email"));
        graphRequest.executeAsync();
        new SignInHelper(FacebookLoginHandler.this);

        // This call does not wait for the Graph request to finish.
        viewModel.loginWithSocial(newToken.getToken(), "facebook", callback);
    }
}
