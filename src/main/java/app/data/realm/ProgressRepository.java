/*
 * Reads and writes ModelProgress records keyed by language id, opening a fresh Realm for each
 * call. getProgress returns a detached copy or null. saveProgress and updateProgress each run one
 * synchronous write transaction and differ only in using insert versus insertOrUpdate. Both cancel
 * the transaction on any error and rethrow it, and both close the Realm in a finally block.
 */
package app.data.realm;

import com.torlania.java.models.ModelProgress;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.log.RealmLog;

import app.certificate.RealmQueryUtils;
import app.course.ui.RealmQueryUtil;

public class ProgressRepository {
    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public ProgressRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }

    public ModelProgress getProgress(int languageId) {
        Realm realm = openRealm();
        RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelProgress.class);
        ModelProgress modelProgress = (ModelProgress) RealmQueryUtils.queryByIntField(languageId, query, "languageId");
        if (modelProgress != null) {
            modelProgress = (ModelProgress) realm.copyFromRealm(modelProgress);
        }
        realm.close();
        return modelProgress;
    }

    public void saveProgress(final ModelProgress progress) {
        Realm realm = openRealm();
        realm.beginTransaction();
        try {
            // A plain insert does not replace an existing object; updateProgress below is the
            // variant that does.
            realm.insert(progress);
            realm.commitTransaction();

        } catch (Throwable th) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw th;
        } finally {
            realm.close();
        }
    }

    public void updateProgress(final ModelProgress progress) {
        Realm realm = openRealm();
        realm.beginTransaction();
        try {
            // Adds the progress, or replaces a stored one with the same primary key.
            realm.insertOrUpdate(progress);
            realm.commitTransaction();

        } catch (Throwable th) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw th;
        } finally {
            realm.close();
        }
    }
}
