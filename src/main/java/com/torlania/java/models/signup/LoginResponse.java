/*
 * Login reply with a message, a reason and the LoginData payload, all read-only; data stays null
 * when the reply carries none.
 */
package com.torlania.java.models.signup;

public class LoginResponse {

    private String message;
    private String reason;
    private LoginData data;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public LoginData getData() {
        return data;
    }
}
