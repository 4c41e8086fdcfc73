/*
 * Holds a notification type string, which is set only through the constructor.
 */
package com.torlania.java.models.discount;

public class ModelTriggerNotification {

    private String type;

    public ModelTriggerNotification(String type) {
        this.type = type;
    }
}
