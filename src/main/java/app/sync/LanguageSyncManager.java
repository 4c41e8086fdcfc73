/*
 * Merges a server language list into Realm while keeping local flags. syncLanguages gathers the
 * languages from every map entry into a set; it bulk-inserts them when the table is empty, and
 * otherwise writes each one separately, carrying over the stored pursuing, learning and downloaded
 * values. The caller's callback is reached only through the wrapper built for the last list index.
 */
package app.sync;

import androidx.annotation.Nullable;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import app.data.realm.InsertItemsTransaction;
import app.data.realm.LanguageDao;
import app.data.realm.LanguageRepository;
import app.data.realm.LanguageTransaction;
import app.util.ResultCallback;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageSyncManager {
    public final LanguageRepository repository;
    public final LanguageDao languageDao;

    public LanguageSyncManager() {
        this(new LanguageRepository(Realm.getDefaultConfiguration()));
    }

    public LanguageSyncManager(LanguageRepository languageRepository) {
        repository = languageRepository;
        languageDao = new LanguageDao(languageRepository);
    }

    /** Stores the language list from the server (the same merge as syncLanguages). */
    public void saveLanguages(Map<String, ModelLanguageData> languageData, @Nullable ResultCallback callback) {
        syncLanguages(languageData, callback);
    }

    public void syncLanguages(Map<String, ModelLanguageData> languageData, @Nullable ResultCallback callback) {
        // A null map returns without calling the callback, and the same happens when the map
        // yields no languages.
        if (languageData == null) {
            return;
        }
        // The set drops languages that appear in more than one entry, as judged by ModelLanguage's
        // equals, and its iteration order decides which language ends up last in the list.
        Set<ModelLanguage> languageSet = new HashSet<>();
        for (Map.Entry<String, ModelLanguageData> entry : languageData.entrySet()) {
            languageSet.addAll(entry.getValue().getCourses());
        }
        List<ModelLanguage> languageList = new ArrayList<>(languageSet);
        if (languageList.size() > 0) {
            Realm realm = repository.openRealm();
            realm.checkIfValid();
            // The count is taken on its own short-lived Realm, only to choose between the bulk
            // insert and the per-language path.
            long size = new RealmQuery<>(realm, ModelLanguage.class).count();
            realm.close();
            if (size == 0L) {
                repository.runner.runWithCallbacks(repository.openRealm(), new InsertItemsTransaction(languageList, 1), callback);
            } else {
                for (int i = 0; i < languageList.size(); i++) {
                    ModelLanguage language = languageList.get(i);
                    ModelLanguage existingLanguage = repository.getLanguageById(language.getLanguageId());
                    if (existingLanguage != null) {
                        // Copying these three values keeps the server copy from overwriting local
                        // state.
                        language.setPursuing(existingLanguage.isPursuing());
                        language.setLearning(existingLanguage.isLearning());
                        language.setDownloaded(existingLanguage.isDownloaded());
                        try {
                            // Both wrappers pass a result on only for the last index, so with five
                            // languages only the transaction for index 4 reaches callback and
                            // results for earlier items are not reported; an exception thrown
                            // while starting this write is printed and the loop goes on.
                            repository.runner.runWithCallbacks(repository.openRealm(), new LanguageTransaction(language, 0), new LastItemCallback(this, i, languageList, callback));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        repository.runner.runWithCallbacks(repository.openRealm(), new LanguageTransaction(language, 1), new LastItemFallbackCallback(this, i, languageList, callback));
                    }
                }
            }
        }
    }
}
