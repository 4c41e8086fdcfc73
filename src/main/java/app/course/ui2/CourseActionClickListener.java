/*
 * Handles a click by one of three actions chosen by mode, each working through the
 * CourseIndexFragment held by a TopicItem callback of the CourseListAdapter. Mode 0 opens the quiz
 * or the completion sheet, mode 1 opens the pro screen, and any other mode finishes the course.
 * Finishing first tries a server sync. When a user is logged in, a network is connected and every
 * course of the language is visited, it stores a ModelProgress pointing at the last subtopic of
 * the last course and enqueues a sync request. In every other case it calls finishCourse directly.
 */
package app.course.ui2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.log.RealmLog;

import java.util.ArrayList;

import io.realm.RealmResults;
import io.realm.RealmList;

import app.ui2.QuizViewModel;
import app.common.AppPrefs;
import session.SessionManager;

public final class CourseActionClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick; the constructor takes it unchecked, so any value other than 0
    * and 1 takes the finish branch.
    */
   public final int mode;
   public final CourseListAdapter adapter;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            // Each branch reads a different callback field of the adapter, but all of them are
            // TopicItem instances that CourseIndexFragment.onResume builds with itself as
            // argument.
            CourseIndexFragment fragment = ((TopicItem) this.adapter.adapterCallback).fragment;
            fragment.openQuizOrCompletion();
            return;
         }
         case 1: {
            CourseIndexFragment fragment = ((TopicItem) this.adapter.actionListener).fragment;
            fragment.activity.openProScreen("ProIllustrationCourse", fragment.viewModel.getLanguageName(), "Normal", null);
            return;
         }
         default: {
            CourseIndexFragment fragment = ((TopicItem) this.adapter.scrollCallback).fragment;
            // An empty user id skips the sync entirely and goes straight to finishCourse.
            String userId = SessionManager.getInstance().getLoginData().getUserid();
            boolean empty = TextUtils.isEmpty(userId);
            boolean handled = true;
            if (!empty) {
               Context context = fragment.activity;
               boolean connected;
               // The labeled block sets connected to true at the first network whose NetworkInfo
               // reports connected, then breaks out. Falling through every check leaves it false,
               // for example with a null context, a null manager or an empty network array.
               connection: {
                  if (context != null) {
                     ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                     if (connectivityManager != null) {
                        Network[] allNetworks = connectivityManager.getAllNetworks();
                        for (Network network : allNetworks) {
                           NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                           if (networkInfo != null && networkInfo.isConnected()) {
                              connected = true;
                              break connection;
                           }
                        }
                     }
                  }
                  connected = false;
               }
               if (connected) {
                  QuizViewModel viewModel = fragment.viewModel;
                  ModelLanguage language = viewModel.language;
                  // The sync proceeds only when the language is known and the repository reports
                  // all its courses visited; otherwise handled becomes false and the course is
                  // finished locally.
                  if (language != null && viewModel.courseRepository.allCoursesVisited(language.getLanguageId())) {
                     RealmConfiguration configuration = Realm.getDefaultConfiguration();
                     QuizViewModel courseViewModel = fragment.viewModel;
                     RealmResults courses = courseViewModel.courseRepository.getCourses(courseViewModel.position);
                     // The last course in the list, and below it that course's last subtopic,
                     // define the progress record, marking the language as done up to its end.
                     ModelCourse course = (ModelCourse) courses.get(courses.size() - 1);
                     ModelProgress progress = new ModelProgress();
                     if (course != null) {
                        RealmList<ModelSubtopic> modelSubtopics = course.getModelSubtopics();
                        if (modelSubtopics != null && !modelSubtopics.isEmpty()) {
                           ModelSubtopic subtopic = modelSubtopics.get(modelSubtopics.size() - 1);
                           if (subtopic != null) {
                              progress.setLanguageId(language.getLanguageId());
                              progress.setCourseUri(course.getUriKey());
                              progress.setSubtopicUri(subtopic.getUriKey());
                              // The write runs on its own Realm instance. On any failure the open
                              // transaction is cancelled and the error is rethrown, and the
                              // finally block closes the instance in both outcomes.
                              Realm realm = Realm.getInstance(configuration);
                              realm.beginTransaction();
                              try {
                                 realm.insertOrUpdate(progress);
                                 realm.commitTransaction();
                              } catch (Throwable e) {
                                 if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                 } else {
                                    RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                                 }
                                 throw e;
                              } finally {
                                 realm.close();
                              }
                           }
                        }
                     }
                     // If no subtopic was found, the progress keeps no course URI and the language
                     // list stays empty, yet the request is still sent with only the user id.
                     RequestSyncProgress request = new RequestSyncProgress();
                     request.setUserId(userId);
                     ArrayList<LanguageItem> list = new ArrayList<>();
                     if (!TextUtils.isEmpty(progress.getCourseUri())) {
                        // 0 is View.VISIBLE, so the progress indicator shows and the certificate
                        // button is disabled; finishCourse in CourseIndexFragment hides the
                        // indicator again and re-enables the button.
                        fragment.courseAdapter.setProgressVisibility(0);
                        fragment.courseAdapter.certificateHolder.binding.buttonCertificate.setEnabled(false);
                        // The sequences come from repository lookups by URI, so the server
                        // receives both the position and the key of the last course and subtopic.
                        int courseSequence = fragment.viewModel.courseRepository.getCourseSequence(progress.getCourseUri());
                        int subtopicSequence = fragment.viewModel.courseRepository.getSubtopicSequence(progress.getSubtopicUri());
                        LanguageItem item = new LanguageItem();
                        item.setLanguageId(language.getLanguageId());
                        item.setCurrentCourseSequence(courseSequence);
                        item.setCurrentCourseUri(progress.getCourseUri());
                        item.setCurrentSubtopicSequence(subtopicSequence);
                        item.setCurrentSubtopicUri(progress.getSubtopicUri());
                        // Both flags are 1 because this path runs only once every course is
                        // visited; wasPro mirrors the current premium preference.
                        item.setLanguagePursuing(1);
                        item.setCourseCompleted(1);
                        item.setWasPro(AppPrefs.isPremiumUser() ? 1 : 0);
                        list.add(item);
                     }
                     request.setLanguage(list);
                     fragment.courseAdapter.setProgressVisibility(0);
                     // SyncProgressCallback, built with this fragment, handles the result
                     // asynchronously; this path returns without calling finishCourse.
                     PhApplication.instance.getApiRepository().syncToServer(request).enqueue(new SyncProgressCallback(fragment));
                  } else {
                     handled = false;
                  }
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
            // Each failed precondition leaves handled false, so the certificate opens without a
            // server sync.
            if (!handled) {
               fragment.finishCourse();
            }
            return;
         }
      }
   }

   public CourseActionClickListener(CourseListAdapter adapter, int mode) {
      this.mode = mode;
      this.adapter = adapter;
   }
}
