/*
 * Payment-failure request holding user id, email, platform and country; the constructor sets them
 * and, with no getters, only reflection reads them.
 */
package com.torlania.java.models.pro;

public class ModelPaymentFailureRequest {

    private String userId;
    private String email;
    private String platform;
    private String country;

    public ModelPaymentFailureRequest(String userId, String email, String platform, String country) {
        this.userId = userId;
        this.email = email;
        this.platform = platform;
        this.country = country;
    }
}
