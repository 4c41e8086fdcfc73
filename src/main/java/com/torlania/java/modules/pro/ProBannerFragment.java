/*
 * Drives the paywall's sliding banner: a view pager that auto-advances, a set of Lottie animations
 * per slide, and a window background gradient that follows the current page. initView wires the
 * adapter, a Timer-driven auto-slide task and a swipe-out listener, and loads the six Lottie
 * files. It then picks either the offer layout (five gradients, all animations hidden, offer image
 * background) or the normal layout (four gradients, first animation playing). The static showSlide
 * methods and the animation and page listeners switch which single animation runs.
 * setGradientBackground and setOfferBackground repaint the host window. The host activity must
 * implement ProBannerListener, and the fragment holds it only between attach and detach.
 */
package com.torlania.java.modules.pro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.torlania.java.custom.view.BannerViewPager;
import com.torlania.java.models.response.billing.ExtraProData;

import app.callbacks.SlideController;

import app.common.AppPrefs;
import app.common.ClickHandler;
import app.common.GradientUtil;

import app.databinding.FragmentProBannerBinding;

import app.pro.payment.ProBannerFirstAnimationListener;
import app.pro.payment.ProBannerPageListener;
import app.pro.payment.ProBannerSecondAnimationListener;

import app.util.ImageLoader;

import banner.AutoSlideTask;
import banner.BannerPagerAdapter;
import banner.PageTransformer;
import banner.SwipeOutListener;

import base.BaseFragment;



