/*
 * Hosts one quiz run. initView looks up the language being quizzed in Realm and takes the question
 * list from the QuizViewModel. It then shows a start screen, or the result screen when the stored
 * quiz has status 2. After that, EventBus BundleHolder messages drive the flow: their index
 * selects start, restart, show-result, save-result or finish, and each one swaps the fragment in
 * layout_container or ends the activity. The shared quizCompleted flag decides whether pressing
 * back asks for confirmation first. showFeedbackSheet and dismissFeedbackSheet open and close the
 * bottom sheet shown after each answer.
 */
package com.torlania.java.modules.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.language.ProgressSyncService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.Analytics;

import base.BaseActivity;

import app.common.ActionClickListener;
import app.common.AppPrefs;

import app.data.realm.QuizRepository;
import app.data.realm.QuizScoreTransaction;

import app.databinding.ActivityCourseBinding2;

import app.payload.BundleHolder;

import app.billing.internal.BundleFactory;
import app.billing.internal.EventParams;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.certificate.QuizDialogListener;

import app.util.SoundPlayer;

import blur.BlurSetup;
import blur.ActivityDecorCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.course.ui.DialogShowListener;
import app.course.ui.GuestChecker;
import app.course.ui.InitQuizFragment;
import app.course.ui.QuizClickListener;
import app.course.ui.QuizFragment;
import app.course.ui.QuizResultFragment;
import app.course.ui.QuizViewModel;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import session.SessionManager;

import content.ContentTypeUtils;

