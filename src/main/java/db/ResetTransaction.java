package db;

import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;

/** Resets the learning state of every stored language (not learning, pursuing or downloaded; no progress). */
public final class ResetTransaction implements Realm.Transaction {

    public static final ResetTransaction INSTANCE = new ResetTransaction();

    private ResetTransaction() {
    }

    @Override
    public void execute(Realm realm) {
        for (ModelLanguage language : realm.where(ModelLanguage.class).findAll()) {
            language.setLearning(false);
            language.setPursuing(false);
            language.setDownloaded(false);
            language.setProgress(0);
        }
    }
}
