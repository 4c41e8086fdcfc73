/*
 * Video teaser for the lifetime offer: background and action image URLs, a title, action text and
 * the video URL, all read-only strings that stay null when absent.
 */
package com.torlania.java.models.response.billing;

public class OfferVideo {

    private String backgroundImageUrl;
    private String actionImageUrl;
    private String title;
    private String actionText;
    private String videoUrl;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getActionImageUrl() {
        return actionImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getActionText() {
        return actionText;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
