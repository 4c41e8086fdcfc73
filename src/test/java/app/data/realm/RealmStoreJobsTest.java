/*
 * Exercises the storage jobs (L11, L12, L13) against a real Realm store running under Robolectric.
 * Each test seeds rows through store(), which runs one InsertItemsTransaction synchronously. It
 * then builds the repository or transaction under test on the same default configuration and
 * checks what the reads return. The builder helpers fill unmanaged model objects through their
 * realmSet$ accessors, so nothing is managed until a transaction copies it in. The single
 * asynchronous case goes through TransactionRunner and blocks on RecordingCallback, which pumps
 * the main looper until a result arrives.
 */
package app.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.ModelPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The storage jobs of the app (L11 repositories, L12 transactions, L13 reset) on the Realm store,
 * and the store rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreJobsTest {

    /**
     * Set before every test and handed to every repository, transaction and Realm instance, so
     * they all read and write the same store.
     */
    private RealmConfiguration config;

    @Before
    public void setUp() {
        // Realm.init must come before getDefaultConfiguration, because the default configuration
        // only exists once Realm is bound to the Robolectric application context.
        Realm.init(RuntimeEnvironment.getApplication());
        config = Realm.getDefaultConfiguration();
    }

    /**
     * Course is set to true; learning, pursuing and downloaded keep their defaults unless a test
     * sets them, as the reset test does.
     */
    private static ModelLanguage language(int id, String name, int progress) {
        ModelLanguage language = new ModelLanguage();
        language.realmSet$languageId(id);
        language.realmSet$name(name);
        language.realmSet$progress(progress);
        language.realmSet$course(true);
        return language;
    }

    private static ModelSubtopic subtopic(String uriKey, int sequence, boolean learning, boolean visited) {
        ModelSubtopic subtopic = new ModelSubtopic();
        subtopic.realmSet$uriKey(uriKey);
        subtopic.realmSet$sequence(sequence);
        subtopic.realmSet$learning(learning);
        subtopic.realmSet$visited(visited);
        return subtopic;
    }

    /**
     * The subtopics are wrapped in a RealmList so they are stored together with the course; with
     * no subtopics the list is empty, as for course "p1".
     */
    private static ModelCourse course(String uriKey, int languageId, int sequence, ModelSubtopic... subtopics) {
        ModelCourse course = new ModelCourse();
        course.realmSet$uriKey(uriKey);
        course.realmSet$languageId(languageId);
        course.realmSet$sequence(sequence);
        RealmList<ModelSubtopic> list = new RealmList<>();
        list.addAll(Arrays.asList(subtopics));
        course.realmSet$modelSubtopics(list);
        return course;
    }

    private static ModelProgress progress(int languageId, String courseUri, String subtopicUri) {
        ModelProgress progress = new ModelProgress();
        progress.setLanguageId(languageId);
        progress.setCourseUri(courseUri);
        progress.setSubtopicUri(subtopicUri);
        return progress;
    }

    /**
     * Wraps the items in a fresh ArrayList for the transaction and runs it with mode 0, the mode
     * every seeding call here uses; executeTransaction returns only after the commit, so later
     * reads see the rows.
     */
    private void store(List<?> items) {
        Realm.getInstance(config).executeTransaction(new InsertItemsTransaction(new ArrayList<>(items), 0));
    }

    @Test
    public void l11_languageRepository_readsLanguagesAndFollowsThePursuedOne() {
        // Nothing is pursued after seeding, so getPursuingLanguage starts at null, and an unknown
        // id such as 99 also yields null instead of throwing.
        store(Arrays.asList(language(3, "Python", 0), language(11, "Ruby", 0)));
        LanguageRepository repository = new LanguageRepository(config);

        assertEquals(2, repository.getLanguages().size());
        assertEquals("Ruby", repository.getLanguageById(11).getName());
        assertNull(repository.getLanguageById(99));
        assertNull(repository.getPursuingLanguage());

        // Learning a language makes it the pursued one once nothing else is.
        repository.markLearningLanguage(11);
        // markLearningLanguage on its own makes language 11 the pursued one, because no other
        // language holds that flag yet.
        assertEquals(11, repository.getPursuingLanguage().getLanguageId());

        // Moving the flag to 3 clears it on 11, so at most one language reads as pursued after
        // this call.
        repository.setPursuingLanguage(3);
        assertEquals(3, repository.getPursuingLanguage().getLanguageId());
        assertFalse(repository.getLanguageById(11).isPursuing());
    }

    @Test
    public void l11_courseRepository_readsCoursesInSequenceAndSubtopicsByUri() {
        // Courses are stored out of order (c2 before c1), and course p1 belongs to language 3, so
        // getCourses must filter by language id and sort by sequence.
        store(Arrays.asList(course("c2", 11, 2, subtopic("s21", 1, false, false)),
                course("c1", 11, 1, subtopic("s11", 1, false, false), subtopic("s12", 2, false, false)),
                course("p1", 3, 1)));
        CourseRepository repository = new CourseRepository(config);

        // Expected result: c1 (sequence 1), then c2 (sequence 2); p1 is left out, and c1 comes
        // back with both of its subtopics.
        List<ModelCourse> courses = repository.getCourses(11);
        assertEquals(2, courses.size());
        assertEquals("c1", courses.get(0).getUriKey());
        assertEquals("c2", courses.get(1).getUriKey());
        assertEquals(2, courses.get(0).getModelSubtopics().size());

        assertEquals("c2", repository.getCourseByUri(11, "c2").getUriKey());
        // Lookup by uri is scoped to the language: c2 exists, but not under language 3, so the
        // result is null.
        assertNull(repository.getCourseByUri(3, "c2"));
        assertEquals(Integer.valueOf(2), repository.getCourseSequence("c2"));
        // A null second argument still finds c2 by language 11 and sequence 2.
        assertEquals("c2", repository.findCourseBySequence(11, null, 2).getUriKey());
        assertEquals("s12", repository.getSubtopicByUri("s12").getUriKey());
        assertEquals(Integer.valueOf(2), repository.getSubtopicSequence("s12"));
        // An unknown subtopic uri gives a sequence of 0, not null.
        assertEquals(Integer.valueOf(0), repository.getSubtopicSequence("unknown"));
    }

    @Test
    public void l11_progressRepository_savesThenUpdatesTheProgressOfALanguage() {
        ProgressRepository repository = new ProgressRepository(config);
        // saveProgress inserts the row keyed by language 11; updateProgress then overwrites it in
        // place, turning c1/s11 into c2/s21.
        repository.saveProgress(progress(11, "c1", "s11"));
        assertEquals("s11", repository.getProgress(11).getSubtopicUri());

        repository.updateProgress(progress(11, "c2", "s21"));
        assertEquals("c2", repository.getProgress(11).getCourseUri());
        assertNull(repository.getProgress(3));

        // A second save of the same language is an insert of an existing key.
        try {
            // Language 11 already has a row, so this insert throws
            // RealmPrimaryKeyConstraintException; the catch confirms the stored row still reads
            // c2.
            repository.saveProgress(progress(11, "c3", "s31"));
            fail();
        } catch (RealmPrimaryKeyConstraintException expected) {
            assertEquals("c2", repository.getProgress(11).getCourseUri());
        }
    }

    @Test
    public void l11_programRepository_listsOneProgramPerCategoryInCategoryOrder() {
        List<ModelProgram> programs = new ArrayList<>();
        // Four programs in two categories, listed Loops first; the expected result keeps one
        // program per category, ordered by category name, so Basics precedes Loops.
        String[][] rows = {{"1", "Loops", "while"}, {"2", "Basics", "hello"}, {"3", "Loops", "until"}, {"4", "Basics", "puts"}};
        for (String[] row : rows) {
            ModelProgram program = new ModelProgram();
            program.realmSet$id(Integer.valueOf(row[0]));
            program.realmSet$language_id(11);
            program.realmSet$category(row[1]);
            program.realmSet$name(row[2]);
            programs.add(program);
        }
        store(programs);

        List<ModelProgram> categories = new ProgramRepository(config).getProgramsByLanguage(11);
        assertEquals(2, categories.size());
        assertEquals("Basics", categories.get(0).getCategory());
        assertEquals("Loops", categories.get(1).getCategory());
        // A language with no programs gives an empty list rather than null.
        assertTrue(new ProgramRepository(config).getProgramsByLanguage(3).isEmpty());
    }

    @Test
    public void l12_quizScoreTransaction_storesStatusAndScoreOfTheLanguageQuiz() {
        ModelQuiz quiz = new ModelQuiz();
        quiz.realmSet$uriKey("quiz-ruby");
        quiz.realmSet$languageId(11);
        quiz.realmSet$quizStatus(1);
        // Mode 1 stores the quiz of language 11 with status 1.
        Realm.getInstance(config).executeTransaction(new QuizTransaction(quiz, 1));
        QuizRepository repository = new QuizRepository(config);
        assertEquals(1, repository.getQuizStatus(11));

        // Sets status 2 and score 90 on the quiz of language 11; language 3, which has no quiz,
        // reports status 0.
        Realm.getInstance(config).executeTransaction(new QuizScoreTransaction(repository, 11, 2, 90));
        assertEquals(2, repository.getQuizStatus(11));
        assertEquals(Integer.valueOf(90), repository.getQuiz(11).getScore());
        assertEquals(0, repository.getQuizStatus(3));
    }

    @Test
    public void l12_courseProgressTransaction_startsTheFirstCourseAndRecordsProgress() {
        store(Arrays.asList(course("c1", 11, 1, subtopic("s11", 1, false, false), subtopic("s12", 2, false, false)),
                course("c2", 11, 2, subtopic("s21", 1, false, false))));
        CourseRepository courses = new CourseRepository(config);

        // Mode 0 starts the first course given for the language, with its first subtopic.
        Realm.getInstance(config).executeTransaction(new CourseProgressTransaction(courses, new ArrayList<>(courses.getCourses(11)), 0));
        assertTrue(courses.getCourseByUri(11, "c1").isLearning());
        assertTrue(courses.getSubtopicByUri("s11").isLearning());
        assertFalse(courses.getCourseByUri(11, "c2").isLearning());

        // Any other mode records where the learner is: the learning, unvisited subtopic.
        Realm realm = Realm.getInstance(config);
        realm.beginTransaction();
        // Both edits share one manual transaction, so s11 becomes visited and s12 learning; s12 is
        // then the only learning, unvisited subtopic.
        realm.where(ModelSubtopic.class).equalTo("uriKey", "s11").findFirst().setVisited(true);
        realm.where(ModelSubtopic.class).equalTo("uriKey", "s12").findFirst().setLearning(true);
        realm.commitTransaction();
        // With a list of languages and mode 1, the progress of language 11 is written as course c1
        // and subtopic s12.
        realm.executeTransaction(new CourseProgressTransaction(courses, Arrays.asList(language(11, "Ruby", 0)), 1));
        ModelProgress progress = new ProgressRepository(config).getProgress(11);
        assertEquals("c1", progress.getCourseUri());
        assertEquals("s12", progress.getSubtopicUri());

        // With no course in progress, the first course is started and recorded as the progress.
        store(Arrays.asList(course("c3", 12, 1, subtopic("s31", 1, false, false))));
        // Language 12 has course c3 but nothing in progress, so mode 1 starts c3 and records s31
        // as its progress.
        realm.executeTransaction(new CourseProgressTransaction(courses, Arrays.asList(language(12, "Go", 0)), 1));
        assertTrue(courses.getCourseByUri(12, "c3").isLearning());
        assertEquals("s31", new ProgressRepository(config).getProgress(12).getSubtopicUri());
    }

    @Test
    public void l12_languageTransactions_storeUpdateAndFlagLanguages() {
        Realm realm = Realm.getInstance(config);
        // Mode 1 inserts; mode 0 with the same id updates in place, so the count stays at 1 and
        // the name becomes "Ruby 3".
        realm.executeTransaction(new LanguageTransaction(language(11, "Ruby", 0), 1));
        realm.executeTransaction(new LanguageTransaction(language(11, "Ruby 3", 40), 0));
        LanguageRepository repository = new LanguageRepository(config);
        assertEquals(1, repository.getLanguages().size());
        assertEquals("Ruby 3", repository.getLanguageById(11).getName());

        // Flag 1 sets downloaded without setting learning; flag 0 then sets learning.
        realm.executeTransaction(new LanguageFlagTransaction(repository, 11, 1));
        assertTrue(repository.getLanguageById(11).isDownloaded());
        assertFalse(repository.getLanguageById(11).isLearning());
        realm.executeTransaction(new LanguageFlagTransaction(repository, 11, 0));
        assertTrue(repository.getLanguageById(11).isLearning());
    }

    @Test
    public void l12_preferencesTransaction_replacesThePreferenceWithTheSameKey() {
        ModelPreferences first = new ModelPreferences();
        first.realmSet$key("theme");
        first.realmSet$stringVal("day");
        ModelPreferences second = new ModelPreferences();
        second.realmSet$key("theme");
        second.realmSet$stringVal("night");
        Realm realm = Realm.getInstance(config);
        // Both preferences use the key "theme", so the second write replaces the first rather than
        // adding a row.
        realm.executeTransaction(new PreferencesTransaction(first, 0));
        realm.executeTransaction(new PreferencesTransaction(second, 0));

        assertEquals(1, realm.where(ModelPreferences.class).count());
        assertEquals("night", realm.where(ModelPreferences.class).equalTo("key", "theme").findFirst().realmGet$stringVal());
    }

    @Test
    public void l12_transactionRunner_reportsSuccessAndFailureOnTheCallingThread() {
        Realm realm = Realm.getInstance(config);
        RecordingCallback saved = new RecordingCallback();
        // runWithCallbacks returns before the write is done; await pumps the main looper until the
        // callback fires.
        new TransactionRunner().runWithCallbacks(realm, new LanguageTransaction(language(11, "Ruby", 0), 1), saved);
        saved.await();
        assertEquals(1, saved.successes);
        assertNotNull(new LanguageRepository(config).getLanguageById(11));

        // Inserting the same language again fails; the failure reaches the callback and the
        // transaction leaves nothing behind.
        RecordingCallback failed = new RecordingCallback();
        // Mode 2 inserts Go (12) and then a second Ruby (11); the duplicate key fails the whole
        // transaction, so Go is rolled back as well.
        new TransactionRunner().runWithCallbacks(realm, new InsertItemsTransaction(
                new ArrayList<>(Arrays.asList(language(12, "Go", 0), language(11, "Ruby", 0))), 2), failed);
        failed.await();
        assertTrue(failed.failure instanceof RealmPrimaryKeyConstraintException);
        assertNull(new LanguageRepository(config).getLanguageById(12));
    }

    @Test
    public void l13_resetLanguages_clearsFlagsAndProgressOfEveryLanguage() {
        // Ruby carries every flag and progress 60, and Python carries progress 100; after the
        // reset both must show no flags and progress 0.
        ModelLanguage ruby = language(11, "Ruby", 60);
        ruby.realmSet$learning(true);
        ruby.realmSet$pursuing(true);
        ruby.realmSet$downloaded(true);
        store(Arrays.asList(ruby, language(3, "Python", 100)));
        LanguageRepository repository = new LanguageRepository(config);

        repository.resetLanguages();
        for (ModelLanguage language : repository.getLanguages()) {
            assertFalse(language.isLearning() || language.isPursuing() || language.isDownloaded());
            assertEquals(0, language.getProgress());
        }
    }

    /**
     * Waits for an asynchronous transaction: its callback comes through the main looper.
     */
    private static final class RecordingCallback implements ResultCallback {
        /**
         * Counted rather than flagged; await stops as soon as this becomes non-zero.
         */
        int successes;
        Throwable failure;

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailure(Throwable t) {
            failure = t;
        }

        void await() {
            // The wait is capped at five seconds, so a callback that never comes ends the loop and
            // the test's assertions report the failure.
            long end = System.currentTimeMillis() + 5000;
            while (successes == 0 && failure == null && System.currentTimeMillis() < end) {
                // The async result is posted to the main looper, so each pass runs its queued
                // tasks and then sleeps 10 ms to let the background write progress.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops waiting, leaving the recorded fields
                    // as they are for the assertions.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
