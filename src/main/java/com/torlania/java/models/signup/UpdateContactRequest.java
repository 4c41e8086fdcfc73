/*
 * Pairs a user id with a contact number. Both are fixed by the constructor, and the class has no
 * accessors.
 */
package com.torlania.java.models.signup;

public class UpdateContactRequest {

    private String userId;
    private String number;

    public UpdateContactRequest(String userId, String number) {
        this.userId = userId;
        this.number = number;
    }
}
