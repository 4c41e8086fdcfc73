/*
 * Pairs a user id with an OTP, and the constructor sets both once.
 */
package com.torlania.java.models.signup;

public class VerifyOtpRequest {

    private String userId;
    private String otp;

    public VerifyOtpRequest(String userId, String otp) {
        this.userId = userId;
        this.otp = otp;
    }
}