public class QuizActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * List handed to QuizFragment. It may be the same list object as
     * quizViewModel.selectedContent, so clearing it in place also empties that list.
     */
    public List<InteractionContentData> questions = new ArrayList<>();
    public int languageId;
    public ActivityCourseBinding2 binding;
    /**
     * When false, pressing back opens a quit confirmation instead of leaving. It is set true once
     * a result exists and reset to false by showQuestionFragment.
     */
    public boolean quizCompleted = false;
    public SoundPlayer soundPlayer;
    public QuizViewModel quizViewModel;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
        quizViewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        soundPlayer = new SoundPlayer();

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // The blur view samples the content root and redraws the window background behind it. It
        // starts disabled, and dismissFeedbackSheet turns it off again after each feedback sheet.
        BlurSetup blurController = (BlurSetup) binding.blurView.setupWith(rootView);
        blurController.frameClearDrawable = windowBackground;
        blurController.blurActivityCallback = new ActivityDecorCallback(this);
        blurController.blurRadius = 10.0F;

        binding.blurView.setBlurEnabled(false);

        BottomSheetBehavior<?> bottomSheetBehaviour = BottomSheetBehavior.from(binding.layoutHighlight.layoutBottomSheet);
        // The sheet ignores the gesture-navigation bottom inset, so that inset does not push its
        // layout up.
        bottomSheetBehaviour.setGestureInsetBottomIgnored(true);

        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent. A value of -1 skips the language lookup and
            // leaves quizTag as the view model already holds it.
            languageId = getIntent().getIntExtra("languageId", 0);
            quizViewModel.quizId = languageId;
            if (languageId != -1) {
                // Looks up the language marked pursuing. copyFromRealm gives a detached copy whose
                // name can still be read after realm.close() below.
                Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
                realm.checkIfValid();
                RealmQuery<ModelLanguage> realmQuery = new RealmQuery<>(realm, ModelLanguage.class);
                realmQuery.equalTo("pursuing", Boolean.TRUE);
                ModelLanguage localModelLanguage = realmQuery.findFirst();
                ModelLanguage modelLanguage = localModelLanguage == null ? null : realm.copyFromRealm(localModelLanguage);

                // With no pursuing language, the first one marked learning is promoted to pursuing
                // inside a write transaction, so later opens find it with the first query.
                if (localModelLanguage == null) {
                    realm.beginTransaction();
                    realm.checkIfValid();
                    realmQuery = new RealmQuery<>(realm, ModelLanguage.class);
                    realmQuery.equalTo("learning", Boolean.TRUE);
                    localModelLanguage = realmQuery.findFirst();
                    if (localModelLanguage != null) {
                        localModelLanguage.setPursuing(true);
                        realm.copyToRealm(localModelLanguage);
                        modelLanguage = realm.copyFromRealm(localModelLanguage);
                    }
                    realm.commitTransaction();
                }
                realm.close();
                if (modelLanguage != null) {
                    quizViewModel.quizTag = modelLanguage.getName();
                }
            }

            // Prefers content already chosen in the view model and falls back to a fresh random
            // set when that is null or empty.
            questions = quizViewModel.selectedContent;
            if (questions == null || questions.size() == 0) {
                questions = quizViewModel.getRandomContent();
            }

            if (quizViewModel.getQuiz() != null) {
                ModelQuiz modelQuiz = quizViewModel.getQuiz();
                binding.layoutContainer.animate().alpha(1f).setDuration(1000).start();
                // Status 2 counts as a finished quiz. The stored score is shown at once, with a
                // pass mark of 70% of the questions rounded up: 9 questions gives ceil(6.3) = 7.
                if (modelQuiz.getQuizStatus() == 2) {
                    quizCompleted = true;
                    replaceFragment(R.id.layout_container, QuizResultFragment.newInstance(modelQuiz.getScore(), (int) Math.ceil(questions.size() * 0.7), questions.size()));
                } else {
                    replaceFragment(R.id.layout_container, new InitQuizFragment());
                }
            } else {
                // Without a quiz record there is nothing to show, so the activity closes.
                finish();
            }
        }
        getApplicationContext();
        // Logged after the intent branch, so quizTag may still be unset when there was no intent
        // or no language was found.
        Analytics.logEvent("OpenQuiz",
                EventParams.forLanguage(quizViewModel.quizTag));
    }

    @Override
    public void onBackPressed() {
        // The return keeps the activity open. QuizDialogListener, attached to both buttons,
        // handles the user's choice.
        if (!quizCompleted) {
            QuizDialogListener quitListener = new QuizDialogListener(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.quit_quiz)
                    .setMessage(R.string.quit_quiz_des)
                    .setPositiveButton(R.string.quit, quitListener)
                    .setNegativeButton(R.string.cancel_caps, quitListener)
                    .show();
            return;
        }

        // The container is made transparent before the transition finish, the same exit path
        // finishQuiz uses.
        binding.layoutContainer.setAlpha(0f);
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        getApplicationContext();
        // Paired with OpenQuiz in initView and tagged with the same quizTag.
        Analytics.logEvent("CloseQuiz",
                EventParams.forLanguage(quizViewModel.quizTag));
        getApplicationContext();
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(BundleHolder messageEvent) {
        Bundle bundle = messageEvent.extras;
        switch (messageEvent.index) {
            // quiz complete
            case 23:
                finishQuiz(true);
                break;
            // finish quiz with the alternate result code
            case 52:
                finishQuiz(false);
                break;
            // show result
            case 25:
                // The result screen needs score, passing and total, so a message without extras is
                // ignored.
                if (bundle != null) {
                    replaceFragment(
                            R.id.layout_container,
                            QuizResultFragment.newInstance(
                                    bundle.getInt("score"),
                                    bundle.getInt("passing"),
                                    bundle.getInt("total")));
                }
                break;
            // save result
            case 26:
                if (bundle != null) {
                    quizCompleted = true;
                    final int status = bundle.getInt("quizStatus", 0);
                    final int score = bundle.getInt("quizScore", 0);
                    // A quiz already stored with status 2 is only overwritten by a higher score.
                    // With 8 stored, a new 8 leaves both the record and the sync untouched, while
                    // a 9 is saved. quizCompleted is set either way.
                    if (quizViewModel.getQuiz().getQuizStatus() == 2 && score <= quizViewModel.getQuiz().getScore()) {
                        break;
                    }
                    QuizRepository quizRepository = quizViewModel.repository;
                    int quizId = quizViewModel.quizId;
                    // The score transaction runs through the repository's runner on a realm the
                    // repository opens, with no callbacks passed.
                    quizRepository.runner.runWithCallbacks(quizRepository.openRealm(),
                            new QuizScoreTransaction(quizRepository, quizId, status, score), null);

                    // sync the progress right away when online, otherwise mark it as pending
                    int syncLanguageId = quizViewModel.quizId;
                    // Sync is considered only for a logged-in, non-guest session. For guests the
                    // pending flag is left as it is.
                    if (SessionManager.getInstance().getLoginData() != null && !GuestChecker.isGuest()) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        boolean isConnected = false;
                        if (connectivityManager != null) {
                            // Any one connected network is enough to count as online.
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
                            // The service receives the quiz's id twice: as a one-element
                            // language.ids list and as languageId.
                            Intent intent = new Intent(this, ProgressSyncService.class);
                            ArrayList<Integer> languageIds = new ArrayList<>();
                            languageIds.add(syncLanguageId);
                            intent.putIntegerArrayListExtra("language.ids", languageIds);
                            intent.putExtra("languageId", syncLanguageId);
                            ProgressSyncService.start(this, intent);
                        } else {
                            // When offline, the pending flag is set instead of starting the
                            // service now.
                            AppPrefs.setSyncPending(true);
                        }
                    }
                }
                break;
            // quiz restart
            case 22:
                if (questions != null) {
                    // clear() acts on the current list object before a new random set replaces it.
                    // showQuestionFragment then passes on the new list.
                    questions.clear();
                    questions = quizViewModel.getRandomContent();
                    if (questions.get(0) != null) {
                        showQuestionFragment();
                    }
                }
                break;
            // start the quiz
            case 51:
                if (questions != null) {
                    // Purchase state comes from a separate view model class in app.ui2, positioned
                    // on this quiz's languageId.
                    app.ui2.QuizViewModel languageViewModel = new ViewModelProvider(this).get(app.ui2.QuizViewModel.class);
                    languageViewModel.selectPosition(languageId);
                    ModelLanguage selectedLanguage = languageViewModel.language;
                    boolean isLanguagePurchased = selectedLanguage != null && languageViewModel.courseRepository.isPurchased(selectedLanguage.getLanguageId());
                    // Questions open only for a logged-in premium user or when this language was
                    // bought. Otherwise this message does nothing here.
                    if ((AppPrefs.isPremiumUser() && SessionManager.getInstance().isLoggedIn())
                            || isLanguagePurchased) {
                        showQuestionFragment();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, and also from dismissFeedbackSheet, so the bars are hidden again
        // whenever the activity or a sheet regains focus.
        hideSystemUi();
    }

    // Hides the status and navigation bars in sticky immersive mode.
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes a feedback sheet in order: blur off, dialog dismissed if still showing, then the
     * caller's listener runs with the clicked view, and immersive mode is restored last.
     */
    public final void dismissFeedbackSheet(View.OnClickListener onClickListener, BottomSheetDialog dialog, View view) {
        binding.blurView.setBlurEnabled(false);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        hideSystemUi();
    }

    public final void showQuestionFragment() {
        // Resetting the flag makes pressing back ask for confirmation again while questions are on
        // screen.
        quizCompleted = false;
        Fragment fragment = new QuizFragment();
        Bundle bundle = BundleFactory.create("language", quizViewModel.quizTag);
        // The raw cast requires questions to be an ArrayList at runtime. Any other List type would
        // throw ClassCastException.
        bundle.putParcelableArrayList("questionList", (ArrayList) questions);
        fragment.setArguments(bundle);
        replaceFragment(R.id.layout_container, fragment);
    }

    public void finishQuiz(boolean result) {
        if (questions != null) {
            Analytics.logEvent("QuizCompleted",
                    EventParams.forLanguage(quizViewModel.quizTag));
            // The result intent carries the action complete and finished=true, with RESULT_OK for
            // a normal finish and 1008 for the alternate one. When questions is null, no result is
            // set before finishing.
            Intent intent = new Intent("complete");
            intent.putExtra("finished", true);
            if (result) {
                setResult(RESULT_OK, intent);
            } else {
                setResult(1008, intent);
            }
        }
        binding.layoutContainer.setAlpha(0f);
        supportFinishAfterTransition();
    }

    @SuppressLint("InflateParams")
    public void showFeedbackSheet(int questionType,
                                  String message,
                                  boolean isLastIndex,
                                  View.OnClickListener onClickListener) {
        // sound stays -1 when the type has no sound, which skips playback at the end.
        int sound = -1;
        LayoutInflater inflater = getLayoutInflater();
        View bottomSheet = null;
        // The mapped type picks the sheet: 2 shows the correct layout with its sound, 3 the
        // incorrect layout with its sound, and 0 the explanation without sound. Any other value
        // shows no sheet and plays nothing.
        switch (ContentTypeUtils.ordinal(questionType)) {
            case 2:
                bottomSheet = inflater.inflate(R.layout.bs_correct, null);
                sound = R.raw.correct;
                break;
            case 3:
                bottomSheet = inflater.inflate(R.layout.bs_incorrect, null);
                sound = R.raw.wrong;
                break;
            case 0:
                bottomSheet = inflater.inflate(R.layout.bs_explanation, null);
                break;
        }

        if (bottomSheet != null) {
            final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
            // Not cancelable, so back or an outside tap does not close it; only its own controls
            // act on it.
            dialog.setCancelable(false);
            dialog.setContentView(bottomSheet);

            BottomSheetBehavior.from((View) bottomSheet.getParent())
                    .setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_520), false);

            TextView labelMessage = bottomSheet.findViewById(R.id.text_label_message);
            ImageView imageClose = bottomSheet.findViewById(R.id.image_close);
            Button buttonContinue = bottomSheet.findViewById(R.id.button_continue);
            LottieAnimationView animationView = bottomSheet.findViewById(R.id.animation_view);
            View layoutTab = bottomSheet.findViewById(R.id.layout_tap);

            labelMessage.setText(message);

            // The continue button and the tap area use the same listener type, told apart by the
            // last argument, 0 or 1.
            buttonContinue.setOnClickListener(new QuizClickListener(this, onClickListener, dialog, 0));

            layoutTab.setOnClickListener(new QuizClickListener(this, onClickListener, dialog, 1));

            // On the last question the close icon is hidden, leaving only continue or tap to leave
            // the sheet.
            if (isLastIndex) {
                imageClose.setVisibility(View.GONE);
            } else {
                imageClose.setOnClickListener(new ActionClickListener(this, dialog));
            }

            dialog.setOnShowListener(new DialogShowListener(this, animationView));
            dialog.show();
        }
        // Playback depends only on the chosen sound and starts right after the sheet is shown.
        if (soundPlayer != null && sound != -1) {
            soundPlayer.play(this, sound);
        }
    }
}
