/*
 * Narrows the given Realm query to objects whose named field equals the int value and returns the
 * first match, or null when none matches.
 */
package app.certificate;

import io.realm.RealmQuery;

public final class RealmQueryUtils {

    public static Object queryByIntField(int value, RealmQuery query, String fieldName) {
        query.equalTo(fieldName, value);
        return query.findFirst();
    }
}
