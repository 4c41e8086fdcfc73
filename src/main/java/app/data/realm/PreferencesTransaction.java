/*
 * Writes the ModelPreferences object with insertOrUpdate inside the running transaction, adding it
 * or replacing a stored one with the same primary key, whatever the mode.
 */
package app.data.realm;

import com.torlania.java.models.signup.ModelPreferences;

import io.realm.Realm;

public final class PreferencesTransaction implements Realm.Transaction {

    public final int mode;
    public final ModelPreferences preferences;

    public PreferencesTransaction(ModelPreferences preferences, int mode) {
        this.mode = mode;
        this.preferences = preferences;
    }

    @Override
    public void execute(Realm realm) {
        realm.insertOrUpdate(preferences);
    }
}
