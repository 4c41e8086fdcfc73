/*
 * User data returned by login: ids, contact details, a token, flags and the progress list. Most
 * fields have getters and setters, but premium and active can only be set and profilePics and
 * userCurrentStatus only read, so those last two arrive only through reflection.
 */
package com.torlania.java.models.signup;

import com.torlania.java.models.progresssync.LanguageItem;
import java.util.List;

public class LoginData {

    private String userid;
    private String email;
    private String name;
    private String token;
    private boolean premium;
    private int student;
    private boolean active;
    private String signinMode;
    private String profilePics;
    /**
     * The sync request takes an ArrayList of the same LanguageItem type, so this List must be
     * copied or cast before it is sent back.
     */
    private List<LanguageItem> userCurrentStatus;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSigninMode() {
        return signinMode;
    }

    public void setSigninMode(String signinMode) {
        this.signinMode = signinMode;
    }

    public String getProfilePics() {
        return profilePics;
    }

    /**
     * Returns the list itself, not a copy, so changes by the caller alter this object's state.
     */
    public List<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }
}
