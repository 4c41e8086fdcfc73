/*
 * Recovery code request with client, code, version and user id, set only through setters; unset
 * fields stay null when reflection reads them.
 */
package com.torlania.java.models.signup;

public class ModelRecoverCode {

    private String client;
    private String code;
    private String version;
    private String userId;

    public void setClient(String client) {
        this.client = client;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
