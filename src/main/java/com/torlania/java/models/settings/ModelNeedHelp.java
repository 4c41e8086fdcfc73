/*
 * Help request from a user with id, email, phone, message, platform and app version, all set in
 * the constructor and, with no getters, readable only by reflection.
 */
package com.torlania.java.models.settings;

public class ModelNeedHelp {

    private String userId;
    private String email;
    private String phone;
    private String message;
    private String platform;
    private String appVersion;

    public ModelNeedHelp(String userId, String email, String phone, String message, String platform, String appVersion) {
        this.userId = userId;
        this.email = email;
        this.phone = phone;
        this.message = message;
        this.platform = platform;
        this.appVersion = appVersion;
    }
}
