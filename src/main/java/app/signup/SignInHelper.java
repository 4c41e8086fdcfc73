/*
 * Extends z1.StateTracker; its constructor takes a FacebookLoginHandler and keeps no reference to
 * it.
 */
package app.signup;

public class SignInHelper extends z1.StateTracker {
    public SignInHelper(FacebookLoginHandler facebookLoginHandler) {
    }
}
