/*
 * A titled image URL, the entry type of the image list in ExtraProData's Index.
 */
package com.torlania.java.models.response.billing;

public class Image {

    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
