/*
 * Fetches course and quiz content for a set of languages and stores it in Realm, and applies a
 * learner's saved position to the stored courses and quiz. downloadCourses calls the API, marks
 * the first language through resetLanguageProgress, writes the quiz without reporting its result,
 * and writes the course list with the caller's callback. syncProgress works in a fixed order: it
 * writes the progress record, reads the language's courses sorted by sequence, marks them learning
 * or visited up to the saved course and subtopic, writes each one back, and then updates the quiz
 * status and score. All four repositories share Realm's default configuration.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.progresssync.LanguageItem;

import app.network.ApiCall;
import app.network.ApiCallback;

import app.course.ui.RealmQueryUtil;
import app.data.realm.CourseRepository;
import app.data.realm.InsertItemsTransaction;
import app.data.realm.LanguageFlagTransaction;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgressRepository;
import app.data.realm.QuizRepository;
import app.data.realm.QuizTransaction;
import app.util.ResultCallback;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import app.callbacks2.TaskDispatcher;

import retrofit2.Response;

import io.realm.RealmList;

/**
 * Class : CourseDownloader
 * This class downloads course data and quiz and saves it locally.
 */
public class CourseDownloader {

    /**
     * Each repository is built on the default Realm configuration, so every read and write here
     * goes to the same database; languageRepository is also read by the static
     * resetLanguageProgress.
     */
    public final LanguageRepository languageRepository;
    public final CourseRepository courseRepository;
    public final QuizRepository quizRepository;
    public final ProgressRepository progressRepository;

    public CourseDownloader() {
        languageRepository = new LanguageRepository(Realm.getDefaultConfiguration());
        courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
        quizRepository = new QuizRepository(Realm.getDefaultConfiguration());
        progressRepository = new ProgressRepository(Realm.getDefaultConfiguration());
    }

    /**
     * This method downloads course data and quiz data and saves it locally.
     *
     * @param languageIds The language ids.
     * @param callback    callbacks to notify success / failure of the operation.
     */
    public void downloadCourses(@NonNull final List<Integer> languageIds, @NonNull final ResultCallback callback) {
        // The id list is sent in its toString form with the spaces removed, so a list of 3 and 7
        // becomes "[3, 7]" and then goes out as "[3,7]".
        ApiCall<ModelCourseNew> call = PhApplication.instance.getApiRepository().fetchAllCourseNew(languageIds.toString().replace(" ", ""));
        call.enqueue(new ApiCallback<ModelCourseNew>() {
            @Override
            public void onResponse(@NonNull final ApiCall<ModelCourseNew> call, @NonNull final Response<ModelCourseNew> response) {
                // A response that is not successful ends the call with a failure that carries no
                // message, before anything is written.
                if (!response.isSuccessful()) {
                    callback.onFailure(new Exception());
                    return;
                }
                // Runs before the body is checked, so the first language is marked even when the
                // body turns out to be missing; an empty id list makes get(0) throw here.
                resetLanguageProgress(CourseDownloader.this, languageIds.get(0));
                final ModelCourseNew data = response.body();
                if (data != null) {
                    final ModelQuiz quiz = data.getQuizContent();
                    if (quiz != null) {
                        // The quiz write gets a null callback, so its outcome never reaches the
                        // caller; only the course insert below decides success or failure.
                        quizRepository.runner.runWithCallbacks(quizRepository.openRealm(), new QuizTransaction(quiz, 1), null);
                    }
                    final RealmList<ModelCourse> learn = data.getCourseContent();
                    // When the body or its course content is null, callback reports a failure.
                    if (learn != null) {
                        courseRepository.runner.runWithCallbacks(courseRepository.openRealm(), new InsertItemsTransaction(learn, 0), callback);
                    } else {
                        callback.onFailure(new Exception());
                    }
                } else {
                    callback.onFailure(new Exception());
                }
            }

            @Override
            public void onFailure(@NonNull final ApiCall<ModelCourseNew> call, @NonNull final Throwable t) {
                t.getMessage();
                // Network errors are passed on to the caller's callback as they are.
                callback.onFailure(t);
            }
        });
    }

