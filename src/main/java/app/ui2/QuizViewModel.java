/*
 * Holds quiz state over three Realm repositories on the default configuration. selectPosition
 * records the position and, while no language is loaded, passes that same number to
 * setPursuingLanguage and getLanguageById; getQuiz then reads the quiz stored at that position.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;
import app.data.realm.QuizRepository;

public class QuizViewModel extends ViewModel {

    public final CourseRepository courseRepository;
    public final QuizRepository quizRepository;
    public final LanguageRepository languageRepository;
    public ModelLanguage language;
    public int position;

    public QuizViewModel() {
        courseRepository = new CourseRepository(io.realm.Realm.getDefaultConfiguration());
        quizRepository = new QuizRepository(io.realm.Realm.getDefaultConfiguration());
        languageRepository = new LanguageRepository(io.realm.Realm.getDefaultConfiguration());
    }

    public ModelQuiz getQuiz() {
        return quizRepository.getQuiz(position);
    }

    public String getLanguageName() {
        // Gives an empty string until a language has been loaded.
        return language != null ? language.getName() : "";
    }

    public void selectPosition(int position) {
        if (this.language == null) {
            languageRepository.setPursuingLanguage(position);
            language = languageRepository.getLanguageById(position);
        }
        this.position = position;
    }
}
