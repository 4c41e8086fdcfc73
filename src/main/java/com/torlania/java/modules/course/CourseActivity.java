/*
 * Runs one course as a sequence of subtopics, showing each in a learning fragment inside the
 * layout container and moving between them when other screens post numbered BundleHolder events.
 * initView works out the language name from Realm, loads the subtopic list, moves currentIndex to
 * the requested topic and calls advanceToNextSubtopic. That method opens the subtopic, or returns
 * a locked one to the caller, and then updates the view model's next index. Events 21 to 26
 * advance, step back, quit, show completion screens and mark progress, and finishCourse reports
 * the outcome through a result code and extras. onEvent receives events only between onStart and
 * onStop.
 */
package com.torlania.java.modules.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.discount.ModelTriggerNotification;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.language.ProgressSyncService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import app.billing.internal.EventParams;

import app.util.SoundPlayer;

import app.common.AppPrefs;
import app.common.ActionClickListener;
import app.common.DialogUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.data.realm.CourseRepository;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActivityCourseBinding2;

import app.course.ui.CourseCompletionFragment;
import app.course.ui.CourseStatusCallback;
import app.course.ui.CourseViewModel;
import app.course.ui.DialogShowListener;
import app.course.ui.GuestChecker;
import app.course.ui.QuizCompletionFragment;

import app.certificate.QuizDialogListener;

import app.payload.BundleHolder;

import base.BaseActivity;

import notification.HourNotificationCallback;
import notification.NotificationUtils;
import notification.WeekNotificationCallback;

import content.ContentTypeUtils;

import analytics.Analytics;

import app.ui.ActionHandler;

public class CourseActivity extends BaseActivity {

    /**
     * Starting position in the subtopic list for a freshly created activity.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActivityCourseBinding2 binding;

    /**
     * Replaced in initView by the view model's list, which stays null when no course matches the
     * intent keys, so every reader checks for null first.
     */
    public List<ModelSubtopic> subtopics = new ArrayList<>();
    /**
     * Index of the subtopic that advanceToNextSubtopic will open next, not the one on screen:
     * opening copies it into viewModel.currentSubtopicIndex and then increments it. A value equal
     * to the list size means every subtopic has been opened.
     */
    public int currentIndex = CourseActivity.DEFAULT_INDEX;
    /**
     * Set when a completion screen is shown (event 24) and cleared by openSubtopic; onBackPressed
     * uses it to skip the quit confirmation on the results screen.
     */
    public boolean showingResults = false;
    /**
     * Attached to the highlight bottom sheet so that a back press can collapse it before doing
     * anything else.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public SoundPlayer soundPlayer;
    public CourseViewModel viewModel;

    /**
     * Turned on by event 26 and reset on every path there except the one that starts the final
     * progress update; finishCourse reports it when the course ends but not every course of the
     * language has been visited.
     */
    public boolean finishAndVisited;
    /**
     * Taken from the intent in initView; both are passed on to each learning fragment, and
     * courseUriKey also selects the course and its next course by sequence.
     */
    public String courseUriKey, contentUriKey;

    /**
     * Created near the end of initView, so touches that arrive earlier find it null.
     */
    public GestureDetector gestureDetector;

    /**
     * Every touch goes to the swipe detector before normal dispatch, so a fling is seen even over
     * child views that consume the touch. The detector's return value is ignored, so children
     * always get the event too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The order matters: the binding and view model must exist before the intent is read, and
     * subtopics and currentIndex must be set before advanceToNextSubtopic opens the first
     * fragment.
     */
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        soundPlayer = new SoundPlayer();

