package app.course.ui;

import io.realm.RealmQuery;

public final class RealmQueryUtil {

    /**
     * Calls c() on realm, then queries queryRealm. The shown caller passes one instance for both.
     */
    public static RealmQuery createQuery(io.realm.f_2 realm, io.realm.f_2 queryRealm, Class cls) {
        realm.c();
        return new RealmQuery<>(queryRealm, cls);
    }
}
