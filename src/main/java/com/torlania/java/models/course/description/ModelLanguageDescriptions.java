/*
 * Realm-stored description set for one language, keyed by languageId. It holds a name, an icon,
 * two color strings and a list of ModelDescription blocks. Only the description list has a getX
 * method; it reads through realmGet$, so a managed proxy serves the stored list. The other fields
 * are read and written only through the realmGet$/realmSet$ methods.
 */
package com.torlania.java.models.course.description;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import realmcore.ModelLanguageDescriptionsRealmProxyInterface;

public class ModelLanguageDescriptions extends RealmObject implements ModelLanguageDescriptionsRealmProxyInterface {

    private RealmList<ModelDescription> description;
    /**
     * Realm keeps languageId unique, so saving descriptions for a language already stored either
     * fails or replaces the stored entry, depending on the insert call.
     */
    @PrimaryKey
    private Integer languageId;
    private String languageName;
    private String icon;
    /**
     * The colors are kept as unparsed strings, and this class does no format check on them.
     */
    private String topcolor;
    private String bottomcolor;

    public ModelLanguageDescriptions() {
    }

    public RealmList<ModelDescription> getDescription() {
        return realmGet$description();
    }

    @Override
    public RealmList<ModelDescription> realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(RealmList<ModelDescription> value) {
        description = value;
    }

    @Override
    public Integer realmGet$languageId() {
        return languageId;
    }

    @Override
    public void realmSet$languageId(Integer value) {
        languageId = value;
    }

    @Override
    public String realmGet$languageName() {
        return languageName;
    }

    @Override
    public void realmSet$languageName(String value) {
        languageName = value;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String value) {
        icon = value;
    }

    @Override
    public String realmGet$topcolor() {
        return topcolor;
    }

    @Override
    public void realmSet$topcolor(String value) {
        topcolor = value;
    }

    @Override
    public String realmGet$bottomcolor() {
        return bottomcolor;
    }

    @Override
    public void realmSet$bottomcolor(String value) {
        bottomcolor = value;
    }
}
