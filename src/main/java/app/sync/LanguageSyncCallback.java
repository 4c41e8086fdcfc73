/*
 * Receives the outcome of a language data download for LanguageDataDownloadService and finishes
 * the sync from it. On success it resets the service data, applies the current item's saved
 * progress, marks the pursued language and broadcasts completion; on failure it sets a flag and
 * hands control back to the service.
 */
package app.sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import app.certificate.RealmQueryUtils;
import app.course.ui.RealmQueryUtil;
import app.util.ResultCallback;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.internal.OsResults;

import io.realm.RealmResults;

public class LanguageSyncCallback implements ResultCallback {
    public final LanguageDataDownloadService service;
    /** Set by onFailure, so the caller knows the sync ended as a failure. */
    public boolean failed;

    public LanguageSyncCallback(LanguageDataDownloadService service) {
        this.service = service;
    }

    @Override
    public void onSuccess() {
        // resetData runs before the null check, so it happens even when there is no current item;
        // in that case nothing else is done and no broadcast is sent.
        this.service.resetData();
        if (this.service.currentItem == null) {
            return;
        }
        // Only a pursuing value of exactly 1 keeps the id; any other value gives -1 and skips the
        // flag update below.
        int languageId = this.service.currentItem.getLanguagePursuing() == 1 ? this.service.currentItem.getLanguageId() : -1;
        try {
            this.service.progressSyncer.syncProgress(this.service.currentItem);
        } catch (Exception exc) {
            // Reported as a failure (download_error, then the next work), not as a finished sync.
            onFailure(exc);
            return;
        }
        this.service.setProgress(90);
        if (languageId != -1) {
            // Only the pursued language keeps the pursuing flag
            Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
            // Clearing every language and marking the chosen one happen in one transaction, so the
            // change is committed as a whole.
            realm.beginTransaction();
            realm.checkIfValid();
            RealmResults results = new RealmQuery<>(realm, ModelLanguage.class).findAll();
            OsResults.Iterator iterator = results.new RealmCollectionIterator();
            while (iterator.hasNext()) {
                ((ModelLanguage) iterator.next()).setPursuing(false);
            }
            ModelLanguage language = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId, RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class), "languageId");
            if (language != null) {
                language.setPursuing(true);
            }
            realm.commitTransaction();
            realm.close();
        }
        // Sent whether or not the pursuing flags were changed.
        LocalBroadcastManager.getInstance(this.service).sendBroadcast(new Intent("sync").putExtra("sync_complete", true));
    }

    @Override
    public void onFailure(Throwable exception) {
        // The current item is reset only when one is present, but finishSync runs on every
        // failure.
        failed = true;
        exception.printStackTrace();
        if (this.service.currentItem != null) {
            LanguageDataDownloadService.resetCurrentItem(this.service);
        }
        LanguageDataDownloadService.finishSync(this.service);
    }
}
