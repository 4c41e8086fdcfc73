/*
 * Holds language state: a Realm-backed LanguageRepository on the default configuration, a
 * LanguageSyncManager built on that same repository, an initially empty course list, and a
 * language map.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.realm.LanguageRepository;
import app.sync.LanguageSyncManager;

public class LanguageViewModel extends ViewModel {

    public final LanguageRepository languageRepository;
    public List<ModelLanguage> languages;
    /**
     * Null until a caller assigns it.
     */
    public Map<String, ModelLanguageData> languageData;
    public final LanguageSyncManager languageSync;

    public LanguageViewModel() {
        languages = new ArrayList<>();
        languageRepository = new LanguageRepository(io.realm.Realm.getDefaultConfiguration());
        io.realm.Realm.getDefaultConfiguration();
        languageSync = new LanguageSyncManager(languageRepository);
    }
}
