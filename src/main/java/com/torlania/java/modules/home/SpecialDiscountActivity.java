/*
 * Shows a discount screen in one of two modes chosen from ExtraProData. Offer mode is used when
 * offers are enabled in AppPrefs and an offer exists; discount mode is used when getShowDiscount
 * is true; with neither, the activity finishes at once. Offer mode styles the screen from the
 * offer's discount trigger: gradient, background image, GIF or Lottie chosen by the URL text,
 * colors, greeting, message with code and button text. Discount mode uses ExtraProData's own
 * colors and image plus a countdown to the discount end time. The action button opens the pro
 * screen, passing the promo code in offer mode.
 */
package com.torlania.java.modules.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.databinding.DataBindingUtil;

import analytics.Analytics;

import base.BaseActivity;

import com.torlania.java.models.response.billing.ExtraProData;

import app.util.GlideRequestManager;

import com.bumptech.glide.Glide;

import app.ui2.DiscountAnimationListener;
import ui.DiscountTimer;

import app.common.AppPrefs;
import app.common.DialogUtils;
import app.common.GradientUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.airbnb.lottie.LottieTask;

import session.SessionManager;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActivitySpecialDiscountBinding;

public class SpecialDiscountActivity extends BaseActivity {

    public ActivitySpecialDiscountBinding binding;
    public ExtraProData discountData;
    /**
     * Set only in discount mode while the end time is still ahead. onDestroy cancels it so it
     * stops ticking once the screen is gone.
     */
    public CountDownTimer countDownTimer = null;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup runs here after super.onCreate, because initView is left empty.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_discount);
        binding.setClickHandler(this);

        discountData = ExtraProData.getInstance();
        // Finishes and returns when neither mode applies, so no views are styled and no analytics
        // event is logged. When both modes apply, the offer branch below wins.
        if (!(AppPrefs.isOfferEnabled() && discountData.getOffer() != null) && !discountData.getShowDiscount()) {
            finish();
            return;
        }

        if (AppPrefs.isOfferEnabled() && discountData.getOffer() != null) {

            // Starts invisible; the fade-in animator below makes it visible when the fade begins.
            binding.backgroundImage.setVisibility(View.INVISIBLE);

            binding.rootLayout.setBackground(
                    GradientUtil.createGradient(
                            discountData.getOffer().getDiscountTrigger().getTopColor(),
                            discountData.getOffer().getDiscountTrigger().getBottomColor()));

            // The type is chosen by substring, checked in the order png, gif, json. A URL
            // containing both "png" and "json" loads as a static image, and one with none of them
            // leaves only the root gradient.
            if (discountData.getOffer().getDiscountTrigger().getBackgroundImage().contains("png")) {
                ((GlideRequestManager) Glide.with(this))
                        .loadString(discountData.getOffer().getDiscountTrigger().getBackgroundImage())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.backgroundImage);
            } else if (discountData.getOffer().getDiscountTrigger().getBackgroundImage().contains("gif")) {
                // For GIF and Lottie backgrounds, the discount image is hidden.
                binding.discountImage.setVisibility(View.INVISIBLE);
                ((GlideRequestManager) Glide.with(this))
                        .asGif()
                        .load(discountData.getOffer().getDiscountTrigger().getBackgroundImage())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.backgroundImage);
            } else if (discountData.getOffer().getDiscountTrigger().getBackgroundImage().contains("json")) {
                binding.discountImage.setVisibility(View.INVISIBLE);

                // Online means any network reported by the ConnectivityManager is connected.
                boolean hasInternet = false;

                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {

                    Network[] networks = connectivityManager.getAllNetworks();
                    for (Network network : networks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            hasInternet = true;
                            break;
                        }
                    }
                }
                // The Lottie file is fetched only when online and the URL is valid, with a success
                // listener built with 0 and a failure listener built with 1. Otherwise the
                // background image shows the same gradient as the root.
                if (hasInternet && URLUtil.isValidUrl(discountData.getOffer().getDiscountTrigger().getBackgroundImage())) {

                    LottieTask task = com.airbnb.lottie.LottieCompositionFactory
                            .fromUrl(this, discountData.getOffer().getDiscountTrigger().getBackgroundImage());
                    task.addListener(new DiscountAnimationListener(this, 0));
                    task.addFailureListener(new DiscountAnimationListener(this, 1));
                } else {

                    binding.backgroundImage.setImageDrawable(GradientUtil.createGradient(
                            discountData.getOffer().getDiscountTrigger().getTopColor(),
                            discountData.getOffer().getDiscountTrigger().getBottomColor()));
                }
            }

            // Fades the background in over 400 ms after a 700 ms delay, so it is fully opaque 1100
            // ms after start.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.backgroundImage, "alpha", 0f, 1f).setDuration(400);
            animator.setStartDelay(700);
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.backgroundImage.setVisibility(View.VISIBLE);
                }
            });

            animator.start();

            // The text color must be a string Color.parseColor accepts, such as "#RRGGBB". The
            // same color tints the close button, the greeting and the message.
            binding.closeButton.setColorFilter(
                    Color.parseColor(discountData.getOffer().getDiscountTrigger().getTextColor()),
                    PorterDuff.Mode.SRC_IN);

            if (!TextUtils.isEmpty(discountData.getOffer().getDiscountTrigger().getTopText())) {
                binding.greetingText.setVisibility(View.VISIBLE);
                binding.greetingText.setTextColor(
                        Color.parseColor(discountData.getOffer().getDiscountTrigger().getTextColor()));
                // A top text of "Hi", in any case, becomes a personal greeting from the first word
                // of the user's name, so "First Last" gives "Hi First,". Without a name, the
                // hi_buddy string is used.
                if (discountData.getOffer().getDiscountTrigger().getTopText().equalsIgnoreCase("Hi")) {

                    if (!TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getName()))
                        binding.greetingText.setText(String.format("Hi %s,", SessionManager.getInstance().getLoginData().getName().split(" ")[0]));
                    else
                        binding.greetingText.setText(getString(R.string.hi_buddy));
                } else {
                    binding.greetingText.setText(discountData.getOffer().getDiscountTrigger().getTopText());
                }
            }

            if (!TextUtils.isEmpty(discountData.getOffer().getDiscountTrigger().getMessage())) {
                binding.messageText.setVisibility(View.VISIBLE);
                // The message and the offer code go on two separate lines.
                binding.messageText.setText(
                        String.format("%s\n%s",
                                discountData.getOffer().getDiscountTrigger().getMessage(),
                                discountData.getOffer().getDiscountTrigger().getCode()));
                binding.messageText.setTextColor(
                        Color.parseColor(discountData.getOffer().getDiscountTrigger().getTextColor()));
            }

            // Uses the same substring order as the background. The Lottie branch reads its URL
            // from the trigger's getLottieAnimUrl rather than from the discount image.
            if (discountData.getDiscountImage().contains("png")) {

                Glide.with(this)
                        .load(discountData.getDiscountImage())
                        .into(binding.discountImage);
            } else if (discountData.getDiscountImage().contains("gif")) {

                Glide.with(this)
                        .asGif()
                        .load(discountData.getDiscountImage())
                        .into(binding.discountImage);
            } else if (discountData.getDiscountImage().contains("json")) {

                boolean hasInternet = false;

                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {

                    Network[] networks = connectivityManager.getAllNetworks();
                    for (Network network : networks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            hasInternet = true;
                            break;
                        }
                    }
                }

                // Success and failure listeners are built with 2 and 3; when offline or the URL is
                // invalid, the placeholder drawable is shown instead.
                if (hasInternet && URLUtil.isValidUrl(discountData.getOffer().getDiscountTrigger().getLottieAnimUrl())) {

                    LottieTask task = com.airbnb.lottie.LottieCompositionFactory
                            .fromUrl(this, discountData.getOffer().getDiscountTrigger().getLottieAnimUrl());
                    task.addListener(new DiscountAnimationListener(this, 2));
                    task.addFailureListener(new DiscountAnimationListener(this, 3));
                } else {

                    binding.discountImage.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                }
            }

            binding.actionButton.setText(discountData.getOffer().getDiscountTrigger().getButtonText());

        } else if (discountData.getShowDiscount()) {

            // Unlike offer mode, there is no fallback greeting: without a name, the greeting keeps
            // its layout text.
            if (!TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getName()))
                binding.greetingText.setText(String.format("Hi %s,", SessionManager.getInstance().getLoginData().getName().split(" ")[0]));

            binding.backgroundImage.setVisibility(View.GONE);
            binding.messageText.setText(discountData.getDiscountText());
            binding.rootLayout.setBackgroundColor(discountData.getDiscountBackgroundColor());
            binding.greetingText.setTextColor(discountData.getDiscountTextColor());
            binding.messageText.setTextColor(discountData.getDiscountTextColor());

            // Only the types "IMG" and "GIF", in any case, load an image; any other type leaves
            // the discount image unset.
            if (discountData.getDiscountImageType().equalsIgnoreCase("IMG")) {

                Glide.with(this)
                        .load(discountData.getDiscountImage())
                        .into(binding.discountImage);
            } else if (discountData.getDiscountImageType().equalsIgnoreCase("GIF")) {

                Glide.with(this)
                        .asGif()
                        .load(discountData.getDiscountImage())
                        .into(binding.discountImage);

            }

            binding.actionButton.setText(discountData.getDiscountButtonText());
            binding.actionButton.setTextColor(discountData.getDiscountButtonTextColor());

            // getDiscountTimer is compared with the current time in seconds, so it acts as an end
            // time on that clock. Once that time has passed, the timer row is hidden.
            if (DialogUtils.getCurrentTimeSeconds() < discountData.getDiscountTimer()) {

                binding.timerLayout.setVisibility(View.VISIBLE);
                binding.daysValue.setTextColor(discountData.getTimerColor());
                binding.daysLabel.setTextColor(discountData.getTimerTextColor());
                binding.hoursValue.setTextColor(discountData.getTimerColor());
                binding.minutesValue.setTextColor(discountData.getTimerColor());
                binding.secondsValue.setTextColor(discountData.getTimerColor());
                binding.firstSeparator.setTextColor(discountData.getTimerColor());
                binding.secondSeparator.setTextColor(discountData.getTimerColor());
                binding.thirdSeparator.setTextColor(discountData.getTimerColor());
                binding.hoursLabel.setTextColor(discountData.getTimerTextColor());
                binding.minutesLabel.setTextColor(discountData.getTimerTextColor());
                binding.secondsLabel.setTextColor(discountData.getTimerTextColor());

                // Remaining time of the offer, in seconds
                long difference = discountData.getDiscountTimer() - DialogUtils.getCurrentTimeSeconds();
                // For example, an end time 90 seconds ahead gives 90000 ms, counted down in 1000
                // ms ticks.
                long timeLeftMilliSecond = difference * 1000;

                countDownTimer = new DiscountTimer(SpecialDiscountActivity.this, timeLeftMilliSecond, 1000);
                countDownTimer.start();

            } else
                binding.timerLayout.setVisibility(View.GONE);
        }
        getBaseContext();
        // Logged in both modes, after setup is done.
        Analytics.getInstance().logEvent("SpecialDiscountTrigger", null, false);
    }

    @Override
    public void onClick(View v) {

        if (v == binding.closeButton) {

            finish();
        } else if (v == binding.actionButton) {

            // The mode is checked again at click time from AppPrefs and ExtraProData, not
            // remembered from onCreate.
            if (AppPrefs.isOfferEnabled() && discountData.getOffer() != null) {

                openProScreen("SpecialDiscountTrigger2", null, "Offer", discountData.getOffer().getPromocode());
            } else {

                openProScreen("SpecialDiscount", null, "Normal", null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null in offer mode and when the end time had already passed, so the cancel runs only if
        // a timer was started.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
