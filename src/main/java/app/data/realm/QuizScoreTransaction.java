/*
 * Within a running write transaction, finds the quiz stored for the given language and overwrites
 * its status and score; when no quiz matches the language, nothing is written.
 */
package app.data.realm;

import com.torlania.java.models.course.ModelQuiz;

import io.realm.Realm;
import io.realm.RealmQuery;

import app.certificate.RealmQueryUtils;

public final class QuizScoreTransaction implements Realm.Transaction {

    public final QuizRepository repository;
    public final int languageId;
    public final int status;
    public final int score;

    public QuizScoreTransaction(QuizRepository repository,
                                int languageId,
                                int status,
                                int score) {
        this.repository = repository;
        this.languageId = languageId;
        this.status = status;
        this.score = score;
    }

    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();


        ModelQuiz quiz = (ModelQuiz) RealmQueryUtils.queryByIntField(
                languageId,
                new RealmQuery<>(realm, ModelQuiz.class),
                "languageId"
        );

        if (quiz != null) {
            quiz.setQuizStatus(status);
            quiz.setScore(score);
            // The quiz is already managed here, so the setters change the stored row, and
            // copyToRealmOrUpdate then writes it again.
            realm.copyToRealmOrUpdate(quiz);
        }
    }
}
