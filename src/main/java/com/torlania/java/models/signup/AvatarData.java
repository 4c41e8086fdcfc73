/*
 * Avatar string with a selected flag, both readable and writable; unlike ModelProfilePicture it is
 * a plain object, not a Realm one.
 */
package com.torlania.java.models.signup;

public class AvatarData {

    private String avatar;
    private boolean selected;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
