/*
 * Carries the fields of a password-reset request: client, new password, version, user id and
 * token. Each setter stores its value as given, with no checks; a field never set stays null, and
 * the class has no getters.
 */
package com.torlania.java.models.signup;

public class ModelRecoverPassword {

    private String client;
    private String password;
    private String version;
    private String userId;
    private String token;

    public void setClient(String client) {
        this.client = client;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
