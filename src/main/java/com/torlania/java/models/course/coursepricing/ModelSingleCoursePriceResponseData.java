/*
 * Carries whether pro access is active, plus its expiry time as an unparsed string.
 */
package com.torlania.java.models.course.coursepricing;

public class ModelSingleCoursePriceResponseData {

    private boolean proStatus;
    private String expiryTime;

    public boolean getProStatus() {
        return proStatus;
    }

    public String getExpiryTime() {
        return expiryTime;
    }
}
