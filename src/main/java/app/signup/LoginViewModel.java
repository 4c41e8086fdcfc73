/*
 * Holds no state; LoginFragment obtains it and passes it to its response callbacks.
 */
package app.signup;

import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {

    public LoginViewModel() {
    }
}
