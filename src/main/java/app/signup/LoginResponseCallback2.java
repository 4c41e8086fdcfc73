/*
 * Turns the server's answer to a sign-up or update-details request into one ResultCallback
 * outcome. Transport failures go straight to onFailure. HTTP responses are split by status code: a
 * successful body is handed to SessionManager together with the callback, and error bodies are
 * parsed as LoginResponse JSON to get a message.
 */
package app.signup;

import androidx.annotation.NonNull;

import app.util.ResultCallback;
import com.torlania.java.models.signup.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import session.SessionManager;

import java.io.IOException;

public class LoginResponseCallback2 implements ApiCallback<LoginResponse>
{
    public final ResultCallback callback;

    public LoginResponseCallback2( final SignUpViewModel viewModel, final ResultCallback callback )
    {
        this.callback = callback;
    }

    @Override
    public void onFailure( @NonNull ApiCall<LoginResponse> responseApiCall, @NonNull Throwable t )
    {
        t.printStackTrace();
        callback.onFailure( t );
    }

    @Override
    public void onResponse( @NonNull ApiCall<LoginResponse> call,
                            @NonNull Response<LoginResponse> response )
    {
        // Only 200, 400 and 500 are decoded. Any other code fails with its number, so a 401 gives
        // "Unexpected response code: 401".
        switch ( response.code() )
        {
            case 200:
                final LoginResponse loginResponse = response.body();
                // A 200 body whose message is null, or is none of the listed strings, reaches no
                // callback method.
                if ( loginResponse != null && loginResponse.getMessage() != null )
                {
                    switch ( loginResponse.getMessage() )
                    {
                        case "SUCCESS":
                            // The callback is not called here; it is passed to saveLoginData along
                            // with the returned data.
                            SessionManager.getInstance().saveLoginData( loginResponse.getData(), callback );
                            break;

                        case "UNSUCCESS":
                        case "Not Found":
                            // Both rejection strings report the server's reason text as the
                            // failure message.
                            callback.onFailure( new Throwable( loginResponse.getReason() ) );
                            break;
                    }
                }
                break;

            case 400:
            case 500:
                try
                {
                    // For 400 and 500 the error body is read as a LoginResponse. Its message, not
                    // its reason, becomes the failure text; an empty body gives the HTTP message. A
                    // read or parse failure is logged and passed on.
                    if ( response.errorBody() != null )
                    {
                        final LoginResponse errorResponse = new Gson()
                                .fromJson( response.errorBody().string(), LoginResponse.class );
                        callback.onFailure( new Throwable( errorResponse != null ? errorResponse.getMessage() : response.message() ) );
                    }
                }
                catch ( IOException | JsonParseException e )
                {
                    e.printStackTrace();
                    // The IOException or parse exception itself becomes the failure, so the
                    // callback gets that exception's message instead of a server one.
                    callback.onFailure( e );
                }
                break;

            default:
                callback.onFailure( new Throwable( "Unexpected response code: " + response.code() ) );
                break;
        }
    }
}
