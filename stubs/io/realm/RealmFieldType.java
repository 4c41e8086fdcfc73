// Stands in for Realm Java's io.realm.RealmFieldType (the kinds of stored fields).
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE, OBJECT, LIST, STRING_LIST, INTEGER_LIST
}
