/*
 * Shows a language's course index. onResume prepares Realm data, builds the row-type list and the
 * CourseListAdapter, wires four TopicItem callbacks and shows overall progress as the share of
 * visited courses. The QuizViewModel is scoped to the host activity, so its position, quiz and
 * course repository are shared with CourseActionClickListener and the activity's other screens.
 * Course and quiz screens are started for results with request codes 1004 and 1007.
 * onActivityResult turns their outcomes into the next step: the quiz, the completion sheet, the
 * certificate, a rating prompt or an unlock sheet.
 */
package app.course.ui2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.QuizActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import io.realm.RealmResults;

import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.FragmentCourseIndexBinding;

import analytics.Analytics;
import base.BaseFragment;
import app.common.AppPrefs;
import app.common.ClickHandler;
import app.common.GradientUtil;
import app.course.ui.OfferDialogShowListener;
import app.course.ui.RealmQueryUtil;
import app.course.ui.UnlockProBottomSheet;
import app.ui2.QuizViewModel;

public class CourseIndexFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public RealmResults<ModelCourse> topics;
    public CourseListAdapter courseAdapter;
    public LinearLayoutManager layoutManager;
    public FragmentCourseIndexBinding binding;
    public QuizViewModel viewModel;
    public ModelQuiz quiz;
    /**
     * Row index of the topic being learned, from CourseListAdapter.findLearningPosition; -1 skips
     * the scroll, the gradients and the wiring of the scroll and button listeners.
     */
    public int currentPosition;
    /**
     * Kept so that a later onResume can detach the previous listener before adding a new one.
     */
    private SyncHelper scrollListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_index, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Using the activity as the ViewModelProvider owner returns the same QuizViewModel
        // instance to every fragment of that activity.
        viewModel = new ViewModelProvider(activity).get(QuizViewModel.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // CourseSubtopicAdapter sets PhApplication.instance.subtopic whenever it binds an
            // ongoing row, so the title shows the subtopic bound last.
            binding.textSubtopicName.setText(PhApplication.instance.subtopic.getSubtopicName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View decorView = activity.getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        BlurViewFacade blurSetup = binding.blurView.setupWith(rootView);
        blurSetup.setFrameClearDrawable(windowBackground);
        blurSetup.setBlurAlgorithm(new RenderScriptBlur(activity));
        blurSetup.setBlurRadius(10.0f);
        // The blur is set up against the activity's content view on each resume but stays
        // disabled; openQuizOrCompletion also keeps it disabled.
        binding.blurView.setBlurEnabled(false);

        CourseRealmHelper realmHelper = new CourseRealmHelper();
        int languageId = viewModel.position;
        // CourseRealmTransaction runs inside executeTransaction on a short-lived instance, which
        // the finally block closes even if the transaction throws; the courses are read through
        // the repository only after it.
        Realm transactionRealm = Realm.getInstance(Realm.getDefaultConfiguration());
        try {
            transactionRealm.executeTransaction(new CourseRealmTransaction(realmHelper, languageId));
        } finally {
            transactionRealm.close();
        }
        topics = viewModel.courseRepository.getCourses(viewModel.position);
        // Row types of the course list
        ArrayList<Integer> list = new ArrayList<>();
        // One type-0 row per course, then type 1 when a quiz exists, type 2 always, and type 3
        // only for non-premium users. For example, five courses, a quiz and a free user give
        // [0,0,0,0,0,1,2,3].
        for (int i = 0; i < topics.size(); i++) {
            list.add(0);
        }
        if (viewModel.getQuiz() != null) {
            quiz = viewModel.getQuiz();
            list.add(1);
        }
        list.add(2);
        if (!AppPrefs.isPremiumUser()) {
            list.add(3);
        }
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // With no courses, no adapter is created on this pass and the method ends after fetching
        // the layout manager.
        if (topics != null && topics.size() > 0) {
            courseAdapter = new CourseListAdapter(activity, viewModel.position, topics, list);
            currentPosition = courseAdapter.findLearningPosition();
            binding.recyclerView.setAdapter(courseAdapter);

            // The four callbacks differ only by mode; CourseActionClickListener reads
            // adapterCallback, scrollCallback and actionListener back as TopicItem to reach this
            // fragment.
            courseAdapter.itemListener = new TopicItem(this, 0);
            courseAdapter.adapterCallback = new TopicItem(this, 1);
            courseAdapter.scrollCallback = new TopicItem(this, 2);
            courseAdapter.actionListener = new TopicItem(this, 3);

            int totalTopics = topics.size();
            // Count the visited topics of these results
            topics.baseRealm.checkIfValid();
            Class<ModelCourse> modelClass = topics.classSpec;
            RealmQuery query;
            // The query is built over the results themselves, by class when the class is known and
            // by class name otherwise, so it counts only these courses.
            if (modelClass == null) {
                query = new RealmQuery<>((RealmResults) topics, topics.className);
            } else {
                query = new RealmQuery<>(topics, modelClass);
            }
            query.equalTo("visited", Boolean.TRUE);
            int completedTopics = (int) query.count();
            int progress = 0;
            if (totalTopics != 0) {
                // The percentage is an integer rounded down: 3 visited of 8 gives 300 / 8 = 37.
                // totalTopics is positive here because the enclosing check requires at least one
                // course.
                progress = (completedTopics * 100) / totalTopics;
            }

            ((CourseLearnActivity) activity).binding.textProgress.setText(String.format("%d%%", progress));
            ((CourseLearnActivity) activity).binding.progressCourse.setProgress(progress);

            if (currentPosition != -1) {
                binding.recyclerView.smoothScrollToPosition(currentPosition);

                BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
                if (backgroundGradient != null) {
                    binding.viewBackground.setBackground(GradientUtil.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor()));
                    binding.viewBottomGradient.setBackground(GradientUtil.getProgressGradient(backgroundGradient.getBottomcolor()));
                }

                // Removing the previous SyncHelper first keeps repeated resumes from stacking
                // scroll listeners on the same RecyclerView.
                if (scrollListener != null) {
                    binding.recyclerView.removeOnScrollListener(scrollListener);
                }
                scrollListener = new SyncHelper(this, list);
                binding.recyclerView.addOnScrollListener(scrollListener);
                binding.buttonAction.setOnClickListener(new ClickHandler(this));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        // 1004 is the request code of startCourseActivity, and -1 is Activity.RESULT_OK.
        if (requestcode == 1004) {
            if (resultcode == -1) {
                if (data != null && data.hasExtra("finished")
                        && data.getBooleanExtra("finished", false)) {
                    // A quiz whose status is not 2 leads to the quiz or the completion sheet.
                    // Status 2, a missing quiz or a missing status leads to the certificate.
                    if (viewModel.getQuiz() != null && quiz != null
                            && quiz.getQuizStatus() != null)
                        if (quiz.getQuizStatus() != 2) openQuizOrCompletion();
                        else ((CourseLearnActivity) activity).openCertificate();
                    else ((CourseLearnActivity) activity).openCertificate();
                }
                if (data != null && data.hasExtra("isFinishAndVisitedTopic")
                        && data.getBooleanExtra("isFinishAndVisitedTopic", false)) {
                    // currentPosition holds the learning row from the last onResume, so this fires
                    // when that row was index 1. It sends an event, sets a user property and asks
                    // for a rating if none was given yet.
                    if (currentPosition == 1) {

                        HashMap<String, Object> propertyMap = new HashMap<>();
                        propertyMap.put("Language", viewModel.getLanguageName());
                        PhApplication.instance.cleverTapApi
                                .pushEvent("rubyFlavor2ndTopic", propertyMap);

                        JSONObject jsonObject = new JSONObject();
                        // A failure to build or send the JSON property is only printed, so the
                        // rating prompt below still runs.
                        try {
                            jsonObject.put("HotCourse", "TRUE");
                            Analytics.setUserProperties(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!AppPrefs.isRated()) {
                            Intent intent = RatingActivity.createIntent(activity, "2ndTopic");
                            startActivity(intent);
                        }
                    }

                    // The same rating prompt, tagged differently, fires for the second-to-last
                    // course row; with 8 courses that is index 6.
                    if (topics != null && currentPosition == topics.size() - 2) {
                        if (!AppPrefs.isRated()) {
                            Intent intent = RatingActivity.createIntent(activity, "2ndLastTopic");
                            startActivity(intent);
                        }
                    }
                }
            } else if (resultcode == 1006 && data != null) {
                String topicName = data.getStringExtra("currTitle");
                String topicUri = data.getStringExtra("topicUriKey");
                try {
                    UnlockProBottomSheet unlockProBottomSheet = new UnlockProBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", topicName);
                    bundle.putString("key", topicUri);
                    unlockProBottomSheet.setArguments(bundle);
                    unlockProBottomSheet.show(getParentFragmentManager(), "UnlockPreviewBottomSheet");
                    // The listener is assigned after show; any exception while building or showing
                    // the sheet is only printed.
                    unlockProBottomSheet.listener = new TopicItem(this, 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestcode == 1007) {
            if (resultcode == -1 && data != null && data.hasExtra("finished") &&
                    data.getBooleanExtra("finished", false)) {
                ((CourseLearnActivity) activity).openCertificate();
            }
        }
    }

    /**
     * Starts the lesson screen for one subtopic with viewModel.position as languageId; request
     * code 1004 routes the result to onActivityResult.
     */
    public final void startCourseActivity(String courseUri, String subtopicUri, String youtubeUri, String videoUri) {
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("languageId", viewModel.position);
        intent.putExtra("courseUriKey", courseUri);
        intent.putExtra("topicUriKey", subtopicUri);
        intent.putExtra("youtubeUriKey", youtubeUri);
        intent.putExtra("videoUriKey", videoUri);
        startActivityForResult(intent, 1004);
    }

    public final void openQuizOrCompletion() {
        // Completion is decided from the database, not the adapter: any course of this language
        // with visited false keeps it incomplete. The Realm instance is closed once that boolean
        // is known, before any UI work.
        RealmConfiguration realm = Realm.getDefaultConfiguration();
        int languageId = viewModel.position;
        Realm realmRef = Realm.getInstance(realm);
        RealmQuery query = RealmQueryUtil.createQuery(realmRef, realmRef, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.equalTo("visited", Boolean.FALSE);
        boolean isCompleted = query.findAll().size() == 0;
        realmRef.close();

        if (isCompleted) {
            Intent intent = new Intent(activity, QuizActivity.class);
            intent.putExtra("languageId", viewModel.position);
            startActivityForResult(intent, 1007);
        } else {
            binding.blurView.setBlurEnabled(false);
            // Otherwise a non-cancelable bottom sheet is built; its close icon and continue button
            // use CompleteCourseClickListener modes 0 and 1 with this dialog.
            View dialogLayout = getLayoutInflater().inflate(R.layout.bs_complete_course, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setContentView(dialogLayout);

            // The layout has a parent only after setContentView, so the behavior lookup must
            // follow it; the peek height is set without animation.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) dialogLayout.getParent());
            behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

            dialogLayout.findViewById(R.id.ivClose).setOnClickListener(new CompleteCourseClickListener(this, bottomSheetDialog, 0));
            dialogLayout.findViewById(R.id.btnContinueCourse).setOnClickListener(new CompleteCourseClickListener(this, bottomSheetDialog, 1));

            bottomSheetDialog.setOnShowListener(new OfferDialogShowListener(this));

            // The sheet is shown only while the fragment is attached and the activity is not
            // finishing.
            if (!isAdded() || activity.isFinishing()) {
                return;
            }
            bottomSheetDialog.show();
        }
    }

    public final void finishCourse() {
        // Called from CourseActionClickListener when no sync is done. It hides the progress
        // indicator (8 is View.GONE), re-enables the certificate button and opens the certificate,
        // and does nothing when the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            courseAdapter.setProgressVisibility(8);
            courseAdapter.certificateHolder.binding.buttonCertificate.setEnabled(true);
            ((CourseLearnActivity) requireContext()).openCertificate();
        }
    }
}
