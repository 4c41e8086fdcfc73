// Stand-in for the Facebook SDK's callback manager interface (com.facebook.CallbackManager), under the
// name the code uses.
package z1;

public interface ActivityCallbackManager {
}
