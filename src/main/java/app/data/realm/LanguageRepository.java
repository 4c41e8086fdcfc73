/*
 * Reads and updates ModelLanguage records and keeps track of which language is flagged as
 * pursuing. Getters open a Realm, return detached copies and close it, so their results outlive
 * the Realm. getPursuingLanguage may also write: if no language is pursued, it promotes the first
 * learning one. setPursuingLanguage clears the flag on every language before setting it on one,
 * and resetLanguages clears learning, pursuing, downloaded and progress on all languages.
 */
package app.data.realm;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.log.RealmLog;

import java.util.List;

import io.realm.RealmResults;

import app.certificate.RealmQueryUtils;
import app.course.ui.RealmQueryUtil;

public class LanguageRepository {
    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public LanguageRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }

    public List<ModelLanguage> getLanguages() {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery(realm, ModelLanguage.class);
        RealmResults<ModelLanguage> languages = realmQuery.findAll();
        // Detached copies keep the list usable after the realm closes below.
        List<ModelLanguage> list = realm.copyFromRealm(languages);
        realm.close();
        return list;
    }

    public ModelLanguage getPursuingLanguage() {
        Realm realm = openRealm();
        RealmQuery realmQuery = RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class);
        realmQuery.equalTo("pursuing", Boolean.TRUE);
        ModelLanguage modelLanguage = (ModelLanguage) realmQuery.findFirst();
        if (modelLanguage != null) {
            modelLanguage = (ModelLanguage) realm.copyFromRealm(modelLanguage);
        } else {
            // No pursued language yet: pursue the first one being learned.
            realm.beginTransaction();
            realm.checkIfValid();
            RealmQuery realmQuery2 = new RealmQuery(realm, ModelLanguage.class);
            realmQuery2.equalTo("learning", Boolean.TRUE);
            ModelLanguage modelLanguage2 = (ModelLanguage) realmQuery2.findFirst();
            // If no language is learning either, nothing changes and null is returned.
            if (modelLanguage2 != null) {
                modelLanguage2.setPursuing(true);
                realm.copyToRealm(modelLanguage2);
                // The returned copy already has pursuing set to true.
                modelLanguage = (ModelLanguage) realm.copyFromRealm(modelLanguage2);
            }
            realm.commitTransaction();
        }
        realm.close();
        return modelLanguage;
    }

    public ModelLanguage getLanguageById(int languageId) {
        Realm realm = openRealm();
        RealmQuery languageQuery = RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class);
        // Null when queryByIntField finds no match; otherwise a detached copy.
        ModelLanguage modelLanguage = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId, languageQuery, "languageId");
        if (modelLanguage != null) {
            modelLanguage = (ModelLanguage) realm.copyFromRealm(modelLanguage);
        }
        realm.close();
        return modelLanguage;
    }

    public void markLearningLanguage(final int languageId) {
        Realm realm = openRealm();
        try {
            // Runs LanguageFlagTransaction mode 0 synchronously to mark the language as learning;
            // the realm closes even if the transaction throws.
            realm.executeTransaction(new LanguageFlagTransaction(this, languageId, 0));
        } finally {
            realm.close();
        }
    }

    public void setPursuingLanguage(int languageId) {
        Realm realm = openRealm();
        // Every change below commits together at commitTransaction.
        realm.beginTransaction();
        realm.checkIfValid();

        // Clearing the flag on every language first leaves at most one language pursuing once the
        // matching one is set.
        RealmResults allLanguages = new RealmQuery(realm, ModelLanguage.class).findAll();
        OsResults.Iterator iterator = allLanguages.new RealmCollectionIterator();

        while (iterator.hasNext()) {
            ModelLanguage modelLanguage = (ModelLanguage) iterator.next();
            modelLanguage.setPursuing(false);
        }
        ModelLanguage pursuingLanguage = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId, RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class), "languageId");

        // An id with no match leaves no language pursuing after the commit.
        if (pursuingLanguage != null) {
            pursuingLanguage.setPursuing(true);
        }
        realm.commitTransaction();
        realm.close();
    }

    public void resetLanguages() {
        Realm realm = openRealm();
        realm.beginTransaction();
        try {
            realm.checkIfValid();
            RealmResults languages = new RealmQuery(realm, ModelLanguage.class).findAll();
            OsResults.Iterator iterator = languages.new RealmCollectionIterator();
            while (iterator.hasNext()) {
                ModelLanguage modelLanguage = (ModelLanguage) iterator.next();
                modelLanguage.setLearning(false);
                modelLanguage.setPursuing(false);
                modelLanguage.setDownloaded(false);
                modelLanguage.setProgress(0);
            }
            realm.commitTransaction();

        } catch (Throwable th) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            realm.close();
            throw th;
        }
        realm.close();
    }
}
