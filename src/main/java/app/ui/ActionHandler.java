/*
 * Runs one of five callback jobs, chosen by which constructor built the object and recorded in
 * kind. Kind 0 answers a remote config fetch by deciding whether to show an update dialog. Kind 1
 * is a Realm transaction that marks a course visited and moves the saved progress on to the next
 * course. Kind 2 re-submits an item with its attempt count raised by one. Kinds 3 and 4 reach a(),
 * where the argument is cast to the type that kind expects. The three stored fields are read back
 * with casts, so each entry point must be paired with its own constructor.
 */
package app.ui;

import android.text.TextUtils;

import app.data.realm.CourseRepository;

import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.exoplayer2.l_2;
import com.google.android.exoplayer2.q_2;

import h5.u_2;

import io.realm.RealmQuery;

import java.util.Objects;

import w6.n_2;

import x4.i_2;

public final class ActionHandler
    implements com.google.android.gms.tasks.OnCompleteListener, io.realm.Realm.Transaction, d5.a_2.a_3, n_2.a_2 {

  /**
   * Fixed per constructor (0 to 4); it picks the branch in a(), and tells which of the other entry
   * points the object was built for.
   */
  public final int kind;
  public final Object data;
  public final int value;
  public final Object target;

  public ActionHandler(b5.d owner, i_2 data, int value) {
    this.kind = 2;
    this.target = owner;
    this.data = data;
    this.value = value;
  }

  public ActionHandler(int value, q_2.f_2 owner, q_2.f_2 data) {
    this.kind = 3;
    this.value = value;
    this.target = owner;
    this.data = data;
  }

  public ActionHandler(u_2.a_2 owner, l_2 data, int value) {
    this.kind = 4;
    this.target = owner;
    this.data = data;
    this.value = value;
  }

  public ActionHandler(HandlerHolder owner, com.google.firebase.remoteconfig.FirebaseRemoteConfig data, int value) {
    this.kind = 0;
    this.target = owner;
    this.data = data;
    this.value = value;
  }

  public ActionHandler(CourseRepository owner, int value, ModelProgress data) {
    this.kind = 1;
    this.target = owner;
    this.value = value;
    this.data = data;
  }

  /**
   * Only kind 3 has its own case; every other kind takes the default branch, which casts the
   * argument to u_2 and calls t() on it.
   */
  @Override
  public void a(Object object) {
    switch (kind) {
      // The listener gets the stored code alone first, then again with both stored objects, in
      // that order.
      case 3: {
        final int code = value;
        final q_2.f_2 first = (q_2.f_2) target;
        final q_2.f_2 second = (q_2.f_2) data;
        final q_2.c_2 listener = (q_2.c_2) object;
        listener.h(code);
        listener.e(first, second, code);
        break;
      }
      default: {
        final u_2.a_2 owner = (u_2.a_2) target;
        final l_2 item = (l_2) data;
        ((u_2) object).t();
      }
    }
  }

  /**
   * Kind 1 only: target must be the CourseRepository, value the language id and data the progress
   * record.
   */
  @Override
  public void execute(io.realm.Realm realm) {
    final CourseRepository repository = (CourseRepository) target;
    final int languageId = value;
    final ModelProgress progress = (ModelProgress) data;
    Objects.requireNonNull(repository);
    realm.checkIfValid();
    // The finished course is found by language id plus the course URI held in progress; if none
    // matches, nothing is changed.
    RealmQuery query = new RealmQuery<>(realm, ModelCourse.class);
    query.equalTo("languageId", languageId);
    query.equalTo("uriKey", progress.getCourseUri());
    final ModelCourse course = (ModelCourse) query.findFirst();
    if (course != null) {
      // The course is marked visited and written back before the next course is looked up, so it
      // stays visited even when no next course exists.
      course.setVisited(true);
      realm.copyToRealmOrUpdate(course);
      // The next course is the one whose sequence is one higher, e.g. sequence 4 leads to a lookup
      // of sequence 5.
      final ModelCourse nextCourse = repository.findCourseBySequence(languageId, realm, course.getSequence() + 1);
      if (nextCourse != null) {
        repository.startCourse(realm, nextCourse);
        progress.setCourseUri(nextCourse.getUriKey());
        // If the next course has no subtopics, or its first is null, the subtopic URI in progress
        // keeps its old value.
        if ((nextCourse.getModelSubtopics() != null) && (nextCourse.getModelSubtopics().size() > 0)) {
          final ModelSubtopic modelSubtopic = nextCourse.getModelSubtopics().get(0);
          if (modelSubtopic != null) {
            progress.setSubtopicUri(modelSubtopic.getUriKey());
          }
        }

        // The content URI is cleared so progress does not point into content of the previous
        // course.
        progress.setContentUri(null);
        realm.copyToRealmOrUpdate(progress);
      }
    }

  }

  /**
   * Kind 2: hands the stored item to owner.d.a with the stored attempt plus one, so a value of 0
   * is passed on as 1, and always returns null.
   */
  @Override
  public Object i() {
    final b5.d owner = (b5.d) target;
    final i_2 item = (i_2) data;
    final int attempt = value;
    owner.d.a(item, attempt + 1);
    return null;
  }

  /**
   * Kind 0: value is this app's version code, compared against two remote config strings. Nothing
   * happens if the fetch failed or if any step throws.
   */
  @Override
  public void onComplete(com.google.android.gms.tasks.Task task) {
    final HandlerHolder holder = (HandlerHolder) target;
    final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) data;
    final int versionCode = value;
    Objects.requireNonNull(holder);
    int updateRecommended = 0;
    int updateCurrentVersion = 0;
    try {
      if (task.isSuccessful()) {
        remoteConfig.activate();
        final String recommendedVersion = remoteConfig.getString("update_recommended_version");
        final String currentVersion = remoteConfig.getString("update_current_version");
        // When the current version is set and not above ours (e.g. current 10, ours 10), no dialog
        // is shown. A value that is not a number throws here and is caught by the outer catch.
        if (!TextUtils.isEmpty(currentVersion) && (Integer.parseInt(currentVersion) <= versionCode)) {
          return;
        }

        try {
          // The first dialog path needs ours below current and at least recommended. For example,
          // ours 10, current 12 and recommended 8 gives the dialog with false. An empty current
          // makes the parse throw, and the flag stays 0.
          if (!TextUtils.isEmpty(recommendedVersion)) {
            final int current = Integer.parseInt(currentVersion);
            final int recommended = Integer.parseInt(recommendedVersion);
            if (versionCode < current && versionCode >= recommended) {
              updateRecommended = 1;
            }
          }

        } catch (Exception e) {
          updateRecommended = 0;
        }
        if (updateRecommended == 1) {
          ((CourseLearnActivity) holder.listener).showUpdateDialog(false);
        } else {
          try {
            // Otherwise, being below recommended gives the dialog with true. For example, ours 7,
            // current 12 and recommended 8 fails the first test but passes this one.
            if (!TextUtils.isEmpty(recommendedVersion) && versionCode < Integer.parseInt(recommendedVersion)) {
              updateCurrentVersion = 1;
            }
          } catch (Exception e) {
            updateCurrentVersion = 0;
          }

          if (updateCurrentVersion == 1) {
            ((CourseLearnActivity) holder.listener).showUpdateDialog(true);
          }
        }
      }
    } catch (Exception ignored) {
    }

  }
}
