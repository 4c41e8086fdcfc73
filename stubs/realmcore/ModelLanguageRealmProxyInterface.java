// Stands in for the field accessor interface that Realm's annotation processor generates for ModelLanguage.
package realmcore;

import com.torlania.java.models.BackgroundGradient;

public interface ModelLanguageRealmProxyInterface {

    int realmGet$index();

    void realmSet$index(int value);

    String realmGet$name();

    void realmSet$name(String value);

    int realmGet$languageId();

    void realmSet$languageId(int value);

    String realmGet$icon();

    void realmSet$icon(String value);

    String realmGet$reference();

    void realmSet$reference(String value);

    boolean realmGet$compiler();

    void realmSet$compiler(boolean value);

    boolean realmGet$program();

    void realmSet$program(boolean value);

    boolean realmGet$course();

    void realmSet$course(boolean value);

    String realmGet$tag();

    void realmSet$tag(String value);

    boolean realmGet$learning();

    void realmSet$learning(boolean value);

    boolean realmGet$pursuing();

    void realmSet$pursuing(boolean value);

    boolean realmGet$downloaded();

    void realmSet$downloaded(boolean value);

    BackgroundGradient realmGet$backgroundGradient();

    void realmSet$backgroundGradient(BackgroundGradient value);

    int realmGet$progress();

    void realmSet$progress(int value);

    String realmGet$ongoingSubtopic();

    void realmSet$ongoingSubtopic(String value);
}
