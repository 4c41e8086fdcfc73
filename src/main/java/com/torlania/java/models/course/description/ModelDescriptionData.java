/*
 * Outer wrapper whose single data field holds the description response.
 */
package com.torlania.java.models.course.description;

public class ModelDescriptionData {

    private ModelDescriptionResponse data;

    public ModelDescriptionResponse getData() {
        return data;
    }
}
