/*
 * Builds the purchase screen and decides which paywall a caller reaches. The static createIntent
 * routes premium, logged-in users to ProMemberActivity, eligible "Offer" launches to the lifetime
 * intro or offer screens, and everyone else to this activity, logging each launch. initView reads
 * the launch extras, embeds LifetimeFragment, sizes the content, prepares a blurred overlay and an
 * idle Lottie animation, and fills the FAQ list. While started, the activity listens on EventBus
 * for a Bundle event of type 501 that reveals the offer banner once. Back presses and exits run
 * through exitScreen, which can hand the user to a discount screen.
 */
package com.torlania.java.modules.pro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.PhApplication;
import com.torlania.java.models.pro.ModelFaq;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import analytics.Analytics;

import app.billing.internal.EventParams;

import app.callbacks2.TaskDispatcher;

import app.certificate.QuizDialogListener;

import app.common.AppPrefs;

import app.databinding.ActivityProV2Binding;

import app.pro.payment.AnalyticsInfo;
import app.pro.payment.FaqAdapter;
import app.pro.payment.LifetimeFragment;
import app.pro.payment.ProActivityAnimatorListener;

import base.BaseActivity;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import runnables.DispatchRunnable;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import session.SessionManager;


public class ProActivityV2 extends BaseActivity implements ProBannerFragment.ProBannerListener {

    /**
     * Created in initView and used by every later view method, so none of them may run before
     * initView.
     */
    public ActivityProV2Binding binding;
    /**
     * Filled from the launch extras in initView; language and flavor stay unset when their extras
     * are absent.
     */
    public AnalyticsInfo launchInfo;
    /**
     * Guards onNavEvent so the offer banner is revealed at most once per activity instance.
     */
    public boolean offerShown = false;

    /**
     * Premium, logged-in users get ProMemberActivity with only an Analytics event. Other users get
     * the lifetime flow or this activity, and both of those also push trackGoProEvent. When the
     * lifetime offer is visible, type must be non-null, because it is compared before source is
     * checked.
     */
    public static Intent createIntent(Context context, String source, String courseName, String type) {
        Intent intent;
        if (AppPrefs.isPremiumUser() && SessionManager.getInstance().isLoggedIn()) {
            intent = new Intent(context, ProMemberActivity.class);
            Analytics.logEvent("Go Pro", EventParams.create(source, null, type, null));
        } else {
            Boolean isFrLifetimeOfferEnabled = ExtraProData.getInstance().getIsLifetimeOfferEnabled();
            // The offer is visible only when the server flag is non-null and true and the remote
            // config key is_lifetime_offer_enabled is also true; a null server flag counts as off.
            boolean lifeTimeVisible = isFrLifetimeOfferEnabled != null && ExtraProData.getInstance().getIsLifetimeOfferEnabled()
                    && FirebaseRemoteConfig
                    .getInstance()
                    .getBoolean("is_lifetime_offer_enabled");
            String lifeTime = lifeTimeVisible ? "Yes" : "No";

            // Launches whose source is empty or is the lifetime offer screen itself skip this
            // branch and fall through to the regular pro screen.
            if (lifeTimeVisible && type.equalsIgnoreCase("Offer") && !TextUtils.isEmpty(source) && !source.equalsIgnoreCase("LifetimeOfferScreen")) {
                // The preference defaults to true, so a user with no stored value sees the intro
                // screen first.
                if (AppPrefs.getPreferences().getBoolean("is.lifetime.offer.first.time", true))
                    intent = new Intent(context, LifetimeIntroActivity.class);
                else
                    intent = new Intent(context, LifetimeOfferActivity.class);
                intent.putExtra("source", source);
                intent.putExtra("type", type);
                intent.putExtra("LifeTime", lifeTime);
                if (courseName != null) {
                    intent.putExtra("language", courseName);
                } else {
                    // Unlike the regular path, the lifetime screens always receive a language,
                    // falling back to the stored course name or "" when courseName is null.
                    intent.putExtra("language", AppPrefs.getPreferences().getString("get.individual.app.course.name", ""));
                }
                Analytics.logEvent("Go Pro", EventParams.create(source, courseName, type, lifeTime));
                trackGoProEvent(source, courseName, type, lifeTimeVisible);
                return intent;
            }

            intent = new Intent(context, ProActivityV2.class);
            intent.putExtra("source", source);
            intent.putExtra("type", type);
            intent.putExtra("LifeTime", lifeTime);
            if (courseName != null) {
                intent.putExtra("language", courseName);
            }
            Analytics.logEvent("Go Pro", EventParams.create(source, courseName, type, lifeTime));
            trackGoProEvent(source, courseName, type, lifeTimeVisible);
        }
        return intent;
    }

