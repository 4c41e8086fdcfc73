/*
 * Profile picture choice kept in Realm under a boxed Integer id: an int type, an image id, a path,
 * an avatar string and a selected flag. All access goes through the proxy accessors, so managed
 * objects read from and write to the database.
 */
package com.torlania.java.models.settings.profile;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelProfilePictureRealmProxyInterface;

public class ModelProfilePicture extends RealmObject implements ModelProfilePictureRealmProxyInterface {

    @PrimaryKey
    private Integer id;
    private int type;
    private int imageId;
    private String path;
    private String avatar;
    /**
     * A plain flag per row; nothing here keeps just one row selected, so a caller that wants a
     * single selection has to clear the others itself.
     */
    private boolean isSelected;

    public ModelProfilePicture() {
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer value) {
        id = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    @Override
    public int realmGet$imageId() {
        return imageId;
    }

    @Override
    public void realmSet$imageId(int value) {
        imageId = value;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public void realmSet$path(String value) {
        path = value;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        avatar = value;
    }

    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public void realmSet$isSelected(boolean value) {
        isSelected = value;
    }
}
