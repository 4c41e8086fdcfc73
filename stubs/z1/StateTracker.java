// Stand-in for the Facebook SDK's token tracker (com.facebook.AccessTokenTracker), under the name the
// code uses; nothing here reports token changes.
package z1;

public class StateTracker {
}
