/*
 * Describes one pro offer screen as a tree of read-only values: background and main image URLs at
 * the top, then a title, a center section, a ModelProButton and an exit dialog as nested objects.
 * Nothing in the class sets these fields, so reflection populates them and any nested part may be
 * null.
 */
package com.torlania.java.models.pro;

import java.util.List;

public class ModelProOffer1 {

    private String bgImgUrl;
    private String imageUrl;
    private ModelTitle modelTitle;
    private ModelCenterSection modelCenterSection;
    private ModelProButton modelProButton;
    private ModelExitDialog modelExitDialog;

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ModelTitle getModelTitle() {
        return modelTitle;
    }

    public ModelCenterSection getModelCenterSection() {
        return modelCenterSection;
    }

    public ModelProButton getModelProButton() {
        return modelProButton;
    }

    public ModelExitDialog getModelExitDialog() {
        return modelExitDialog;
    }

    /**
     * Title text with its color and font size, all kept as strings, so the caller does any parsing
     * of size or color.
     */
    public static class ModelTitle {
        private String text;
        private String textColor;
        private String fontSize;

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getFontSize() {
            return fontSize;
        }
    }

    /**
     * Center block holding a type string, a list of points with a bullet marker, and text with its
     * color and font size; the class itself does not decide which of these a screen uses.
     */
    public static class ModelCenterSection {
        private String type;
        private List<String> points;
        private String bulletPoint;
        private String text;
        private String textColor;
        private String fontSize;

        public String getType() {
            return type;
        }

        public List<String> getPoints() {
            return points;
        }

        public String getBulletPoint() {
            return bulletPoint;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getFontSize() {
            return fontSize;
        }
    }

    /**
     * Texts of the exit dialog: a title and the two button labels; the field name possitiveBtn
     * keeps that spelling, and any mapping by field name must use it too.
     */
    public static class ModelExitDialog {
        private String title;
        private String possitiveBtn;
        private String negativeBtn;

        public String getTitle() {
            return title;
        }

        public String getPossitiveBtn() {
            return possitiveBtn;
        }

        public String getNegativeBtn() {
            return negativeBtn;
        }
    }
}
