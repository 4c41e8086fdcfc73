/*
 * Exposes the message, reason and token of a recovery-code reply through getters. Nothing in the
 * class assigns these fields.
 */
package com.torlania.java.models.signup;

public class RecoverCodeResponse {

    private String message;
    private String reason;
    private String token;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public String getToken() {
        return token;
    }
}
