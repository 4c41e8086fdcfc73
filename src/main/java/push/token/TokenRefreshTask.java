/*
 * Runs two passes over the provider, with each element in its own try block, so a failure, even an
 * Error caught as Throwable, is logged and the remaining elements still run. First requestToken is
 * called on every element of provider.h. Then, for every element of provider.o, the result of
 * provider.b is passed to U0 on provider.i. Errors are logged through the config from
 * provider.n(), with the element's string form in the message.
 */
package push.token;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.pushnotification.b_2;
import com.clevertap.android.sdk.pushnotification.d;
import com.clevertap.android.sdk.pushnotification.g_2;
import com.clevertap.android.sdk.q_2;

/**
 * A task that requests push tokens from all registered providers and re-registers the token of each push type.
 */

public class TokenRefreshTask implements Runnable
{
    public final g_2 provider;

    public TokenRefreshTask( final g_2 provider )
    {
        this.provider = provider;
    }

    @Override
    public void run()
    {
        for ( b_2 requester : provider.h )
        {
            try
            {
                requester.requestToken();
            }
            catch ( Throwable throwable )
            {
                CleverTapInstanceConfig config = provider.n();
                config.A.p( config.a( "PushProvider" ),
                        "Token Refresh error " + requester, throwable );
            }
        }

        // Starts only after every element of the first pass has been tried.
        for ( d.a_2 pushType : provider.o )
        {
            try
            {
                ( ( q_2 ) provider.i ).U0( provider.b( pushType ),true, pushType );
            }
            catch ( Throwable throwable )
            {
                CleverTapInstanceConfig config = provider.n();
                config.A
                        .p( config.a( "PushProvider" ),
                                "Token Refresh error " + pushType,
                                throwable );
            }
        }
    }
}
