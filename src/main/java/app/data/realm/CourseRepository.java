/*
 * Read helpers and one write helper for ModelCourse and ModelSubtopic records in the Realm built
 * from the stored configuration. Methods that return counts, sequences or detached copies open and
 * close their own Realm. Methods that return managed courses or live results leave that Realm
 * open, so the objects stay usable. startCourse opens no Realm and needs one that is already in a
 * write transaction, as CourseProgressTransaction supplies.
 */
package app.data.realm;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.Sort;

import io.realm.RealmResults;

import app.course.ui.RealmQueryUtil;

public class CourseRepository {
    public final RealmConfiguration realmConfig;
    public final TransactionRunner runner;

    public CourseRepository(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
        this.runner = new TransactionRunner();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }

    /**
     * Returns true when no course of the language has visited set to false, which also holds when
     * the language has no courses at all.
     */
    public boolean allCoursesVisited(int languageId) {
        Realm realm = openRealm();
        RealmQuery courseRealmQuery = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
        courseRealmQuery.equalTo("languageId", languageId);
        courseRealmQuery.equalTo("visited", Boolean.FALSE);
        boolean allVisited = courseRealmQuery.findAll().size() == 0;
        realm.close();
        return allVisited;
    }

    /**
     * Sets learning on the course, and on its first subtopic if the list is non-null and
     * non-empty, then writes both; the realm must already be in a write transaction.
     */
    public final void startCourse(Realm realm, ModelCourse modelCourse) {
        modelCourse.setLearning(true);
        if (modelCourse.getModelSubtopics() != null && modelCourse.getModelSubtopics().size() > 0) {
            ModelSubtopic modelSubtopic = (ModelSubtopic) modelCourse.getModelSubtopics().get(0);
            if (modelSubtopic != null) {
                modelSubtopic.setLearning(true);
                realm.copyToRealmOrUpdate(modelSubtopic);
            }
        }
        realm.copyToRealmOrUpdate(modelCourse);
    }

    /**
     * A null realm is replaced by a newly opened one; the returned course is managed by whichever
     * realm was used, and that realm is left open.
     */
    public ModelCourse findCourseBySequence(int languageId, Realm realm, int sequence) {
        if (realm == null) {
            realm = openRealm();
        }
        RealmQuery query = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", Integer.valueOf(languageId));
        query.equalTo("sequence", Integer.valueOf(sequence));
        return (ModelCourse) query.findFirst();
    }

    public Integer getCourseSequence(String uriKey) {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery(realm, ModelCourse.class);
        realmQuery.equalTo("uriKey", uriKey);
        ModelCourse modelCourse = (ModelCourse) realmQuery.findFirst();
        // A missing uri key gives 0.
        int sequence = modelCourse != null ? modelCourse.getSequence().intValue() : 0;
        realm.close();
        return sequence;
    }

    public RealmResults<ModelCourse> getCourses(int languageId) {
        Realm realm = openRealm();
        RealmQuery course = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
        course.equalTo("languageId", languageId);
        course.sort("sequence", Sort.ASCENDING);
        // The results are live, tied to the open realm, and ordered by ascending sequence.
        return course.findAll();
    }

    /** Whether the signed-in user's server status marks this language's course as bought. */
    public boolean isPurchased(int languageId) {
        if (session.SessionManager.getInstance().getLoginData() == null) {
            return false;
        }
        com.torlania.java.models.progresssync.LanguageItem item = app.common.DialogUtils.getLanguageItem(languageId);
        // Only a coursePurchased value of exactly 1 counts; a missing item or a null flag gives
        // false.
        return item != null && item.getCoursePurchased() != null && item.getCoursePurchased() == 1;
    }

    public ModelCourse getCourseByUri(int languageId, String uriKey) {
        Realm realm = openRealm();
        RealmQuery course = RealmQueryUtil.createQuery(realm, realm, ModelCourse.class);
        course.equalTo("languageId", languageId);
        course.equalTo("uriKey", uriKey);
        // Returns a managed course or null; the realm stays open so the course remains usable.
        return (ModelCourse) course.findFirst();
    }

    public ModelSubtopic getSubtopicByUri(String uriKey) {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery(realm, ModelSubtopic.class);
        realmQuery.equalTo("uriKey", uriKey);
        ModelSubtopic modelSubtopic = (ModelSubtopic) realmQuery.findFirst();
        if (modelSubtopic != null) {
            // The subtopic is copied out before close, because a managed object cannot be used
            // once its realm closes.
            modelSubtopic = (ModelSubtopic) realm.copyFromRealm(modelSubtopic);
        }
        realm.close();
        return modelSubtopic;
    }

    public Integer getSubtopicSequence(String uriKey) {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery realmQuery = new RealmQuery(realm, ModelSubtopic.class);
        realmQuery.equalTo("uriKey", uriKey);
        ModelSubtopic modelSubtopic = (ModelSubtopic) realmQuery.findFirst();
        // Returns 0 when no subtopic has this uri key.
        int sequence = modelSubtopic != null ? modelSubtopic.getSequence().intValue() : 0;
        realm.close();
        return sequence;
    }
}
