/*
 * Backs a swiping pro-upgrade banner carousel. The constructor builds a fixed list of titled
 * background pages, and instantiateItem inflates one row per position and adds it to the pager
 * container, while destroyItem removes it. When offers are enabled in AppPrefs and ExtraProData
 * holds an offer, an extra first page is prepended and drawn as an offer slot: a remote image, GIF
 * or Lottie animation that fades in, plus an optional countdown timer. That timer lives in the
 * shared countDownTimer field, is created only for page 0 and is cancelled when page 0 is
 * destroyed. Each method repeats the offer test, so the list layout and the page drawing match
 * only while that test gives the same result.
 */
package com.torlania.java.modules.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.models.home.ModelBanner;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.response.billing.ProScreen;
import com.torlania.java.models.response.billing.Timer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import banner.BannerPagerAdapter;
import app.pro.payment.LottieCompositionListener;
import app.pro.payment.SaleCountdownTimer;
import app.course.ui.ActionClickListener;
import app.util.ImageLoader;
import app.common.AppPrefs;
import app.common.DialogUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.LottieTask;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ProBannerAdapter extends BannerPagerAdapter {

    public final Context context;

    /**
     * Page models in display order, and getCount reports their number. With an active offer at
     * construction the list holds five entries, otherwise four.
     */
    public List<ModelBanner> banners;
    public final ProBannerListener listener;
    /**
     * Overwritten with the offer's promocode each time a page is built in offer mode, and stays
     * null when there is no offer.
     */
    public String promoCode = null;
    /**
     * Holds the countdown for page 0. A rebuild of page 0 replaces it, and destroyItem cancels
     * whichever instance is current.
     */
    public CountDownTimer countDownTimer = null;
    public final ExtraProData extraProData;

    public ProBannerAdapter(Context context, ProBannerListener listener) {
        this.context = context;
        this.listener = listener;
        // Only the singleton reference is kept; getOffer() is read again on every call, so an
        // offer that arrives or disappears later changes how pages are drawn but not how many
        // there are.
        extraProData = ExtraProData.getInstance();
        autoScrollEnabled = true;
        banners = new ArrayList<>();
        // Entry for the offer slot. instantiateItem clears its title and replaces its background,
        // so position 0 shows offer artwork and the four regular pages move to positions 1 to 4.
        if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null) {
            banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_1), 0, R.drawable.bg_pro_1));
        }
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_1), 0, R.drawable.bg_pro_1));
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_2), 0, R.drawable.bg_pro_2));
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_3), 0, R.drawable.bg_pro_3));
        banners.add(new ModelBanner(context.getString(R.string.pro_banner_text_4), 0, R.drawable.bg_pro_4));
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, which is why the cast to View
        // holds.
        container.removeView((View) object);
        // Only page 0 in offer mode ever starts a countdown, so only its removal stops it, and the
        // timer does not keep ticking into a detached view.
        if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null && position == 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_pro_banner, container, false);

        TextView tvBannerTitle = itemView.findViewById(R.id.tvBannerTitle);
        LottieAnimationView ivBanner = itemView.findViewById(R.id.ivBannerBg);
        RelativeLayout rl_timer = itemView.findViewById(R.id.rlTimer);
        // Hidden by default. Only the offer page shows it, and only when both lifetime flags are
        // on and time remains.
        rl_timer.setVisibility(View.GONE);

        tvBannerTitle.setText(banners.get(position).getTitle());
        ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null) {
            ProScreen proScreen = extraProData.getOffer().getProScreen();
            promoCode = extraProData.getOffer().getPromocode();
            if (position == 0) {
                boolean isLifetimeOfferEnabled = false;
                // A null server flag counts as off.
                if (ExtraProData.getInstance().getIsLifetimeOfferEnabled() != null) {
                    isLifetimeOfferEnabled = ExtraProData.getInstance().getIsLifetimeOfferEnabled();
                }
                // Both the remote config key and the server flag must be true before the timer row
                // is shown at all.
                boolean abTest = FirebaseRemoteConfig.getInstance().getBoolean("is_lifetime_offer_enabled") && isLifetimeOfferEnabled;
                if (abTest) {
                    rl_timer.setVisibility(View.VISIBLE);
                    Timer timer = proScreen.getTimer();
                    int discountTimer = DialogUtils.getCurrentTimeSeconds();
                    int timerForCount = timer.getDiscountTimer();
                    // Both values are in seconds. If the offer end time has passed or equals the
                    // current time, the row is hidden again instead of counting down.
                    if (discountTimer < timerForCount) {
                        ImageView ivTimer = itemView.findViewById(R.id.ivTimer);
                        TextView tvTimeD = itemView.findViewById(R.id.tvTimeDay);
                        TextView tvDay = itemView.findViewById(R.id.tvDay);
                        TextView tvColonD = itemView.findViewById(R.id.tvColonD);
                        TextView tvTimeH = itemView.findViewById(R.id.tvTimeHour);
                        TextView tvTimeM = itemView.findViewById(R.id.tvTimeMinute);
                        TextView tvTimeS = itemView.findViewById(R.id.tvTimeSecond);
                        TextView tvColon = itemView.findViewById(R.id.tvColon);
                        TextView tvColonM = itemView.findViewById(R.id.tvColonM);
                        TextView tvHour = itemView.findViewById(R.id.tvHour);
                        TextView tvMin = itemView.findViewById(R.id.tvMinute);
                        TextView tvSec = itemView.findViewById(R.id.tvSecond);

                        // The timer icon is never written to the disk cache, so a changed icon at
                        // the same URL is fetched again.
                        ImageLoader.withContext(itemView.getContext())
                                .loadUri(Uri.parse(timer.getTimerIcon()))
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(ivTimer);
                        tvTimeD.setTextColor(timer.getTimerColor());
                        tvDay.setTextColor(timer.getTimerTextColor());
                        tvColonD.setTextColor(timer.getTimerColor());
                        tvTimeH.setTextColor(timer.getTimerColor());
                        tvTimeM.setTextColor(timer.getTimerColor());
                        tvTimeS.setTextColor(timer.getTimerColor());
                        tvColon.setTextColor(timer.getTimerColor());
                        tvColonM.setTextColor(timer.getTimerColor());
                        tvHour.setTextColor(timer.getTimerTextColor());
                        tvMin.setTextColor(timer.getTimerTextColor());
                        tvSec.setTextColor(timer.getTimerTextColor());

                        // Remaining offer time in seconds, converted to milliseconds for the countdown
                        long milliseconds = timer.getDiscountTimer() - DialogUtils.getCurrentTimeSeconds();
                        // Example: an end time of 1,000,600 and a current time of 1,000,000 leave
                        // 600 seconds, which gives a 600,000 ms countdown that ticks every 1000 ms
                        // into the day, hour, minute and second fields. The timer also receives
                        // this adapter and the timer row.
                        SaleCountdownTimer saleCountdownTimer = new SaleCountdownTimer(this, milliseconds * 1000L, 1000, tvTimeD, tvTimeH, tvTimeM, tvTimeS, tvDay, tvColonD, rl_timer);
                        // Stored before start so that destroyItem can cancel it.
                        countDownTimer = saleCountdownTimer;
                        saleCountdownTimer.start();
                    } else {
                        rl_timer.setVisibility(View.GONE);
                    }
                }
                // The offer artwork replaces the title. The view starts invisible so the fade-in
                // below can reveal it.
                tvBannerTitle.setText("");
                ivBanner.setPadding(0, 0, 0, 0);
                ivBanner.setVisibility(View.INVISIBLE);
                // An empty URL gets the placeholder. Otherwise the format is picked by a substring
                // test on the URL, checked in the order png, gif, json, and a URL that contains
                // none of them gets no image at all.
                if (!TextUtils.isEmpty(proScreen.getOfferImageBanner())) {
                    if (proScreen.getOfferImageBanner().contains("png")) {
                        ImageLoader.withContext(container.getContext())
                                .loadUri(Uri.parse(proScreen.getOfferImageBanner()))
                                .placeholder(R.drawable.ic_splecial_discount_placeholder)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivBanner);
                    } else if (proScreen.getOfferImageBanner().contains("gif")) {
                        ImageLoader.withContext(container.getContext())
                                .asGif()
                                .load(Uri.parse(proScreen.getOfferImageBanner()))
                                .placeholder(R.drawable.ic_splecial_discount_placeholder)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivBanner);
                    } else if (proScreen.getOfferImageBanner().contains("json")) {
                        // Checks whether any available network is connected
                        boolean isInternetConnected = false;
                        // Scans every network the ConnectivityManager reports and stops at the
                        // first one that is connected. A missing context or service leaves the
                        // flag false.
                        Context bannerContext = container.getContext();
                        if (bannerContext != null) {
                            ConnectivityManager connectivityManager =
                                    (ConnectivityManager) bannerContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                            if (connectivityManager != null) {
                                for (Network network : connectivityManager.getAllNetworks()) {
                                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                    if (networkInfo != null && networkInfo.isConnected()) {
                                        isInternetConnected = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // The Lottie animation is fetched only when a network is connected and the
                        // URL is well formed. Otherwise the static placeholder is shown, so the
                        // slot is not left blank.
                        if (isInternetConnected && URLUtil.isValidUrl(proScreen.getOfferImageBanner())) {
                            final LottieTask lottieTask = com.airbnb.lottie.LottieCompositionFactory.fromUrl(container.getContext(), proScreen.getOfferImageBanner());
                            // The success and failure listeners both target the same view and
                            // differ only by their second argument.
                            lottieTask.addListener(new LottieCompositionListener(ivBanner, 0));
                            lottieTask.addFailureListener(new LottieCompositionListener(ivBanner, 1));
                        } else {
                            ivBanner.setImageResource(R.drawable.ic_splecial_discount_placeholder);
                        }
                    }
                } else {
                    ImageLoader.withContext(container.getContext())
                            .asDrawable()
                            .load(R.drawable.ic_splecial_discount_placeholder)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivBanner);
                }
                // Alpha goes from 0 to 1 over 400 ms after a 700 ms delay, so the artwork appears
                // 700 ms after the page is built and is fully opaque at 1100 ms.
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBanner, "alpha", 0.0f, 1.0f)
                        .setDuration(400);
                objectAnimator.setStartDelay(700);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        // The view was set INVISIBLE above, and switching it only here keeps it
                        // hidden through the whole delay.
                        ivBanner.setVisibility(View.VISIBLE);
                    }
                });
                objectAnimator.start();
            } else {
                // With an offer present, the regular pages set the drawable as the view's
                // background. Without an offer it is set as the image content, where the
                // CENTER_CROP scale type applies.
                ivBanner.setBackgroundResource(banners.get(position).getBgResId());
            }
        } else {
            ivBanner.setImageResource(banners.get(position).getBgResId());
        }

        // The listener gets this adapter and the position, so a click can be matched to its entry
        // in banners.
        itemView.setOnClickListener(new ActionClickListener(this, position));
        // The view must be in the container before it is returned, and destroyItem later removes
        // this same view.
        container.addView(itemView);
        return itemView;
    }

    public interface ProBannerListener {
    }
}
