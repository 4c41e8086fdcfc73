// Stands in for the field accessor interface that Realm's annotation processor generates for ModelProgram.
package realmcore;

public interface ModelProgramRealmProxyInterface {

    Integer realmGet$id();

    void realmSet$id(Integer value);

    int realmGet$language_id();

    void realmSet$language_id(int value);

    String realmGet$category();

    void realmSet$category(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$program();

    void realmSet$program(String value);

    String realmGet$output();

    void realmSet$output(String value);

    String realmGet$input();

    void realmSet$input(String value);

    boolean realmGet$runnable();

    void realmSet$runnable(boolean value);

    String realmGet$iconName();

    void realmSet$iconName(String value);
}
