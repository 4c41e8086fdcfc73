/*
 * Writes one ModelQuiz inside a running transaction: mode 0 uses insertOrUpdate to add or replace
 * by primary key, and any other mode uses a plain insert.
 */
package app.data.realm;

import com.torlania.java.models.course.ModelQuiz;

import io.realm.Realm;

public final class QuizTransaction implements Realm.Transaction {

    public final int mode;
    public final ModelQuiz quiz;

    public QuizTransaction(ModelQuiz quiz, int mode) {
        this.mode = mode;
        this.quiz = quiz;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 0:
                realm.insertOrUpdate(quiz);
                return;
            default:
                realm.insert(quiz);
                return;
        }
    }
}
