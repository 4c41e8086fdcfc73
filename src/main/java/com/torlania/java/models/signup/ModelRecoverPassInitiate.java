/*
 * Starts password recovery with a client and an email, both set-only.
 */
package com.torlania.java.models.signup;

public class ModelRecoverPassInitiate {

    private String client;
    private String email;

    public void setClient(String client) {
        this.client = client;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
