/*
 * Holds a banner title plus an image resource id and an optional background resource id.
 */
package com.torlania.java.models.home;

public class ModelBanner {

    private String title;
    private int imgResId;
    private int bgResId;

    /**
     * Leaves bgResId at its default of 0, so getBgResId returns 0 for banners built this way.
     */
    public ModelBanner(String title, int imgResId) {
        this.title = title;
        this.imgResId = imgResId;
    }

    public ModelBanner(String title, int imgResId, int bgResId) {
        this.title = title;
        this.imgResId = imgResId;
        this.bgResId = bgResId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getBgResId() {
        return bgResId;
    }
}
