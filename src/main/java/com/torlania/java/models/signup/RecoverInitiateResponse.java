/*
 * Exposes the message, reason and user id of a recovery-start reply through getters. Nothing in
 * the class assigns these fields.
 */
package com.torlania.java.models.signup;

public class RecoverInitiateResponse {

    private String message;
    private String reason;
    private String userId;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public String getUserId() {
        return userId;
    }
}
