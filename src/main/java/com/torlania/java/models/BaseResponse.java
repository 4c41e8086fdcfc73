/*
 * Reply fields shared by server responses: a message and a reason, both read-only.
 */
package com.torlania.java.models;

public class BaseResponse {

    private String message;
    private String reason;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