    /**
     * Language is left out when courseName is null. LifeTime is sent as a boolean here, while the
     * Analytics event sends the "Yes"/"No" string.
     */
    public static void trackGoProEvent(String source, String courseName, String type, boolean lifeTimeVisible) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Source", source);
        if (courseName != null)
            params.put("Language", courseName);
        params.put("Type", type);
        params.put("LifeTime", lifeTimeVisible);
        PhApplication.instance.cleverTapApi.pushEvent("rubyFlavorProScreen", params);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means nav events reach this activity
        // only while it is visible; events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNavEvent(Bundle bundle) {
        int type = bundle.getInt("type");
        switch (type) {
            case 501:
                if (!offerShown) {
                    offerShown = true;
                    binding.offerLayout.setVisibility(View.VISIBLE);
                    // Clears the layout's background and whitens the text so the banner sits on
                    // the window background.
                    binding.offerLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
                    binding.offerText.setTextColor(ContextCompat.getColor(
                            getApplicationContext(), R.color.colorWhite));
                    // Posted to the view, so the runnable runs on a later main-thread pass, after
                    // the visibility change is queued.
                    binding.offerLayout.post(new DispatchRunnable(this));
                }
                break;
        }
    }

    @Override
    public void initView() {
        launchInfo = new AnalyticsInfo();
        if (getIntent().hasExtra("language")) {
            launchInfo.language = getIntent().getStringExtra("language");
        }
        launchInfo.source = getIntent().getStringExtra("source");
        launchInfo.userType = getIntent().getStringExtra("type");
        // launchInfo.flavor stays unset unless the caller supplied a "code" extra.
        getIntent().getStringExtra("type");
        if (getIntent().hasExtra("code")) {
            launchInfo.flavor = getIntent().getStringExtra("code");
        }

        // Must run before any use of binding below, since it creates the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_v2);

        addFragment(R.id.fragmentProContainer, new LifetimeFragment());

        // Stretch the layout to the visible frame minus the status bar
        ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int layoutHeight = layoutParams.height;

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // Starts from the visible frame height and subtracts the platform status bar dimension
        // when it exists. For example, a 1920 px frame with a 63 px status bar gives 1857 px. If
        // the dimension is missing, the full frame height is used.
        int statusBarHeight = rectangle.height();

        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight -= this.getResources().getDimensionPixelSize(resourceId);
        }

        layoutHeight = statusBarHeight;
        layoutParams.height = layoutHeight;

        // background setup
        View decorView = getWindow().getDecorView();
        final ViewGroup contentView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // The blur samples the activity's content view and clears each frame with the window
        // background, so it shows a 5 px blur of the screen behind it.
        BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(contentView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 5f;

        // Starts with the blur overlay disabled and hidden; onNavEvent and listeners can reveal it
        // later through setBannerVisible.
        setBannerVisible(false, false);

        binding.animationView.setAnimation(R.raw.wine_glass);
        LottieAnimationView lottieView = binding.animationView;
        binding.animationLayout.setVisibility(View.GONE);
        lottieView.cancelAnimation();
        // The wine-glass animation is loaded but kept hidden, stopped and on no hardware layer
        // until setBannerVisible is asked to show the offer screen.
        lottieView.setLayerType(View.LAYER_TYPE_NONE, null);

        List<ModelFaq> faqList = new ArrayList<>();
        faqList.add(new ModelFaq("Already a Pro user?",
                "If you are already a Pro user and still seeing the purchase screen, please send us the purchase receipt at help@contact.example, we will help you out."));
        faqList.add(new ModelFaq("Why is the pro version not free?",
                "To provide you with the best content from experts and to sustain ourselves we seek your support through a small subscription. But, we are continuously trying to make as many courses free for you as possible."));
        faqList.add(new ModelFaq("I am not able to pay on play store",
                "This issue is related to Playstore purchase, Please get in touch with us at help@contact.example and we will help you out."));
        faqList.add(new ModelFaq("What happens to my premium subscription if I change or format my phone?",
                "Ensure that you are signed in the Playstore using the same google account used at the time of purchase. If you need any help feel free to contact us at help@contact.example."));
        // The four question/answer pairs are fixed text; the adapter also gets a TaskDispatcher
        // bound to this activity.
        FaqAdapter faqAdapter = new FaqAdapter(this, faqList, new TaskDispatcher(this));
        binding.recyclerFaq.setAdapter(faqAdapter);
    }

    @Override
    public void onBackPressed() {
        DialogInterface.OnClickListener dialogClickListener = new QuizDialogListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.proscreen_exit_dialog)
                .setPositiveButton(R.string.go_back, dialogClickListener)
                .setNegativeButton(R.string.pro_exit, dialogClickListener);

        // Back presses always leave through exitScreen, which may redirect to the discount screen.
        exitScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * isVisible toggles both blur processing and the view's visibility together. showOfferScreen
     * only turns things on: it reveals and plays the animation on a hardware layer and attaches a
     * listener. Calling it with false does not hide an animation that is already running.
     */
    public void setBannerVisible(boolean isVisible, boolean showOfferScreen) {
        binding.blurView.setBlurEnabled(isVisible);
        binding.blurView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (showOfferScreen) {
            LottieAnimationView animationView = binding.animationView;
            binding.animationLayout.setVisibility(View.VISIBLE);
            animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            animationView.enableMergePathsForKitKatAndAbove(true);
            animationView.playAnimation();
            animationView.addAnimatorListener(new ProActivityAnimatorListener(this, animationView));
        }
    }

    public final void exitScreen() {
        // Fires only when the stored visit count is exactly 5 for a non-premium user; counts of 4
        // or 6 take the normal exit.
        if (!AppPrefs.isPremiumUser() && AppPrefs.getPreferences().getInt("proscreen.visit", 0) == 5) {
            finish();
            Context context = getBaseContext();
            AppPrefs.setDiscountTrigger(true);
            Intent intent = new Intent(context, SpecialTriggerDiscountActivity.class);
            // The discount screen is started from the base context rather than the activity, so
            // the NEW_TASK flag is needed for a non-activity start.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Only launches that carried an intent action open CourseLearnActivity before
            // finishing; plain launches just close.
            if (getIntent().getAction() != null) {
                Intent intent = new Intent(this, CourseLearnActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onBannerAction(String action) {

    }

    @Override
    public void initData() {

    }
}
