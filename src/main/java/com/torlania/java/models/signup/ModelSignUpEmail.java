/*
 * Holds an email sign-up: name, email, password and a list of course ids. The setters store values
 * unchecked, and setCourses keeps the caller's list itself rather than a copy, so later changes to
 * that list show here.
 */
package com.torlania.java.models.signup;

import java.util.ArrayList;

public class ModelSignUpEmail {

    private String name;
    private String email;
    private String password;
    private ArrayList<Integer> courses;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCourses(ArrayList<Integer> courses) {
        this.courses = courses;
    }
}
