// Stands in for Realm Java's io.realm.RealmObjectSchema: one stored class of a Realm's schema.
package io.realm;

public class RealmObjectSchema {

    private final String className;

    public RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
