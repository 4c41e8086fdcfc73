package app.data.realm;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.log.RealmLog;

import java.util.List;

import rd.z_2;

import app.certificate.RealmQueryUtils;
import app.course.ui.RealmQueryUtil;

/**
 * Reads and updates ModelLanguage rows; each method opens its own realm from realmConfig.
 */
public class LanguageRepository {
    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public LanguageRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public Realm openRealm() {
        return Realm.K(realmConfig);
    }

    public List<ModelLanguage> getLanguages() {
        Realm realm = openRealm();
        realm.c();
        RealmQuery realmQuery = new RealmQuery(realm, ModelLanguage.class);
        z_2<ModelLanguage> languages = realmQuery.h();
        List<ModelLanguage> list = realm.u(languages);
        realm.close();
        return list;
    }

    /**
     * If no language is pursued, the first language with learning true becomes pursued and is
     * saved; if none is learning, the result is null.
     */
    public ModelLanguage getPursuingLanguage() {
        Realm realm = openRealm();
        RealmQuery realmQuery = RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class);
        realmQuery.e("pursuing", Boolean.TRUE);
        ModelLanguage modelLanguage = (ModelLanguage) realmQuery.i();
        if (modelLanguage != null) {
            modelLanguage = (ModelLanguage) realm.x(modelLanguage);
        } else {
            // No pursued language yet: pursue the first one being learned.
            realm.a();
            realm.c();
            RealmQuery realmQuery2 = new RealmQuery(realm, ModelLanguage.class);
            realmQuery2.e("learning", Boolean.TRUE);
            ModelLanguage modelLanguage2 = (ModelLanguage) realmQuery2.i();
            if (modelLanguage2 != null) {
                modelLanguage2.setPursuing(true);
                realm.z(modelLanguage2);
                modelLanguage = (ModelLanguage) realm.x(modelLanguage2);
            }
            realm.g();
        }
        realm.close();
        return modelLanguage;
    }

    /**
     * Returns null when the id matches no language; the realm is closed before returning.
     */
    public ModelLanguage getLanguageById(int languageId) {
        Realm realm = openRealm();
        RealmQuery languageQuery = RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class);
        ModelLanguage modelLanguage = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId, languageQuery, "languageId");
        if (modelLanguage != null) {
            modelLanguage = (ModelLanguage) realm.x(modelLanguage);
        }
        realm.close();
        return modelLanguage;
    }

    /**
     * Runs LanguageFlagTransaction mode 0, which marks the language as learning; an unknown id
     * changes nothing.
     */
    public void markLearningLanguage(final int languageId) {
        openRealm().D(new LanguageFlagTransaction(this, languageId, 0));
    }

    /**
     * Pursuing is cleared on every language before it is set on one, so at most one language is
     * pursued afterward; an unknown id leaves none pursued.
     */
    public void setPursuingLanguage(int languageId) {
        Realm realm = openRealm();
        realm.a();
        realm.c();

        z_2 allLanguages = new RealmQuery(realm, ModelLanguage.class).h();
        OsResults.a_2 iterator = allLanguages.new a_2();

        while (iterator.hasNext()) {
            ModelLanguage modelLanguage = (ModelLanguage) iterator.next();
            modelLanguage.setPursuing(false);
        }
        ModelLanguage pursuingLanguage = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId, RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class), "languageId");

        if (pursuingLanguage != null) {
            pursuingLanguage.setPursuing(true);
        }
        realm.g();
        realm.close();
    }

    /**
     * Clears learning, pursuing and downloaded and sets progress to 0 on every language, all in
     * one transaction.
     */
    public void resetLanguages() {
        Realm realm = openRealm();
        realm.a();
        try {
            realm.c();
            z_2 languages = new RealmQuery(realm, ModelLanguage.class).h();
            OsResults.a_2 iterator = languages.new a_2();
            while (iterator.hasNext()) {
                ModelLanguage modelLanguage = (ModelLanguage) iterator.next();
                modelLanguage.setLearning(false);
                modelLanguage.setPursuing(false);
                modelLanguage.setDownloaded(false);
                modelLanguage.setProgress(0);
            }
            realm.g();

        } catch (Throwable th) {
            if (realm.q()) {
                realm.b();
            } else {
                RealmLog.c("Could not cancel transaction, not currently in a transaction.");
            }
            throw th;
        }
        realm.close();
    }
}