import java.util.Timer;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class ProBannerFragment extends BaseFragment implements ProBannerAdapter.ProBannerListener {
    /**
     * Not read anywhere in this file.
     */
    public static final int DEFAULT_VALUE = 0;

    public FragmentProBannerBinding binding;
    public ProBannerListener listener;
    /**
     * One start/end color resource pair per page, indexed by pager position. In offer mode, index
     * 0 is the offer page and the regular colors shift up by one.
     */
    public Pair<Integer, Integer>[] gradientColors;
    /** Starts the offer purchase when the offer page is tapped; set by the host. */
    public PurchaseHandler purchaseHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casting here makes attaching to a host that does not implement ProBannerListener fail at
        // once with a ClassCastException.
        listener = (ProBannerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no reference to the activity after detaching.
        listener = null;
        super.onDetach();
    }

    @Override
    public void initView() {
        binding.buttonAction.setOnClickListener(new ClickHandler(this));
        binding.viewPager.setPageTransformer(true, new PageTransformer());
        BannerPagerAdapter adapter = new ProBannerAdapter(activity, this);
        binding.viewPager.setAdapter(adapter);

        final BannerViewPager viewPager = binding.viewPager;
        final android.os.Handler handler = new Handler();
        final SlideController Update = new SlideController(adapter, viewPager);
        Timer timer = adapter.timer;
        // The first auto-advance happens 7 s after setup, then every 7 s, on the adapter's Timer.
        // The handler, created on this thread, is passed so page changes can be posted back to it.
        timer.schedule(new AutoSlideTask(adapter, handler, Update), 7000, 7000);

        // The swipe-out listener shares the same adapter, handler and controller as the timer
        // task.
        viewPager.setOnSwipeOutListener(new SwipeOutListener(adapter, handler, Update));

        binding.animationPart1.setAnimation(R.raw.pro_part1);
        binding.animationPart2.setAnimation(R.raw.pro_part2);
        binding.animationPart31.setAnimation(R.raw.pro_part31);
        binding.animationPart32.setAnimation(R.raw.pro_part32);
        binding.animationPart41.setAnimation(R.raw.pro_part41);
        binding.animationPart42.setAnimation(R.raw.pro_part42);

        binding.animationPart42.setAnimation(R.raw.pro_part42);
        binding.animationPart31.addAnimatorListener(new ProBannerFirstAnimationListener(this));
        binding.animationPart41.addAnimatorListener(new ProBannerSecondAnimationListener(this));

        ExtraProData extraProData = ExtraProData.getInstance();
        // In offer mode no Lottie slide plays at first, because page 0 is the offer page with its
        // own image background.
        if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null) {
            gradientColors = new Pair[5];
            gradientColors[0] = new Pair<>(R.color.color01, R.color.color02);
            gradientColors[1] = new Pair<>(R.color.color11, R.color.color12);
            gradientColors[2] = new Pair<>(R.color.color21, R.color.color22);
            gradientColors[3] = new Pair<>(R.color.color31, R.color.color32);
            gradientColors[4] = new Pair<>(R.color.color41, R.color.color42);
            hideAllSlides();
        } else {
            gradientColors = new Pair[4];
            gradientColors[0] = new Pair<>(R.color.color11, R.color.color12);
            gradientColors[1] = new Pair<>(R.color.color21, R.color.color22);
            gradientColors[2] = new Pair<>(R.color.color31, R.color.color32);
            gradientColors[3] = new Pair<>(R.color.color41, R.color.color42);
            startFirstSlide();
        }

        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Clears the translucent status bar flag so the window background set below is drawn
        // behind a normal status bar.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);

        // Both branches paint gradient 0 first; offer mode then also starts loading the offer
        // image, which may replace that background when it arrives.
        if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null) {
            setGradientBackground(0);
            setOfferBackground(0, extraProData);
        } else {
            setGradientBackground(0);
        }

        // Page changes after this point are handled by ProBannerPageListener, which receives the
        // same ExtraProData snapshot.
        binding.viewPager.addOnPageChangeListener(new ProBannerPageListener(this, extraProData));
    }

    /**
     * Each slide method starts exactly one of the six animations and hides and cancels the other
     * five, so only one plays at a time.
     */
    public final void startFirstSlide() {
        startAnimation(binding.animationPart1);
        hideAnimation(binding.animationPart2);
        hideAnimation(binding.animationPart31);
        hideAnimation(binding.animationPart32);
        hideAnimation(binding.animationPart41);
        hideAnimation(binding.animationPart42);
    }

    public static void showSlideOne(ProBannerFragment fragment) {
        fragment.hideAnimation(fragment.binding.animationPart1);
        fragment.startAnimation(fragment.binding.animationPart2);
        fragment.hideAnimation(fragment.binding.animationPart31);
        fragment.hideAnimation(fragment.binding.animationPart32);
        fragment.hideAnimation(fragment.binding.animationPart41);
        fragment.hideAnimation(fragment.binding.animationPart42);
    }

    /**
     * Plays part 31; its animator listener, attached in initView, runs when that animation's
     * events fire.
     */
    public static void showSlideTwo(ProBannerFragment fragment) {
        fragment.hideAnimation(fragment.binding.animationPart1);
        fragment.hideAnimation(fragment.binding.animationPart2);
        fragment.startAnimation(fragment.binding.animationPart31);
        fragment.hideAnimation(fragment.binding.animationPart32);
        fragment.hideAnimation(fragment.binding.animationPart41);
        fragment.hideAnimation(fragment.binding.animationPart42);
    }

    /**
     * Plays part 41, which also carries an animator listener from initView.
     */
    public static void showSlideThree(ProBannerFragment fragment) {
        fragment.hideAnimation(fragment.binding.animationPart1);
        fragment.hideAnimation(fragment.binding.animationPart2);
        fragment.hideAnimation(fragment.binding.animationPart31);
        fragment.hideAnimation(fragment.binding.animationPart32);
        fragment.startAnimation(fragment.binding.animationPart41);
        fragment.hideAnimation(fragment.binding.animationPart42);
    }

    public final void startAnimation(LottieAnimationView animationView) {
        animationView.setVisibility(View.VISIBLE);
        // A hardware layer is used while playing; hideAnimation does not reset the layer type.
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.playAnimation();
    }

    public final void hideAnimation(LottieAnimationView animationView) {
        animationView.setVisibility(View.GONE);
        animationView.cancelAnimation();
    }

    public final void hideAllSlides() {
        hideAnimation(binding.animationPart1);
        hideAnimation(binding.animationPart2);
        hideAnimation(binding.animationPart31);
        hideAnimation(binding.animationPart32);
        hideAnimation(binding.animationPart41);
        hideAnimation(binding.animationPart42);
    }

    /**
     * currentPosition must be within gradientColors: 0 to 3 in normal mode, 0 to 4 in offer mode.
     * Otherwise the array access throws.
     */
    public final void setGradientBackground(int currentPosition) {
        GradientDrawable gradientDrawable = GradientUtil.createGradient(
                activity,
                gradientColors[currentPosition].first,
                gradientColors[currentPosition].second,
                GradientDrawable.Orientation.RIGHT_LEFT);

        activity.getWindow().setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Position 0 uses the offer's screen image. A later position p uses entry p - 1 of the
     * background image list, so page 2 reads image 1. Without that list the gradient alone is set.
     */
    public final void setOfferBackground(final int currentPosition, ExtraProData extraProData) {
        final GradientDrawable gradient = GradientUtil.createGradient(
                activity,
                gradientColors[currentPosition].first,
                gradientColors[currentPosition].second,
                GradientDrawable.Orientation.RIGHT_LEFT);

        final String imageUrl;
        if (currentPosition == 0) {
            imageUrl = extraProData.getOffer().getProScreen().getOfferImageBg();
        } else if (extraProData.getProBgImages() != null) {
            imageUrl = extraProData.getProBgImages().get(currentPosition - 1).getBackgroundImage();
        } else {
            imageUrl = "";
        }

        // The image is requested only while the activity is alive and the URL is valid; otherwise
        // the plain gradient is applied at once.
        if (getActivity() != null && !activity.isDestroyed() && !activity.isFinishing()
                && URLUtil.isValidUrl(imageUrl)) {
            // Loads through the application context so the request is not tied to this fragment's
            // view lifecycle.
            RequestBuilder<Drawable> requestBuilder = ImageLoader.withContext(
                    getActivity().getApplicationContext())
                    .load(imageUrl);

            // Layers the loaded image over the gradient, or falls back to the gradient alone
            CustomTarget imageListener = new CustomTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, Transition dataSource) {
                    Drawable drawable = (Drawable) resource;
                    // The gradient is the first layer and so is drawn underneath; the loaded image
                    // is painted over it.
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradient, drawable});
                    activity.getWindow().setBackgroundDrawable(layerDrawable);
                }

                @Override
                public void onStop() {
                    // Pauses all image requests for the activity when this target stops.
                    ImageLoader.withActivity(activity).pauseRequests();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed load leaves the user with the same gradient that the no-URL path
                    // sets.
                    activity.getWindow().setBackgroundDrawable(gradient);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

            };

            requestBuilder.into(imageListener);
        } else {
            activity.getWindow().setBackgroundDrawable(gradient);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Implemented by the host activity. It is taken from the context in onAttach and is null after
     * onDetach.
     */
    public interface ProBannerListener {
        void onBannerAction(String action);
    }

    public interface PurchaseHandler {
        void launchPurchase(String promoCode);
    }
}
