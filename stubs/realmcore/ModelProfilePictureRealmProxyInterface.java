// Stands in for the field accessor interface that Realm's annotation processor generates for ModelProfilePicture.
package realmcore;

public interface ModelProfilePictureRealmProxyInterface {

    Integer realmGet$id();

    void realmSet$id(Integer value);

    int realmGet$type();

    void realmSet$type(int value);

    int realmGet$imageId();

    void realmSet$imageId(int value);

    String realmGet$path();

    void realmSet$path(String value);

    String realmGet$avatar();

    void realmSet$avatar(String value);

    boolean realmGet$isSelected();

    void realmSet$isSelected(boolean value);
}
