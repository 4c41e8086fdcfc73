/*
 * Login request built with setters only: email, password, client, version and an integer course
 * list. With no getters, only reflection reads the fields, and any field left unset stays null.
 */
package com.torlania.java.models.signup;

import java.util.ArrayList;

public class ModelLogin {

    private String email;
    private String password;
    private String client;
    private String version;
    private ArrayList<Integer> courseList;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCourseList(ArrayList<Integer> courseList) {
        this.courseList = courseList;
    }
}
