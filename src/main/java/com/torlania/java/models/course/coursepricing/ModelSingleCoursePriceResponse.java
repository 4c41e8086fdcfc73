/*
 * Wraps the price-status payload for a single course in one field; the getter returns null until
 * that field is set.
 */
package com.torlania.java.models.course.coursepricing;

public class ModelSingleCoursePriceResponse {

    private ModelSingleCoursePriceResponseData individualCoursePriceResponseData;

    public ModelSingleCoursePriceResponseData getIndividualCoursePriceResponseData() {
        return individualCoursePriceResponseData;
    }
}
