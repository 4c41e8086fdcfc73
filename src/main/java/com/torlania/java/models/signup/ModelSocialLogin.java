/*
 * Holds a social sign-in request: client, the source in from, a token and course ids. The setters
 * store values unchecked, and setCourses keeps the caller's list itself rather than a copy.
 */
package com.torlania.java.models.signup;

import java.util.ArrayList;

public class ModelSocialLogin {

    private String client;
    private ArrayList<Integer> courses;
    private String from;
    private String token;

    public void setClient(String client) {
        this.client = client;
    }

    public void setCourses(ArrayList<Integer> courses) {
        this.courses = courses;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
