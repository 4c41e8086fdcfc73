// Stand-in for the Facebook SDK's platform service client (com.facebook.internal.PlatformServiceClient),
// under the name the code uses: no Facebook app is installed here to bind to.
package platform;

import android.content.Context;

public class ServiceClient {
    public final Context context;
    public final int requestMessage;
    public final int replyMessage;
    public final int protocolVersion;
    public final String applicationId;

    public ServiceClient(Context context, int requestMessage, int replyMessage, int protocolVersion, String applicationId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.requestMessage = requestMessage;
        this.replyMessage = replyMessage;
        this.protocolVersion = protocolVersion;
        this.applicationId = applicationId;
    }
}
