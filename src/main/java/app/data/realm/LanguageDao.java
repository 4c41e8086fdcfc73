package app.data.realm;

import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;

import app.certificate.RealmQueryUtils;
import app.course.ui.RealmQueryUtil;

import io.realm.Realm;

/**
 * Local data reset used before progress is restored from the server (ProgressSyncActivity).
 */
public class LanguageDao {
    public final LanguageRepository repository;

    public LanguageDao(LanguageRepository repository) {
        this.repository = repository;
    }

    /**
     * Deletes the downloaded content and the local progress (courses, quizzes, programs,
     * progress); languages and the signed-in session stay.
     */
    public void clearData() {
        Realm realm = repository.openRealm();
        try {
            realm.executeTransaction(r -> {
                r.delete(ModelCourse.class);
                r.delete(ModelSubtopic.class);
                r.delete(ModelQuiz.class);
                r.delete(ModelProgram.class);
                r.delete(ModelProgress.class);
            });
        } finally {
            realm.close();
        }
    }

    /**
     * A language of the user's server status starts over: learned, not yet pursued or downloaded,
     * progress 0 (the download and the progress rebuild fill it in again).
     */
    public void resetLanguage(int languageId) {
        Realm realm = repository.openRealm();
        try {
            realm.executeTransaction(r -> {
                ModelLanguage language = (ModelLanguage) RealmQueryUtils.queryByIntField(languageId,
                        RealmQueryUtil.createQuery(r, r, ModelLanguage.class), "languageId");
                if (language != null) {
                    language.setLearning(true);
                    language.setPursuing(false);
                    language.setDownloaded(false);
                    language.setProgress(0);
                }
            });
        } finally {
            realm.close();
        }
    }

    public ModelLanguage getLanguage(int languageId) {
        return repository.getLanguageById(languageId);
    }
}