        // The blur renders the content root over the window background and starts disabled;
        // onDialogButtonClick switches it off again after a result sheet closes.
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);

        Drawable windowBackground = decorView.getBackground();

        BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(rootView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 10f;

        binding.blurView.setBlurEnabled(false);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutHighlight.layoutBottomSheet);
        bottomSheetBehavior.setGestureInsetBottomIgnored(true);

        if (getIntent() != null) {
            // A missing extra gives 0. The value is the language id used for every repository
            // lookup, and -1 skips the Realm lookup of the language name.
            int topicIndex = getIntent().getIntExtra("languageId", 0);
            viewModel.topicIndex = topicIndex;
            if (topicIndex != -1) {
                // Use the language being pursued, or promote the one being learnt to pursued
                Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
                ModelLanguage pursuingLanguage = realm.where(ModelLanguage.class)
                        .equalTo("pursuing", Boolean.TRUE)
                        .findFirst();
                ModelLanguage currentLanguage;
                if (pursuingLanguage != null) {
                    currentLanguage = realm.copyFromRealm(pursuingLanguage);
                } else {
                    realm.beginTransaction();
                    ModelLanguage learningLanguage = realm.where(ModelLanguage.class)
                            .equalTo("learning", Boolean.TRUE)
                            .findFirst();
                    if (learningLanguage != null) {
                        learningLanguage.setPursuing(true);
                        realm.copyToRealm(learningLanguage);
                        // Detached before realm.close() below, because getName is read after the
                        // Realm is closed.
                        currentLanguage = realm.copyFromRealm(learningLanguage);
                    } else {
                        currentLanguage = null;
                    }
                    realm.commitTransaction();
                }
                realm.close();
                if (currentLanguage != null) {
                    viewModel.courseName = currentLanguage.getName();
                }
            }

            courseUriKey = getIntent().getStringExtra("courseUriKey");
            contentUriKey = getIntent().getStringExtra("contentUriKey");

            // The assignment inside the condition reuses a list the view model already holds, so a
            // recreated activity does not query the repository again. A null course leaves
            // subtopics null, and the later steps then skip their work.
            if ((subtopics = viewModel.subtopics) == null) {
                ModelCourse course = viewModel.courseRepository.getCourseByUri(viewModel.topicIndex, courseUriKey);
                if (course != null) {
                    course.isVisited();
                    viewModel.subtopics = course.getModelSubtopics();
                }
                subtopics = viewModel.subtopics;
            }

            // Counts forward until a subtopic's key matches the requested topicUriKey. For
            // example, with four subtopics and a match on the third, currentIndex ends at 2. With
            // no match it ends at the list size, and advanceToNextSubtopic goes straight to the
            // completion branch.
            String uriKey = getIntent().getStringExtra("topicUriKey");
            if (subtopics != null) {
                for (int i = 0; i < subtopics.size(); i++) {
                    if (subtopics.get(i).getUriKey().equals(uriKey)) {
                        break;
                    }
                    currentIndex++;
                }
            }

            // Fades the container in over one second; finishActivityWithFade later drops it back
            // to transparent.
            binding.layoutContainer.animate()
                    .alpha(1f)
                    .setDuration(1000)
                    .start();

            // Opens the subtopic at currentIndex, or ends the course if the index is past the
            // list.
            advanceToNextSubtopic();
        }

        AppPrefs.setComingBack(false);
        AppPrefs.getPreferences().edit().putInt("count", 3).apply();

        gestureDetector = new GestureDetector(this, new SwipeListener());

        // Only the first subtopic's speech folder is checked, at external files dir / languageId /
        // uriKey; for example, id 5 and key "intro" give <external>/5/intro. The folder counts as
        // present only if it exists and lists at least one entry. Otherwise every network is
        // checked, and the warning snackbar appears only when none is connected.
        if (subtopics != null && subtopics.size() > 0) {
            String filePath = viewModel.topicIndex + File.separator + subtopics.get(0).getUriKey();
            File mediaFile = new File(getExternalFilesDir(null) + File.separator + filePath);
            if (mediaFile.exists() && mediaFile.listFiles() != null && Objects.requireNonNull(mediaFile.listFiles()).length != 0) {
                // Speech data of the first topic is already on the device
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isConnected = false;
                if (connectivityManager != null) {
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isConnected = true;
                            break;
                        }
                    }
                }
                if (!isConnected) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                            getString(R.string.could_not_load_speech_data), Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            }
        }

        getApplicationContext();
        // courseName may still be null here if no pursued or learning language was found.
        Analytics.logEvent("OpenCourse", EventParams.forLanguage(viewModel.courseName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && currentIndex != -1) {
                ModelSubtopic subtopic = subtopics.get(currentIndex);
                if (data != null && data.hasExtra("unlock_by")) {
                    // The extra is read as a string for analytics and again as an int below; if it
                    // was stored as a string, getIntExtra returns the -1 default, so the branch
                    // for 2 is not taken.
                    String source = null;
                    if (data.hasExtra("unlock_by")) {
                        source = data.getStringExtra("unlock_by");
                    }
                    String languageName = viewModel.courseName;
                    String subtopicName = subtopic.getSubtopicName();
                    JSONObject params = new JSONObject();
                    try {
                        params.put("UnlockType", 1);
                        params.put("LanguageName", languageName);
                        params.put("TopicName", subtopicName);
                        if (source != null) {
                            params.put("Source", source);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Analytics.logEvent("Unlocked", params);
                }
                if (data != null) {
                    if (data.getIntExtra("unlock_by", -1) == 2) {
                        if (AppPrefs.isPremiumUser() && SessionManager.getInstance().isLoggedIn()) {
                            openSubtopic(subtopic);
                        } else {
                            finishActivityWithFade();
                        }
                    }
                }
            }
            // Result code 102 closes the course whatever request-101 branch ran before it.
            if (resultCode == 102) {
                finishActivityWithFade();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
        } else if (!showingResults) {
            QuizDialogListener listener = new QuizDialogListener(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.are_you_sure_about_that)
                    .setMessage(R.string.all_progress_lost)
                    .setPositiveButton(R.string.quit, listener)
                    .setNegativeButton(R.string.cancel_caps, listener)
                    .show();
        } else {
            finishCourse(false);
        }
    }

    @Override
    public void onDestroy() {
        getApplicationContext();
        Analytics.logEvent("CloseCourse", EventParams.forLanguage(viewModel.courseName));
        getApplicationContext();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(final BundleHolder bundleHolder) {
        switch (bundleHolder.index) {
            case 21:
                advanceToNextSubtopic();
                break;

            case 22:
                // Since currentIndex sits one past the open subtopic, stepping back reopens the
                // subtopic that was last opened. For example, with subtopic 2 open and
                // currentIndex 3, this opens subtopic 2 again. The index never goes below 0.
                if (subtopics != null) {
                    if (currentIndex > 0) {
                        currentIndex--;
                    }

                    ModelSubtopic modelSubtopic = subtopics.get(currentIndex);
                    if (modelSubtopic != null) {
                        openSubtopic(modelSubtopic);
                    } else {
                        viewModel.currentSubtopicIndex = -1;
                        AppPrefs.getPreferences().edit().putInt("topic.number", -1).apply();
                    }
                }
                break;

            case 23:
                finishCourse(false);
                break;

            case 24:
                // Set before the fragment swap so that a back press on the completion screen
                // finishes the course instead of asking for confirmation.
                showingResults = true;
                int languageId = viewModel.topicIndex;
                String currTitle = viewModel.getCurrentSubtopicName();
                String nextTitle = viewModel.getNextSubtopicName();

                Bundle args = new Bundle();
                args.putInt("languageId", languageId);
                args.putString("currTitle", currTitle);
                args.putString("nextTitle", nextTitle);

                Fragment courseCompletionFragment = new CourseCompletionFragment();
                courseCompletionFragment.setArguments(args);

                replaceFragment(R.id.layout_container, courseCompletionFragment);

                sendTopicCompletedEvent();

                syncLanguageProgress(viewModel.topicIndex);
                break;

            case 25:
                // Score, passing mark and total come from the event extras; without extras the
                // quiz screen gets -1 for all three.
                Bundle extras = bundleHolder.extras;

                if (extras != null) {
                    replaceFragment(R.id.layout_container,
                            QuizCompletionFragment.newInstance(
                                    viewModel.getCurrentSubtopicName(),
                                    viewModel.getNextSubtopicName(),
                                    extras.getInt("score"),
                                    extras.getInt("passing"),
                                    extras.getInt("total")));
                } else {
                    replaceFragment(R.id.layout_container,
                            QuizCompletionFragment.newInstance(
                                    viewModel.getCurrentSubtopicName(),
                                    viewModel.getNextSubtopicName(),
                                    -1,
                                    -1,
                                    -1));
                }

                sendTopicCompletedEvent();
                syncLanguageProgress(viewModel.topicIndex);
                break;

            case 26:
                // Marks the open subtopic as visited and the next one as learning, each in its own
                // Realm transaction. This happens only once per subtopic, because an already
                // visited subtopic skips all writes. After the last subtopic, when a progress
                // record exists, ActionHandler runs through the repository runner with
                // CourseStatusCallback. That is the only path that leaves finishAndVisited true.
                finishAndVisited = true;
                if (viewModel.currentSubtopicIndex != -1
                        && viewModel.subtopics != null
                        && viewModel.subtopics.size() > viewModel.currentSubtopicIndex
                        && !viewModel.subtopics.get(viewModel.currentSubtopicIndex).isVisited()) {

                    CourseRepository courseRepository = viewModel.courseRepository;
                    ModelSubtopic visitedSubtopic = viewModel.subtopics.get(viewModel.currentSubtopicIndex);
                    Realm realm = courseRepository.openRealm();
                    realm.beginTransaction();
                    visitedSubtopic.setVisited(true);
                    realm.copyToRealmOrUpdate(visitedSubtopic);
                    realm.commitTransaction();
                    realm.close();
                    Log.e("updateSubtopicVisited", "Finished");

                    if (viewModel.nextSubtopicIndex != -1 &&
                            viewModel.subtopics != null &&
                            viewModel.subtopics.size() > viewModel.nextSubtopicIndex) {
                        ModelSubtopic learningSubtopic = viewModel.subtopics.get(viewModel.nextSubtopicIndex);
                        Realm learningRealm = courseRepository.openRealm();
                        learningRealm.beginTransaction();
                        learningSubtopic.setLearning(true);
                        learningRealm.copyToRealmOrUpdate(learningSubtopic);
                        learningRealm.commitTransaction();
                        learningRealm.close();
                    }
                    if (viewModel.nextSubtopicIndex == -1
                            && viewModel.topicIndex != -1) {
                        ModelProgress progress = viewModel.progressRepository.getProgress(viewModel.topicIndex);
                        if (progress != null) {
                            CourseStatusCallback callback = new CourseStatusCallback(viewModel);
                            courseRepository.runner.runWithCallbacks(
                                    courseRepository.openRealm(),
                                    new ActionHandler(courseRepository, viewModel.topicIndex, progress),
                                    callback);
                        } else {
                            finishAndVisited = false;
                        }
                    } else {
                        finishAndVisited = false;
                    }
                } else {
                    finishAndVisited = false;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by the continue button and the tap area of a result sheet: it removes the blur,
     * closes the sheet if it is still showing, runs the caller's listener and restores immersive
     * mode, which the dialog may have broken.
     */
    public final void onDialogButtonClick(View.OnClickListener clickListener, BottomSheetDialog dialog, View view) {
        binding.blurView.setBlurEnabled(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        if (clickListener != null) {
            clickListener.onClick(view);
        }

        hideSystemUi();
    }

    /**
     * The container becomes transparent at once, so the activity's exit transition does not show
     * the last fragment.
     */
    public final void finishActivityWithFade() {
        binding.layoutContainer.setAlpha(0f);
        supportFinishAfterTransition();
    }

    /**
     * Clears the stored subtopic number and returns the course key. If currentIndex is still
     * inside the list, the user left early and gets result 1005 with currId (one past the open
     * subtopic). Past the end, result OK is returned only when isAllCompleted is true; otherwise
     * no result is set. For example, a back press on the results screen after the last subtopic
     * reaches neither branch.
     */
    public void finishCourse(boolean isAllCompleted) {
        AppPrefs.getPreferences().edit().putInt("topic.number", -1).apply();

        Intent intent = new Intent("complete");
        intent.putExtra("key", getIntent().getStringExtra("courseUriKey"));

        if (subtopics != null) {
            if (currentIndex < subtopics.size()) {
                intent.putExtra("currId", currentIndex);
                setResult(1005, intent);
            } else if (isAllCompleted) {
                // Only when every course of the language has been visited is the completion logged
                // to both analytics channels and "finished" set; otherwise the caller gets the
                // finishAndVisited flag instead.
                if (viewModel.courseRepository.allCoursesVisited(viewModel.topicIndex)) {
                    Analytics.logEvent("CourseCompleted", EventParams.forLanguage(viewModel.courseName));

                    HashMap<String, Object> props = new HashMap<>();
                    props.put("Language", viewModel.courseName);

                    PhApplication.instance.cleverTapApi.pushEvent("rubyFlavorCourseCompleted", props);

                    intent.putExtra("finished", true);
                } else {
                    intent.putExtra("isFinishAndVisitedTopic", finishAndVisited);
                }
                setResult(Activity.RESULT_OK, intent);
            }
        }
        finishActivityWithFade();
    }

    /**
     * The layout flags let content draw behind the bars, and the sticky immersive flag lets a
     * swipe show the bars briefly, after which they hide again without the activity doing
     * anything.
     */
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Fires only when there is no next subtopic name, null or empty, meaning the finished subtopic
     * was the course's last. The first value of getTopicInfo is sent as the topic number.
     */
    public final void sendTopicCompletedEvent() {
        if (TextUtils.isEmpty(viewModel.getNextSubtopicName())) {
            Pair<String, String> topicNameAndNumber = viewModel.getTopicInfo(courseUriKey);
            getApplicationContext();
            String languageName = viewModel.courseName;
            String topicNumber = topicNameAndNumber.first;
            JSONObject params = new JSONObject();
            try {
                params.put("Language", languageName);
                params.put("TopicNumber", topicNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.logEvent("TopicCompleted", params);
        }
    }

    /**
     * Must run before advanceToNextSubtopic increments currentIndex, since it records currentIndex
     * as the open subtopic. That index is also saved as "topic.number", which the completion
     * branch later reads to choose a notification.
     */
    public final void openSubtopic(ModelSubtopic modelSubtopic) {
        showingResults = false;

        viewModel.currentSubtopicIndex = currentIndex;

        AppPrefs.getPreferences()
                .edit()
                .putInt("topic.number", viewModel.currentSubtopicIndex)
                .apply();

        String languageName = viewModel.courseName;
        String courseUriKey = this.courseUriKey;
        String topicUriKey = modelSubtopic.getUriKey();
        String contentUriKey = this.contentUriKey;
        String youtubeUriKey = modelSubtopic.getYouTubeLink();
        String videoUriKey = modelSubtopic.getVideoLink();
        // The title comes from the course's topic info, not from the subtopic being opened.
        String currTitle = viewModel.getTopicInfo(this.courseUriKey).second;

        Bundle args = new Bundle();
        args.putString("language", languageName);
        args.putString("courseUriKey", courseUriKey);
        args.putString("topicUriKey", topicUriKey);
        args.putString("contentUriKey", contentUriKey);
        args.putString("youtubeUriKey", youtubeUriKey);
        args.putString("videoUriKey", videoUriKey);
        args.putString("currTitle", currTitle);

        // SwipeListener later finds this fragment by the simple name of its class, so it must be
        // looked up under that tag.
        Fragment fragment = new CourseLearnFragment();
        fragment.setArguments(args);
        replaceFragment(R.id.layout_container, fragment);
    }

    @SuppressLint("InflateParams")
    public void showResultBottomSheet(
            int result,
            String responseMessage,
            boolean hideCloseButton,
            View.OnClickListener clickListener) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View bottomSheetView = null;
        int soundResId = -1;

        int resultIndex = ContentTypeUtils.ordinal(result);

        switch (resultIndex) {
            case 0:
                bottomSheetView = layoutInflater.inflate(R.layout.bs_explanation, null);
                break;

            case 2:
                bottomSheetView = layoutInflater.inflate(R.layout.bs_correct, null);
                soundResId = R.raw.correct;
                break;

            case 3:
                bottomSheetView = layoutInflater.inflate(R.layout.bs_incorrect, null);
                soundResId = R.raw.wrong;
                break;

            default:
                break;
        }

        if (bottomSheetView != null) {
            BottomSheetDialog effectBottomSheet = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
            // The sheet cannot be dismissed by back press or an outside tap, so it closes only
            // through the continue button, the tap area or the close button.
            effectBottomSheet.setCancelable(false);
            effectBottomSheet.setContentView(bottomSheetView);

            // This must follow setContentView, because the inflated view gets the dialog's sheet
            // container as its parent only then.
            BottomSheetBehavior.from((View) bottomSheetView.getParent())
                    .setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_520), false);

            TextView textMessage = bottomSheetView.findViewById(R.id.text_label_message);
            ImageView imageCloseButton = bottomSheetView.findViewById(R.id.image_close);
            Button imageContinueButton = bottomSheetView.findViewById(R.id.button_continue);
            LottieAnimationView animationView = bottomSheetView.findViewById(R.id.animation_view);
            View tapView = bottomSheetView.findViewById(R.id.layout_tap);

            textMessage.setText(responseMessage);

            imageContinueButton.setOnClickListener(view -> onDialogButtonClick(clickListener, effectBottomSheet, view));
            tapView.setOnClickListener(view -> onDialogButtonClick(clickListener, effectBottomSheet, view));

            // With the close button hidden, the sheet can only be left through
            // onDialogButtonClick, so the caller's listener always runs.
            if (hideCloseButton) {
                imageCloseButton.setVisibility(View.GONE);
            } else {
                imageCloseButton.setOnClickListener(new ActionClickListener(this, effectBottomSheet));
            }

            effectBottomSheet.setOnShowListener(new DialogShowListener(this, animationView));
            effectBottomSheet.show();

            // The sound starts right after show; explanations keep soundResId at -1 and stay
            // silent.
            if (soundPlayer != null && soundResId != -1) {
                soundPlayer.play(this, soundResId);
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Opens the subtopic at currentIndex, then moves currentIndex and viewModel.nextSubtopicIndex
     * forward. Once the index is past the list, it asks for any retention notification and ends
     * the course with isAllCompleted true.
     */
    public final void advanceToNextSubtopic() {
        if (subtopics != null) {
            int count = subtopics.size();

            if (currentIndex < count) {
                ModelSubtopic subtopic = subtopics.get(currentIndex);

                boolean canProceed = true;

                // Premium users who are logged in skip the lock check entirely.
                if (!AppPrefs.isPremiumUser() || !SessionManager.getInstance().isLoggedIn()) {
                    Integer unlockType = subtopic.getUnlockType();
                    int topicUnlockStatus = 0;
                    if (unlockType != null) {
                        if (DialogUtils.getLanguageItem(viewModel.topicIndex) != null
                                && Objects.requireNonNull(DialogUtils.getLanguageItem(viewModel.topicIndex)).getCoursePurchased() != null) {
                            LanguageItem languageItem = DialogUtils.getLanguageItem(viewModel.topicIndex);
                            Objects.requireNonNull(languageItem);
                            topicUnlockStatus = languageItem.getCoursePurchased();
                        }
                        // A locked topic is handed back to the caller instead of being opened
                        if (unlockType != 0
                                && (unlockType != 1 || AppPrefs.getPreferences().getBoolean("share.premium", false))
                                && SessionManager.getInstance().getLoginData().getStudent() != 1
                                && (viewModel == null || topicUnlockStatus != 1)
                                && unlockType == 2) {
                            // Result 1006 gives the caller the locked topic's title and key; the
                            // steps below still run, so currentIndex still moves past it.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("currTitle", subtopic.getSubtopicName());
                            returnIntent.putExtra("topicUriKey", subtopic.getUriKey());
                            setResult(1006, returnIntent);
                            finishActivityWithFade();
                            canProceed = false;
                        }
                    }
                }

                if (canProceed) {
                    openSubtopic(subtopic);
                }
                // Reads nextSubtopicIndex as it was before this call's update below. When that is
                // -1, the audio for the course whose sequence number is one higher is queued for
                // download ahead of time.
                if (viewModel.nextSubtopicIndex == -1) {
                    // Prefetch the audio of the next course
                    int courseSequence = viewModel.courseRepository.getCourseSequence(courseUriKey);
                    ModelCourse nextCourse = viewModel.courseRepository.findCourseBySequence(
                            viewModel.topicIndex, null, courseSequence + 1);
                    if (nextCourse != null) {
                        Intent intent = new Intent(CourseActivity.this, AudioDownloadService.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("languageId", viewModel.topicIndex);
                        bundle.putString("courseUriKey", nextCourse.getUriKey());
                        nextCourse.getLanguageId();
                        nextCourse.getUriKey();
                        intent.putExtras(bundle);
                        AudioDownloadService.enqueueWork(CourseActivity.this, intent);
                    }
                }
                // For example, with four subtopics and currentIndex 3: subtopic 3 is opened, the
                // index becomes 4 and nextSubtopicIndex becomes -1, so the next call goes to the
                // completion branch. A null element in the list leaves nextSubtopicIndex
                // unchanged.
                currentIndex++;
                if (currentIndex < count) {
                    ModelSubtopic nextSubtopic = subtopics.get(currentIndex);
                    if (nextSubtopic != null) {
                        viewModel.nextSubtopicIndex = currentIndex;
                    }
                } else {
                    viewModel.nextSubtopicIndex = -1;
                }
            } else {
                // Read before finishCourse resets it to -1. Right after the last subtopic is
                // opened it holds count - 1, so a course of two subtopics gives 1 (the "week"
                // request) and one of four gives 3 (the "hour" request). Premium users, an earlier
                // trigger or the matching preference flag skip the request.
                int topicNumber = AppPrefs.getPreferences().getInt("topic.number", -1);
                if (topicNumber == 1) {
                    if (!AppPrefs.isPremiumUser()
                            && !NotificationUtils.isAlreadyTriggered()
                            && !AppPrefs.getPreferences().getBoolean("one.topic", false)) {
                        ModelTriggerNotification modelTriggerNotification
                                = new ModelTriggerNotification("week");
                        PhApplication.instance
                                .getApiRepository()
                                .triggerNotification(modelTriggerNotification)
                                .enqueue(new WeekNotificationCallback());
                    }
                } else if (topicNumber == 3) {
                    if (!AppPrefs.isPremiumUser()
                            && !NotificationUtils.isAlreadyTriggered()
                            && !AppPrefs.getPreferences().getBoolean("three.topic", false)) {
                        ModelTriggerNotification modelTriggerNotification
                                = new ModelTriggerNotification("hour");
                        PhApplication.instance
                                .getApiRepository()
                                .triggerNotification(modelTriggerNotification)
                                .enqueue(new HourNotificationCallback());
                    }
                }
                finishCourse(true);
            }
        }
    }

    /**
     * Syncs only for a user with login data who is not a guest, and only while the open subtopic
     * is not yet marked visited, so a revisited subtopic sends nothing. When there is no
     * connection, the pending flag is set instead.
     */
    public final void syncLanguageProgress(int topicId) {
        if (SessionManager.getInstance().getLoginData() != null) {
            boolean canSync = false;

            if (subtopics != null
                    && viewModel.currentSubtopicIndex != -1
                    && viewModel.currentSubtopicIndex < subtopics.size()) {
                ModelSubtopic modelSubtopic = subtopics.get(viewModel.currentSubtopicIndex);
                if (modelSubtopic != null && !modelSubtopic.isVisited()) {
                    canSync = true;
                }
            }

            if (canSync && !GuestChecker.isGuest()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isConnected = false;
                if (connectivityManager != null) {
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isConnected = true;
                            break;
                        }
                    }
                }
                if (isConnected) {
                    AppPrefs.setSyncPending(false);
                    // The service gets the id both as a one-element list and as a single extra;
                    // the pending flag is cleared before the work is queued.
                    Intent intent = new Intent(CourseActivity.this, ProgressSyncService.class);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(topicId);
                    intent.putIntegerArrayListExtra("language.ids", ids);
                    intent.putExtra("languageId", topicId);
                    ProgressSyncService.enqueueWork(CourseActivity.this, intent);
                } else {
                    AppPrefs.setSyncPending(true);
                }
            }
        }
    }

    /**
     * Turns horizontal flings into page moves within the open learning fragment. A fling must
     * travel more than 100 pixels, more horizontally than vertically, at more than 50 pixels per
     * second across.
     */
    public class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // The framework can pass a null first event, for example when the down event was not
            // seen, so without this check the fling would throw.
            if (e1 != null && e2 != null) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 50) {
                    Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(CourseLearnFragment.class.getSimpleName());

                    if (diffX > 0) {
                        if (currentFragment != null) {
                            CourseLearnFragment courseLearnFragment = (CourseLearnFragment) currentFragment;
                            if (!courseLearnFragment.isAnimating) {
                                courseLearnFragment.isEntering = true;

                                // A fling to the right rewinds the fragment's index by two, but
                                // never below -1, then calls advanceContent. For example, at index
                                // 3 it is set to 1, and at index 1 it is set to -1. At index 0 the
                                // clamp gives -1, so the check fails and nothing happens.
                                int backIndex = Math.max(-1, courseLearnFragment.currentIndex - 2);
                                if (courseLearnFragment.currentIndex != backIndex + 1) {
                                    courseLearnFragment.currentIndex = backIndex;
                                    courseLearnFragment.advanceContent();
                                }
                            }
                        }
                    } else {
                        if (currentFragment != null) {
                            CourseLearnFragment courseLearnFragment = (CourseLearnFragment) currentFragment;
                            if (!courseLearnFragment.isAnimating) {
                                courseLearnFragment.isEntering = false;
                                // A fling to the left advances only when the fragment is not on
                                // its last screen and its index is below the page indicator's
                                // current index.
                                int currentMaxIndex = courseLearnFragment.subtopic.getModelScreensContent().size();
                                if (courseLearnFragment.currentIndex < (currentMaxIndex - 1)
                                        && courseLearnFragment.currentIndex < courseLearnFragment.binding.pageIndicator.getCurrentIndex()) {
                                    courseLearnFragment.advanceContent();
                                }
                            }
                        }
                    }
                    // true is returned for any horizontal fling that is recognised, even when the
                    // fragment is animating or at a limit and nothing moves.
                    return true;
                }
            }
            return false;
        }
    }
}
