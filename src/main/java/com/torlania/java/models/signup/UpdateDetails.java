/*
 * Holds a profile update: client, email, name, token, sign-in mode and profile picture. Each
 * setter stores its value unchecked. Fields that are never set stay null, and nothing in the class
 * reads them back.
 */
package com.torlania.java.models.signup;

public class UpdateDetails {

    private String client;
    private String email;
    private String name;
    private String token;
    private String signinMode;
    private String profilepics;

    public void setClient(String client) {
        this.client = client;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSigninMode(String signinMode) {
        this.signinMode = signinMode;
    }

    public void setProfilepics(String profilepics) {
        this.profilepics = profilepics;
    }
}
