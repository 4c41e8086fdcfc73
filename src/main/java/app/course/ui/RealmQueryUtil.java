package app.course.ui;

import io.realm.RealmQuery;

public final class RealmQueryUtil {

    /**
     * Calls checkIfValid() on realm, then queries queryRealm. The shown caller passes one instance for both.
     */
    public static RealmQuery createQuery(io.realm.Realm realm, io.realm.Realm queryRealm, Class cls) {
        realm.checkIfValid();
        return new RealmQuery<>(queryRealm, cls);
    }
}
