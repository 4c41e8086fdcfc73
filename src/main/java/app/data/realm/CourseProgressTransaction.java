/*
 * Realm write transaction that sets up learning progress in one of two modes, chosen by the mode
 * value. Mode 0 takes a list of courses and hands the first course of each run of one language to
 * CourseRepository.startCourse. Any other mode takes a list of languages and, for each one, finds
 * the course in progress or starts the next unlearned one. It then writes a ModelProgress holding
 * the language id, the course uri and, where present, a subtopic uri. All writes happen inside the
 * transaction Realm opens for execute, so they commit or roll back together.
 */
package app.data.realm;

import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import io.realm.RealmResults;

/**
 * Mode 0 starts the first course of each language in a list of courses;
 * any other mode works through a list of languages and stores the current
 * course and subtopic progress for each one.
 */
public final class CourseProgressTransaction implements Realm.Transaction {

    public final int mode;
    public final CourseRepository courseRepository;
    public final List items;

    public CourseProgressTransaction(CourseRepository courseRepository,
                                     List items,
                                     int mode) {
        this.mode = mode;
        this.courseRepository = courseRepository;
        this.items = items;
    }

    @Override
    public void execute(Realm realm) {
        switch (mode) {
            case 0: {
                // A course is started only when its language id differs from the previous
                // course's, so the list must be grouped by language: ids 1,1,2 start the courses
                // at positions 0 and 2, while 1,2,1 would start three.
                int previousLanguageId = -1;

                for (ModelCourse modelCourse : (List<ModelCourse>) items) {
                    if (previousLanguageId != modelCourse.getLanguageId().intValue()) {
                        previousLanguageId = modelCourse.getLanguageId();
                        courseRepository.startCourse(realm, modelCourse);
                    }
                }
                return;
            }
            default: {
                for (ModelLanguage language : (List<ModelLanguage>) items) {
                    int languageId = language.getLanguageId();
                    realm.checkIfValid();
                    RealmQuery learningQuery = new RealmQuery<>(realm, ModelCourse.class);
                    learningQuery.equalTo("languageId", languageId);
                    learningQuery.equalTo("learning", Boolean.TRUE);
                    learningQuery.equalTo("visited", Boolean.FALSE);
                    // Finds this language's courses marked learning but not yet visited, lowest
                    // sequence first; the first of these is the course in progress.
                    learningQuery.sort("sequence", Sort.ASCENDING);
                    RealmResults learningCourses = learningQuery.findAll();
                    if (learningCourses.size() == 0) {
                        // No course in progress: start the first one not yet learned.
                        realm.checkIfValid();
                        RealmQuery newCourseQuery = new RealmQuery<>(realm, ModelCourse.class);
                        newCourseQuery.equalTo("languageId", languageId);
                        newCourseQuery.equalTo("learning", Boolean.FALSE);
                        newCourseQuery.sort("sequence", Sort.ASCENDING);
                        RealmResults newCourses = newCourseQuery.findAll();
                        // If no unlearned course is left either, nothing is written for this
                        // language.
                        if (newCourses.size() != 0) {
                            // The lowest-sequence unlearned course becomes learning, as does its
                            // first subtopic when it has one, and the new progress points at both.
                            ModelCourse course = (ModelCourse) newCourses.get(0);
                            ModelProgress progress = new ModelProgress();
                            progress.setLanguageId(course.getLanguageId());
                            progress.setCourseUri(course.getUriKey());
                            course.setLearning(true);
                            if (course.getModelSubtopics().size() > 0) {
                                ((ModelSubtopic) course.getModelSubtopics().get(0)).setLearning(true);
                                progress.setSubtopicUri(((ModelSubtopic) course.getModelSubtopics().get(0))
                                        .getUriKey());
                            }
                            realm.copyToRealmOrUpdate(course);
                            realm.copyToRealmOrUpdate(progress);
                        }
                        // Skips the in-progress branch below, which relies on learningCourses
                        // being non-empty.
                        continue;
                    }
                    ModelCourse course = (ModelCourse) learningCourses.get(0);
                    if (course != null) {
                        ModelProgress progress = new ModelProgress();
                        progress.setLanguageId(course.getLanguageId());
                        progress.setCourseUri(course.getUriKey());
                        if (course.getModelSubtopics().size() > 0) {
                            boolean subtopicFound = false;
                            // Every subtopic that is learning and not visited overwrites the uri,
                            // so the last such subtopic in list order wins; if none matches, the
                            // first subtopic is used.
                            for (ModelSubtopic subtopic : course.getModelSubtopics()) {
                                if (subtopic.isLearning() && !subtopic.isVisited()) {
                                    progress.setSubtopicUri(subtopic.getUriKey());
                                    subtopicFound = true;
                                }
                            }
                            if (!subtopicFound) {
                                progress.setSubtopicUri(((ModelSubtopic) course.getModelSubtopics().get(0))
                                        .getUriKey());
                            }
                        }
                        // A course without subtopics gets a progress holding only the language id
                        // and course uri.
                        realm.copyToRealmOrUpdate(progress);
                    }
                }
                return;
            }
        }
    }
}
