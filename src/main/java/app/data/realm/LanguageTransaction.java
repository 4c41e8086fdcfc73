/*
 * Writes one ModelLanguage inside a running transaction: mode 0 uses insertOrUpdate, which
 * replaces a stored object with the same primary key, while any other mode uses a plain insert.
 */
package app.data.realm;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;

public final class LanguageTransaction implements Realm.Transaction {

    public final int mode;
    public final ModelLanguage language;

    public LanguageTransaction(ModelLanguage language, int mode) {
        this.mode = mode;
        this.language = language;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 0:
                realm.insertOrUpdate(language);
                return;
            default:
                realm.insert(language);
                return;
        }
    }
}
