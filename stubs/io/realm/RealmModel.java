// Stands in for Realm Java's io.realm.RealmModel (marker interface of storable classes).
package io.realm;

public interface RealmModel {
}
