/*
 * Serves many screens with one OnClickListener class. Each constructor overload stores a fixed
 * type code from 0 to 29 together with its target. onClick switches on that code, casts the target
 * back to the matching class and runs one action. The actions include dismissing snackbars and
 * dialogs, toggling a list item, collapsing bottom sheets, hiding the keyboard, opening search or
 * course screens, finishing activities, and starting billing connections or price queries. Both
 * fields are final, so one listener instance always performs the same action on the same target.
 */
package app.common;

import android.graphics.Color;
import app.adapters.SelectionAdapter;
import app.callbacks.ProgramCategoryFragment;
import app.callbacks.ProgramViewFragment;
import app.certificate.CertificateDownloadFragment;
import course.compiler.CompilerFragment;
import app.course.ui2.CourseIndexFragment;
import app.pro.payment.LifetimeFragment;
import app.pro.payment.LifetimeFragment.SkuDetailsListener;
import app.ui2.ComingSoonFragment;
import app.ui2.LanguageCallback;
import app.ui2.QuizViewModel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.FullScreenVideoContentActivity;
import com.torlania.java.modules.course.FullScreenViewActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.torlania.java.modules.discount.SpecialTriggerDiscountActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.home.topbanner.AvailOfferActivity;
import com.torlania.java.modules.home.topbanner.BenefitsActivity;
import com.torlania.java.modules.home.topbanner.WhyLearnActivity;
import com.torlania.java.modules.onboarding.IntroCourseActivity;
import com.torlania.java.modules.pro.CleverTapOfferActivity;
import com.torlania.java.modules.pro.CleverTapOfferActivity.SkuQueryListener;
import com.torlania.java.modules.pro.LifetimeIntroActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity;
import com.torlania.java.modules.pro.LifetimeOfferActivity.OfferPriceListener;
import com.torlania.java.modules.pro.ProBannerFragment;
import com.torlania.java.modules.pro.ProMemberActivity;
import com.torlania.java.modules.pro.ProOffer1Activity;
import com.torlania.java.modules.pro.ProOffer1Activity.ProductDetailsListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Shared click listener; {@code type} selects which action runs on {@code target}. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructor overload that was used. Code 29 is handled by the default branch
     * of onClick.
     */
    public final int type;
    /**
     * Held as Object and cast in onClick. The cast there is chosen by type, so the two must stay
     * paired or a ClassCastException follows.
     */
    public final Object target;

    /**
     * Each overload pairs one target class with one code. Adding or renumbering an overload needs
     * the matching case in onClick changed too.
     */
    public ClickHandler(Snackbar target) {
        this.type = 0;
        this.target = target;
    }

    public ClickHandler(SelectionAdapter target) {
        this.type = 1;
        this.target = target;
    }

    public ClickHandler(CertificateDownloadFragment target) {
        this.type = 2;
        this.target = target;
    }

    public ClickHandler(CourseActivity target) {
        this.type = 3;
        this.target = target;
    }

    public ClickHandler(BottomSheetDialog target) {
        this.type = 4;
        this.target = target;
    }

    public ClickHandler(FullScreenVideoContentActivity target) {
        this.type = 5;
        this.target = target;
    }

    public ClickHandler(FullScreenViewActivity target) {
        this.type = 6;
        this.target = target;
    }

    public ClickHandler(CompilerFragment target) {
        this.type = 7;
        this.target = target;
    }

    public ClickHandler(CourseIndexFragment target) {
        this.type = 8;
        this.target = target;
    }

    public ClickHandler(ProgramCategoryFragment target) {
        this.type = 9;
        this.target = target;
    }

    public ClickHandler(ProgramViewFragment target) {
        this.type = 10;
        this.target = target;
    }

    public ClickHandler(ReferenceActivity target) {
        this.type = 11;
        this.target = target;
    }

    public ClickHandler(SpecialTriggerDiscountActivity target) {
        this.type = 12;
        this.target = target;
    }

    public ClickHandler(ComingSoonFragment target) {
        this.type = 13;
        this.target = target;
    }

    public ClickHandler(FullScreenVideoActivity target) {
        this.type = 14;
        this.target = target;
    }

    public ClickHandler(LanguageCallback target) {
        this.type = 15;
        this.target = target;
    }

    public ClickHandler(AvailOfferActivity target) {
        this.type = 16;
        this.target = target;
    }

    public ClickHandler(BenefitsActivity target) {
        this.type = 17;
        this.target = target;
    }

    public ClickHandler(WhyLearnActivity target) {
        this.type = 18;
        this.target = target;
    }

    public ClickHandler(IntroCourseActivity target) {
        this.type = 19;
        this.target = target;
    }

    public ClickHandler(CleverTapOfferActivity target) {
        this.type = 20;
        this.target = target;
    }

    public ClickHandler(SkuQueryListener target) {
        this.type = 21;
        this.target = target;
    }

    public ClickHandler(LifetimeIntroActivity target) {
        this.type = 22;
        this.target = target;
    }

    public ClickHandler(LifetimeOfferActivity target) {
        this.type = 23;
        this.target = target;
    }

    public ClickHandler(OfferPriceListener target) {
        this.type = 24;
        this.target = target;
    }

    public ClickHandler(ProBannerFragment target) {
        this.type = 25;
        this.target = target;
    }

    public ClickHandler(SkuDetailsListener target) {
        this.type = 26;
        this.target = target;
    }

    public ClickHandler(ProMemberActivity target) {
        this.type = 27;
        this.target = target;
    }

    public ClickHandler(ProOffer1Activity target) {
        this.type = 28;
        this.target = target;
    }

    public ClickHandler(ProductDetailsListener target) {
        this.type = 29;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComingSoonFragment comingSoonFragment;
        switch (this.type) {
            case 0:
                Snackbar shownSnackbar = (Snackbar) this.target;
                // Dismisses only a snackbar that is shown or waiting in the queue; in any other
                // state the click does nothing.
                if (shownSnackbar.isShownOrQueued()) {
                    shownSnackbar.dismiss();
                }
                break;
            case 1:
                SelectionAdapter adapter = (SelectionAdapter) this.target;
                // Collapses only when the item is already expanded and the row's view type is 2.
                // Every other combination expands: for example, an expanded item with view type 1
                // stays expanded.
                if (adapter.item.expanded && adapter.getItemViewType() == 2) {
                    adapter.setExpanded(false);
                } else {
                    adapter.setExpanded(true);
                }
                // The listener is notified with the item after the toggle, whichever way the
                // toggle went.
                adapter.listener.onItemClick(adapter.item);
                break;
            case 2:
                CertificateDownloadFragment certificateDownloadFragment = (CertificateDownloadFragment) this.target;
                int noFlag = CertificateDownloadFragment.NO_FLAG;
                certificateDownloadFragment.requestCertificate();
                break;
            case 3:
                CourseActivity courseActivity = (CourseActivity) this.target;
                courseActivity.binding.blurView.setBlurEnabled(false);
                // The behavior is built from the highlight layout's bottom sheet on the first
                // click and cached on the activity, so later clicks reuse it.
                if (courseActivity.bottomSheetBehavior == null) {
                    courseActivity.bottomSheetBehavior = BottomSheetBehavior.from(courseActivity.binding.layoutHighlight.layoutBottomSheet);
                }
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED. Blur is switched off before the
                // sheet collapses.
                courseActivity.bottomSheetBehavior.setState(4);
                break;
            case 4:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                int defaultIndex = CourseLearnActivity.DEFAULT_INDEX;
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                break;
            case 5:
                FullScreenVideoContentActivity fullScreenVideoContentActivity = (FullScreenVideoContentActivity) this.target;
                int videoContentDefault = FullScreenVideoContentActivity.DEFAULT_INT;
                // Cases 5 and 14 hand the click to each video screen's own connectivity check.
                fullScreenVideoContentActivity.checkInternet();
                break;
            case 6:
                FullScreenViewActivity fullScreenViewActivity = (FullScreenViewActivity) this.target;
                int viewDefault = FullScreenViewActivity.DEFAULT_INT;
                // supportFinishAfterTransition plays any shared-element return transition before
                // the activity finishes.
                fullScreenViewActivity.supportFinishAfterTransition();
                break;
            case 7:
                CompilerFragment compilerFragment = (CompilerFragment) this.target;
                compilerFragment.keyboardVisible = true;
                // INVISIBLE hides the button but keeps its layout space, unlike GONE.
                compilerFragment.binding.fab.setVisibility(View.INVISIBLE);
                ((CourseLearnActivity) compilerFragment.activity).setBannerHeight(false);
                Activity compilerActivity = compilerFragment.activity;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) compilerActivity.getSystemService("input_method");
                // The keyboard is hidden through the focused view's window token. Nothing happens
                // when there is no input method manager, it is inactive, or no view has focus.
                if (inputMethodManager != null && inputMethodManager.isActive() && compilerActivity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(compilerActivity.getCurrentFocus().getWindowToken(), 0);
                }
                break;
            case 8:
                CourseIndexFragment courseIndexFragment = (CourseIndexFragment) this.target;
                // The topic key comes from the topic at the adapter's learningPosition. The
                // subtopic key and both video links come from the subtopic held on the application
                // instance. A null topic key throws NullPointerException before the course screen
                // is started.
                String uriKey = courseIndexFragment.topics.get(courseIndexFragment.courseAdapter.learningPosition).getUriKey();
                Objects.requireNonNull(uriKey);
                String uriKey2 = PhApplication.instance.subtopic.getUriKey();
                String youTubeLink = PhApplication.instance.subtopic.getYouTubeLink();
                String videoLink = PhApplication.instance.subtopic.getVideoLink();
                Objects.requireNonNull(courseIndexFragment.courseAdapter);
                courseIndexFragment.startCourseActivity(uriKey, uriKey2, youTubeLink, videoLink);
                break;
            case 9:
                ProgramCategoryFragment programCategoryFragment = (ProgramCategoryFragment) this.target;
                int categoryDefault = ProgramCategoryFragment.zero;
                Activity activity = programCategoryFragment.activity;
                QuizViewModel quizViewModel = programCategoryFragment.viewModel;
                // The search screen receives the view model's position under the extra
                // "languageId" and its language name under "language".
                int languageId = quizViewModel.position;
                String languageName = quizViewModel.getLanguageName();
                int searchDefault = SearchProgramActivity.DEFAULT_VALUE;
                Intent intent = new Intent(activity, SearchProgramActivity.class);
                intent.putExtra("languageId", languageId);
                intent.putExtra("language", languageName);
                activity.startActivity(intent);
                break;
            case 10:
                ProgramViewFragment programViewFragment = (ProgramViewFragment) this.target;
                int programViewDefault = ProgramViewFragment.DEFAULT_INDEX;
                // getActivity() is null once the fragment is detached, so the back stack is popped
                // only while the fragment is attached and visible.
                if (programViewFragment.getActivity() != null && programViewFragment.isVisible()) {
                    programViewFragment.getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case 11:
                Activity referenceActivity = (ReferenceActivity) this.target;
                int referenceDefault = ReferenceActivity.DEFAULT_VALUE;
                // Cases 11, 16, 17, 18 and 27 each just finish their activity.
                referenceActivity.finish();
                break;
            case 12:
                SpecialTriggerDiscountActivity specialTriggerDiscountActivity = (SpecialTriggerDiscountActivity) this.target;
                int discountDefault = SpecialTriggerDiscountActivity.DEFAULT_VALUE;
                specialTriggerDiscountActivity.loadDiscount();
                break;
            case 13:
                comingSoonFragment = (ComingSoonFragment) this.target;
                int comingSoonDefault = ComingSoonFragment.DEFAULT_VALUE;
                AppCompatActivity hostActivity = comingSoonFragment.activity;
                Resources resources = hostActivity.getResources();
                // The system navigation bar height is looked up by resource name in the "android"
                // package. An identifier of 0 means no such resource, and the extra margin is then
                // 0.
                int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                int navbarHeight = navigationBarHeight;
                Snackbar snackbar = Snackbar.make(hostActivity.findViewById(android.R.id.content), "You will be notified when course gets added", Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                // This cast holds only while the snackbar's parent gives it
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(hostActivity.getResources().getColor(R.color.colorGrayBlue));
                // Only the bottom margin changes; it grows by the navigation bar height. For
                // example, an existing 0 px margin and a 126 px bar give 126 px, placing the
                // snackbar above the bar.
                layoutParams.setMargins(layoutParams.leftMargin + 0, layoutParams.topMargin, layoutParams.rightMargin + 0, layoutParams.bottomMargin + navbarHeight);
                snackbarView.setLayoutParams(layoutParams);
                snackbar.show();
                break;
            case 14:
                FullScreenVideoActivity fullScreenVideoActivity = (FullScreenVideoActivity) this.target;
                int videoDefault = FullScreenVideoActivity.DEFAULT_VALUE;
                fullScreenVideoActivity.checkConnection();
                break;
            case 15:
                // The target here is the callback object, and the action runs on the MainActivity
                // it holds rather than on the callback itself.
                MainActivity mainActivity = ((LanguageCallback) this.target).activity;
                int mainDefault = MainActivity.DEFAULT_VALUE;
                mainActivity.fetchHomeData();
                break;
            case 16:
                Activity availOfferActivity = (AvailOfferActivity) this.target;
                int availOfferDefault = AvailOfferActivity.DEFAULT_VALUE;
                availOfferActivity.finish();
                break;
            case 17:
                Activity benefitsActivity = (BenefitsActivity) this.target;
                int benefitsDefault = BenefitsActivity.DEFAULT_VALUE;
                benefitsActivity.finish();
                break;
            case 18:
                Activity whyLearnActivity = (WhyLearnActivity) this.target;
                int whyLearnDefault = WhyLearnActivity.DEFAULT_VALUE;
                whyLearnActivity.finish();
                break;
            case 19:
                IntroCourseActivity introCourseActivity = (IntroCourseActivity) this.target;
                introCourseActivity.binding.blurView.setBlurEnabled(false);
                if (introCourseActivity.bottomSheetBehavior == null) {
                    introCourseActivity.bottomSheetBehavior = BottomSheetBehavior.from(introCourseActivity.binding.layoutHighlight.layoutBottomSheet);
                }
                // Same lazy bottom-sheet setup and collapse as case 3, applied to the intro course
                // screen.
                introCourseActivity.bottomSheetBehavior.setState(4);
                break;
            case 20:
                CleverTapOfferActivity cleverTapOfferActivity = (CleverTapOfferActivity) this.target;
                int cleverTapStatus = CleverTapOfferActivity.DEFAULT_STATUS;
                // Cases 20 and 28 start a billing connection on their offer screen.
                cleverTapOfferActivity.startBillingConnection();
                break;
            case 21:
                // Cases 21, 24, 26 and 29 pass the listener's stored activity or fragment to a
                // static query method of the owning screen, instead of acting on the listener.
                CleverTapOfferActivity.querySkuDetails(((SkuQueryListener) this.target).activity);
                break;
            case 22:
                LifetimeIntroActivity lifetimeIntroActivity = (LifetimeIntroActivity) this.target;
                int lifetimeIntroFlag = LifetimeIntroActivity.DEFAULT_FLAG;
                lifetimeIntroActivity.showVideoOrNoInternet();
                break;
            case 23:
                LifetimeOfferActivity lifetimeOfferActivity = (LifetimeOfferActivity) this.target;
                int lifetimeOfferState = LifetimeOfferActivity.STATE_IDLE;
                lifetimeOfferActivity.setupBilling();
                break;
            case 24:
                LifetimeOfferActivity.queryOfferPrice(((OfferPriceListener) this.target).activity);
                break;
            case 25:
                ProBannerFragment proBannerFragment = (ProBannerFragment) this.target;
                int proBannerDefault = ProBannerFragment.DEFAULT_VALUE;
                // Routes the click through the host activity's back handling instead of finishing
                // the screen directly.
                proBannerFragment.activity.onBackPressed();
                break;
            case 26:
                LifetimeFragment.querySkuDetails(((SkuDetailsListener) this.target).fragment);
                break;
            case 27:
                Activity proMemberActivity = (ProMemberActivity) this.target;
                int proMemberDefault = ProMemberActivity.defaultValue;
                proMemberActivity.finish();
                break;
            case 28:
                ProOffer1Activity proOffer1Activity = (ProOffer1Activity) this.target;
                int proOfferCode = ProOffer1Activity.INITIAL_CODE;
                proOffer1Activity.startBillingConnection();
                break;
            default:
                // Reached for code 29, which only the ProductDetailsListener overload sets, so the
                // cast matches any instance built through a constructor.
                ProOffer1Activity.queryProductDetails(((ProductDetailsListener) this.target).activity);
                break;
        }
    }
}
