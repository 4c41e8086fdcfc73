/*
 * Exposes the message and reason of a sign-up reply through getters. Nothing in the class assigns
 * them.
 */
package com.torlania.java.models.signup;

public class SignUpEmailResponse {

    private String message;
    private String reason;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
