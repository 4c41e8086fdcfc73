/*
 * Holds a Realm configuration and a TransactionRunner; each openRealm call returns a Realm for
 * that configuration, which the caller is responsible for closing.
 */
package app.data.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens Realm instances for the given configuration.
 */
public class ConfigRepository {

    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public ConfigRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }
}