    /**
     * This method saves course progress data locally.
     *
     * @param languageItem progress data.
     */
    public void syncProgress(final LanguageItem languageItem) {
        // Both sequences are read once, before the loop, and act as the cut-off for the unlocking
        // below.
        final int currentCourseSequence = languageItem.getCurrentCourseSequence();
        final int currentSubtopicSequence = languageItem.getCurrentSubtopicSequence();

        // For an existing record only the course and subtopic URIs are replaced; otherwise a new
        // record carrying the language id is saved.
        final ModelProgress existing = progressRepository.getProgress(languageItem.getLanguageId());
        if (existing != null) {
            existing.setCourseUri(languageItem.getCurrentCourseUri());
            existing.setSubtopicUri(languageItem.getCurrentSubtopicUri());
            progressRepository.updateProgress(existing);
        } else {
            final ModelProgress model = new ModelProgress();
            model.setLanguageId(languageItem.getLanguageId());
            model.setCourseUri(languageItem.getCurrentCourseUri());
            model.setSubtopicUri(languageItem.getCurrentSubtopicUri());
            progressRepository.saveProgress(model);
        }
        final int languageId = languageItem.getLanguageId();
        // The courses are copied out of Realm so they can still be edited after this Realm is
        // closed, and are then written back one at a time.
        final Realm realm = courseRepository.openRealm();
        final RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.sort("sequence", Sort.ASCENDING);
        final List<ModelCourse> courses = realm.copyFromRealm(query.findAll());
        realm.close();
        // Set when the previous course was finished, so the next one gets unlocked
        boolean isLastVisited = false;
        // Example with saved course 3 and saved subtopic 2, where each course has subtopics 1 to
        // 4: courses 1 and 2 become learning and visited with all subtopics visited; course 3
        // becomes learning, with subtopic 1 visited and subtopic 2 learning only; courses from 4
        // on are left alone. If subtopic 4 were saved instead, course 3 would end up visited, and
        // course 4 and its first subtopic would become learning.
        for (final ModelCourse course : courses) {
            try {
                // The flag carries over from the previous course only when that course reached its
                // last subtopic; this course and its first subtopic are then unlocked.
                if (isLastVisited) {
                    course.setLearning(true);
                    final ModelSubtopic subtopic = course.getModelSubtopics().get(0);
                    if (subtopic != null) {
                        subtopic.setLearning(true);
                    }
                }
                // Cleared before this course is examined, so only this course's own last subtopic
                // can set the flag for the next course.
                isLastVisited = false;
                if (course.getSequence() <= currentCourseSequence) {
                    course.setLearning(true);
                    // Courses before the saved one count as visited; the saved course starts as
                    // not visited and may still become visited in the loop below.
                    course.setVisited(course.getSequence() != currentCourseSequence);
                    final RealmList<ModelSubtopic> subtopics = course.getModelSubtopics();
                    // The sequence of the list's last element is taken as the final subtopic, so
                    // the list order matters; an empty list throws here and ends up in the catch.
                    final int lastSubTopicSequence = subtopics.get(subtopics.size() - 1).getSequence();
                    for (final ModelSubtopic subtopic2 : subtopics) {
                        // In a visited course every subtopic is unlocked; in the saved course only
                        // those up to the saved subtopic sequence are.
                        if (course.isVisited() || subtopic2.getSequence() <= currentSubtopicSequence) {
                            isLastVisited = subtopic2.getSequence() == lastSubTopicSequence;
                            subtopic2.setLearning(true);
                            // A subtopic stays unvisited only when it is the saved subtopic of the
                            // saved course and is not that course's last subtopic.
                            subtopic2.setVisited(course.isVisited() || subtopic2.getSequence() != currentSubtopicSequence || isLastVisited);
                        }
                        if (isLastVisited) {
                            course.setVisited(true);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while marking one course is printed, and the course is still written
                // below with whatever flags were set before the error.
                e.printStackTrace();
            }
            // Each course gets its own Realm instance and transaction, and that Realm is closed in
            // the finally block even when the write throws.
            final Realm courseRealm = courseRepository.openRealm();
            try {
                courseRealm.executeTransaction(new TaskDispatcher(course));
            } finally {
                courseRealm.close();
            }
        }

        // The quiz is read again from Realm, its status and score are replaced from the progress
        // item, and it is written with no callback.
        final ModelQuiz quiz = quizRepository.getQuiz(languageItem.getLanguageId());
        if (quiz != null) {
            quiz.setQuizStatus(languageItem.getQuizStatus().getStatus());
            quiz.setScore(languageItem.getQuizStatus().getScore());
            quizRepository.runner.runWithCallbacks(quizRepository.openRealm(), new QuizTransaction(quiz, 0), null);
        }
    }

    /**
     * @param languageId the language id.
     */
    public static void resetLanguageProgress(final CourseDownloader courseDownloader, final int languageId) {
        // Runs a LanguageFlagTransaction for the given language synchronously on a new Realm
        // instance, and closes that Realm even when the transaction throws.
        final LanguageRepository repository = courseDownloader.languageRepository;
        final Realm languageRealm = repository.openRealm();
        try {
            languageRealm.executeTransaction(new LanguageFlagTransaction(repository, languageId, 1));
        } finally {
            languageRealm.close();
        }
    }
}
