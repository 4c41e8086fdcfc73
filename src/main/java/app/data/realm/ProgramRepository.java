/*
 * Reads ModelProgram records for one language from the Realm built from the stored configuration,
 * returning detached copies so the list stays usable after the Realm closes.
 */
package app.data.realm;

import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import app.course.ui.RealmQueryUtil;

public class ProgramRepository {
    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public ProgramRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public List<ModelProgram> getProgramsByLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelProgram.class);
        query.equalTo("language_id", languageId);
        // distinct keeps one program per category, and the sort then orders those by ascending
        // category; note that the filter field here is language_id.
        query.distinct("category");
        query.sort("category", Sort.ASCENDING);
        List<ModelProgram> programs = realm.copyFromRealm(query.findAll());
        realm.close();
        return programs;
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }
}
