/*
 * Looks up the ModelQuiz for a language: getQuiz opens and closes its own Realm and returns a
 * detached copy or null, and getQuizStatus builds on getQuiz.
 */
package app.data.realm;

import com.torlania.java.models.course.ModelQuiz;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.certificate.RealmQueryUtils;
import app.course.ui.RealmQueryUtil;

public class QuizRepository {
    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public QuizRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }

    public ModelQuiz getQuiz(int languageId) {
        Realm realm = openRealm();
        RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelQuiz.class);
        // queryByIntField matches on languageId and yields a single quiz object or null.
        ModelQuiz modelQuiz = (ModelQuiz) RealmQueryUtils.queryByIntField(languageId, query, "languageId");
        if (modelQuiz != null) {
            modelQuiz = (ModelQuiz) realm.copyFromRealm(modelQuiz);
        }
        realm.close();
        return modelQuiz;
    }

    public int getQuizStatus(int languageId) {
        ModelQuiz quiz = getQuiz(languageId);
        // A language with no stored quiz reports status 0.
        return quiz != null ? quiz.getQuizStatus() : 0;
    }
}
