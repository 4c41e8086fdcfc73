/*
 * Holds the quiz chosen by quizId and draws the questions shown for it. The quiz is loaded from a
 * Realm-backed repository on the default configuration.
 */
package app.course.ui;

import androidx.lifecycle.ViewModel;

import io.realm.RealmList;
import app.data.realm.QuizRepository;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizViewModel extends ViewModel {
    public int quizId = -1;
    public String quizTag = null;
    public final QuizRepository repository;
    /**
     * Filled by getRandomContent and kept across calls, so later calls return the same questions
     * instead of a new draw.
     */
    public final List<InteractionContentData> selectedContent;

    public QuizViewModel() {
        this.selectedContent = new ArrayList<>();
        this.repository = new QuizRepository(io.realm.Realm.getDefaultConfiguration());
    }

    public List<InteractionContentData> getRandomContent() {
        ModelQuiz modelQuiz = repository.getQuiz(quizId);
        if (modelQuiz != null) {
            Random random = new Random();
            RealmList<InteractionContentData> content = modelQuiz.getPsQuizContentData();
            // Picks 12 distinct questions at random
            while (selectedContent.size() < 12) {
                // Indices are drawn with replacement, and contains skips any repeat, so the loop
                // runs until 12 different items are in the list.
                int randomIndex = random.nextInt(content.size());
                if (!selectedContent.contains(content.get(randomIndex))) {
                    selectedContent.add(content.get(randomIndex));
                }
            }
        }
        return selectedContent;
    }

    public ModelQuiz getQuiz() {
        return repository.getQuiz(quizId);
    }
}
