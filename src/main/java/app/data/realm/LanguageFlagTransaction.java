/*
 * Looks up the ModelLanguage with the stored languageId and, if it is found, sets one flag on it
 * inside the transaction Realm runs; an unknown id changes nothing.
 * LanguageRepository.markLearningLanguage runs this with mode 0.
 */
package app.data.realm;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Mode 0 marks the language as being learned; any other mode marks it
 * as downloaded.
 */
public final class LanguageFlagTransaction implements Realm.Transaction {

    public final int mode;
    public final LanguageRepository repository;
    public final int languageId;

    public LanguageFlagTransaction(LanguageRepository repository, int languageId, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.languageId = languageId;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 0: {
                realm.checkIfValid();
                RealmQuery query = new RealmQuery<>(realm, ModelLanguage.class);
                query.equalTo("languageId", languageId);
                ModelLanguage language = (ModelLanguage) query.findFirst();

                if (language != null) {
                    // Mode 0 edits a detached copy and writes it back with insertOrUpdate, so the
                    // change reaches the stored row only through that write.
                    ModelLanguage managed = realm.copyFromRealm(language);
                    managed.setLearning(true);
                    realm.insertOrUpdate(managed);
                }
                return;
            }
            default: {
                realm.checkIfValid();
                RealmQuery query = new RealmQuery<>(realm, ModelLanguage.class);
                query.equalTo("languageId", languageId);
                ModelLanguage language = (ModelLanguage) query.findFirst();

                if (language != null) {
                    // The other mode sets the flag on the managed object directly, which works
                    // because execute runs inside a write transaction.
                    language.setDownloaded(true);
                    realm.insertOrUpdate(language);
                }
                return;
            }
        }
    }
}
