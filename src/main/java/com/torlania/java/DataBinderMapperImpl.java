/*
 * Turns Android layout resource ids into binding objects for the androidx data binding runtime. A
 * request for one root view first translates the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP
 * into a dense local number from 1 to 134. It then switches on that number, requires the view's
 * tag to equal one exact "layout/<name>_0" string, and constructs the matching binding class;
 * numbers above 100 go to createBindingFromTag. LayoutTags holds the reverse table from tag string
 * to resource id, BrNames turns the three bindable-property ids into names, and
 * collectDependencies adds the library's base adapters mapper. All tables are static and filled by
 * static initializers before any lookup in them runs.
 */
package com.torlania.java;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityAvailOfferBinding;
import app.databinding.ActivityBenefitsBinding;
import app.databinding.ActivityCameraPreviewBinding;
import app.databinding.ActivityCertificatePreviewBinding;
import app.databinding.ClaimBinding;
import app.databinding.ActivityClevertapOfferBinding;
import app.databinding.ActivityCompilerBinding;
import app.databinding.ActivityCourseBinding2;
import app.databinding.ActivityCourseCompletedBinding;
import app.databinding.ActivityCourseGetStartedBinding;
import app.databinding.ActivityCourseLearnBinding2;
import app.databinding.ActivityCoursePreviewLearnBinding;
import app.databinding.ActivityCourseTypeBinding;
import app.databinding.ActivityDiscountBinding;
import app.databinding.ActivityFeedbackBinding;
import app.databinding.ActivityFullScreenVideoBinding;
import app.databinding.ActivityFullScreenVideoContentBinding;
import app.databinding.ActivityFullScreenViewBinding;
import app.databinding.ActionCardBinding;
import app.databinding.ActivityIntroVideoBinding;
import app.databinding.ActivityLifetimeIntroBinding;
import app.databinding.ActivityLifetimeOfferBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMainSettingsBinding;
import app.databinding.ActivityNeedHelpBinding;
import app.databinding.ActivityNightModeTutorialBinding;
import app.databinding.ActivityOnboardingBinding;
import app.databinding.ActivityProBenefitsBinding;
import app.databinding.ActivityProMemberBinding;
import app.databinding.ActivityProOffer1Binding;
import app.databinding.ActivityProV2Binding;
import app.databinding.ProfileBinding;
import app.databinding.ActivityProgramBinding;
import app.databinding.ActivityProgramDetailBinding;
import app.databinding.ActivityProgressSyncBinding;
import app.databinding.ActivityRateUsBinding;
import app.databinding.ActivityRatingBinding2;
import app.databinding.ActivityRatingNewBinding;
import app.databinding.ActivityScratchCardOfferBinding;
import app.databinding.ActivitySearchCourseBinding;
import app.databinding.ActivitySearchProgramBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.ActivitySignUpBinding;
import app.databinding.ActivitySpecialDiscountBinding;
import app.databinding.DiscountDialogBinding;
import app.databinding.ActivityUserTypeBinding;
import app.databinding.ActivityUserType2Binding;
import app.databinding.ActivityWhyLearnBinding;
import app.databinding.BsAddPhoneNumberBinding;
import app.databinding.BsChangeAvatarBinding;
import app.databinding.BsCodeVerifyBinding;
import app.databinding.BsDownloadingBinding;
import app.databinding.BsGetFeedbackBinding;
import app.databinding.BsHighlightInfoBinding;
import app.databinding.BsIndividualCoursePriceBinding;
import app.databinding.BsNeedHelpBinding;
import app.databinding.BsRecoverPasswordBinding;
import app.databinding.BsResetPasswordBinding;
import app.databinding.BsVerifyOtpBinding;
import app.databinding.DrawerLayoutBinding;
import app.databinding.FragmentCertificateDownloadBinding2;
import app.databinding.FragmentCertificatePreviewBinding2;
import app.databinding.FragmentCertificateUnlockBinding2;
import app.databinding.FragmentComingSoonBinding;
import app.databinding.FragmentCompilerBinding;
import app.databinding.FragmentCourseCompletionBinding2;
import app.databinding.FragmentCourseIndexBinding;
import app.databinding.FragmentCourseLearnBinding;
import app.databinding.FragmentCoursePsQuizCompletionBinding;
import app.databinding.FragmentDiscountBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentInitQuizBinding2;
import app.databinding.FragmentLearnBinding;
import app.databinding.FragmentLearnTutorialBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.FragmentLogoutBinding;
import app.databinding.FragmentNoLimitationBinding;
import app.databinding.FragmentNotificationBinding;
import app.databinding.FragmentOnBoardingBinding2;
import app.databinding.FragmentOnBoardingStartBinding;
import app.databinding.FragmentPlaygroundConsoleBinding;
import app.databinding.FragmentPlaygroundOutputBinding;
import app.databinding.FragmentPlaygroundWebOutputBinding;
import app.databinding.FragmentPluralsightV2Binding;
import app.databinding.FragmentPrivacyTermsBinding;
import app.databinding.FragmentProBannerBinding;
import app.databinding.FragmentProBillingBinding;
import app.databinding.FragmentProLifetimeBinding;
import app.databinding.FragmentProgramCategoryBinding;
import app.databinding.FragmentProgramCategoryListBinding2;
import app.databinding.FragmentProgramListBinding2;
import app.databinding.FragmentProgramViewBinding;
import app.databinding.FragmentProgrammingHubBetaBinding;
import app.databinding.FragmentPromoBottomSheetDialogBinding;
import app.databinding.FragmentQuizBinding2;
import app.databinding.FragmentQuizResultBinding;
import app.databinding.FragmentSignUpBinding;
import app.databinding.FragmentSignUpEmailBinding;
import app.databinding.FragmentSoundBinding;
import app.databinding.FragmentUnlockByBinding;
import app.databinding.LayoutCertiDescBinding;
import app.databinding.LayoutCertificateIndexBinding;
import app.databinding.LayoutCommonSearchBarBinding;
import app.databinding.LayoutCourseIconImageBinding;
import app.databinding.LayoutCourseLargeIconImageBinding;
import app.databinding.LayoutEnrollIndexBinding;
import app.databinding.LayoutListHeaderBinding;
import app.databinding.LayoutPlayerControllerBinding;
import app.databinding.LayoutQuizIndexBinding;
import app.databinding.LayoutWhyProBinding;
import app.databinding.RowAvatarBinding;
import app.databinding.RowCertificatesBinding;
import app.databinding.RowCourseLearnSubtopicItemBinding;
import app.databinding.RowCourseLearnSubtopicOngoingItemBinding;
import app.databinding.RowCoursesBinding2;
import app.databinding.RowCoursesFullBinding;
import app.databinding.RowCoursesIndexBinding;
import app.databinding.RowCoursesLearnIndexBinding;
import app.databinding.RowCoursesNewBadgeBinding;
import app.databinding.RowCoursesNewEndBinding;
import app.databinding.RowCoursesNewStartBinding;
import app.databinding.RowCoursesProfileBinding;
import app.databinding.RowFaqItemBinding;
import app.databinding.RowHeaderCommonBinding;
import app.databinding.RowItemBenefitsBinding;
import app.databinding.RowItemOnetimeOfferBinding;
import app.databinding.RowItemScratchCardOfferBinding;
import app.databinding.RowLearnCompletedItemsBinding;
import app.databinding.RowLearnItemsBinding;
import app.databinding.RowProgramCategoryBinding2;
import app.databinding.RowSearchProgramItemBinding;
import app.databinding.ToolbarWithBackNavBinding;
import app.databinding.ToolbarWithTextBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Declares no instance fields, so every method's result depends only on its arguments and the
 * static tables in this class and its two nested classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run from 1 to 134 with no gaps or repeats. 0 stays unused because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout not
     * handled here". A new layout needs a fresh positive number plus a lookup put, a switch case
     * and a LayoutTags entry, all spelled consistently.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYAVAILOFFER = 2;
    private static final int LAYOUT_ACTIVITYBENEFITS = 3;
    private static final int LAYOUT_ACTIVITYCAMERAPREVIEW = 4;
    private static final int LAYOUT_ACTIVITYCERTIFICATEPREVIEW = 5;
    private static final int LAYOUT_ACTIVITYCLAIMAPPREWARD = 6;
    private static final int LAYOUT_ACTIVITYCLEVERTAPOFFER = 7;
    private static final int LAYOUT_ACTIVITYCOMPILER = 8;
    private static final int LAYOUT_ACTIVITYCOURSE = 9;
    private static final int LAYOUT_ACTIVITYCOURSECOMPLETED = 10;
    private static final int LAYOUT_ACTIVITYCOURSEGETSTARTED = 11;
    private static final int LAYOUT_ACTIVITYCOURSELEARN = 12;
    private static final int LAYOUT_ACTIVITYCOURSEPREVIEWLEARN = 13;
    private static final int LAYOUT_ACTIVITYCOURSETYPE = 14;
    private static final int LAYOUT_ACTIVITYDISCOUNT = 15;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 16;
    private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 17;
    private static final int LAYOUT_ACTIVITYFULLSCREENVIDEOCONTENT = 18;
    private static final int LAYOUT_ACTIVITYFULLSCREENVIEW = 19;
    private static final int LAYOUT_ACTIVITYINAPPPRAMOTION = 20;
    private static final int LAYOUT_ACTIVITYINTROVIDEO = 21;
    private static final int LAYOUT_ACTIVITYLIFETIMEINTRO = 22;
    private static final int LAYOUT_ACTIVITYLIFETIMEOFFER = 23;
    private static final int LAYOUT_ACTIVITYMAIN = 24;
    private static final int LAYOUT_ACTIVITYMAINSETTINGS = 25;
    private static final int LAYOUT_ACTIVITYNEEDHELP = 26;
    private static final int LAYOUT_ACTIVITYNIGHTMODETUTORIAL = 27;
    private static final int LAYOUT_ACTIVITYONBOARDING = 28;
    private static final int LAYOUT_ACTIVITYPROBENEFITS = 29;
    private static final int LAYOUT_ACTIVITYPROMEMBER = 30;
    private static final int LAYOUT_ACTIVITYPROOFFER1 = 31;
    private static final int LAYOUT_ACTIVITYPROV2 = 32;
    private static final int LAYOUT_ACTIVITYPROFILEV2 = 33;
    private static final int LAYOUT_ACTIVITYPROGRAM = 34;
    private static final int LAYOUT_ACTIVITYPROGRAMDETAIL = 35;
    private static final int LAYOUT_ACTIVITYPROGRESSSYNC = 36;
    private static final int LAYOUT_ACTIVITYRATEUS = 37;
    private static final int LAYOUT_ACTIVITYRATING = 38;
    private static final int LAYOUT_ACTIVITYRATINGNEW = 39;
    private static final int LAYOUT_ACTIVITYSCRATCHCARDOFFER = 40;
    private static final int LAYOUT_ACTIVITYSEARCHCOURSE = 41;
    private static final int LAYOUT_ACTIVITYSEARCHPROGRAM = 42;
    private static final int LAYOUT_ACTIVITYSETTINGS = 43;
    private static final int LAYOUT_ACTIVITYSIGNUP = 44;
    private static final int LAYOUT_ACTIVITYSPECIALDISCOUNT = 45;
    private static final int LAYOUT_ACTIVITYSPECIALTRIGGERDISCOUNT = 46;
    private static final int LAYOUT_ACTIVITYUSERTYPE = 47;
    private static final int LAYOUT_ACTIVITYUSERTYPE2 = 48;
    private static final int LAYOUT_ACTIVITYWHYLEARN = 49;
    /**
     * The bs_ layouts take 50 to 60. Like every constant here, a value only has to be unique and
     * positive; whether it is at most 100 decides which of the two switches must hold its case.
     */
    private static final int LAYOUT_BSADDPHONENUMBER = 50;
    private static final int LAYOUT_BSCHANGEAVATAR = 51;
    private static final int LAYOUT_BSCODEVERIFY = 52;
    private static final int LAYOUT_BSDOWNLOADING = 53;
    private static final int LAYOUT_BSGETFEEDBACK = 54;
    private static final int LAYOUT_BSHIGHLIGHTINFO = 55;
    private static final int LAYOUT_BSINDIVIDUALCOURSEPRICE = 56;
    private static final int LAYOUT_BSNEEDHELP = 57;
    private static final int LAYOUT_BSRECOVERPASSWORD = 58;
    private static final int LAYOUT_BSRESETPASSWORD = 59;
    private static final int LAYOUT_BSVERIFYOTP = 60;
    /**
     * drawer_layout sits alone at 61, between the bs_ group and the fragment group, and is handled
     * like any other number of 100 or less.
     */
    private static final int LAYOUT_DRAWERLAYOUT = 61;
    /**
     * Fragment layouts run from 62 to 101 and straddle the split. fragment_sound (100) is built in
     * getDataBinder's own switch, while fragment_unlock_by (101) reaches createBindingFromTag
     * through the default branch.
     */
    private static final int LAYOUT_FRAGMENTCERTIFICATEDOWNLOAD = 62;
    private static final int LAYOUT_FRAGMENTCERTIFICATEPREVIEW = 63;
    private static final int LAYOUT_FRAGMENTCERTIFICATEUNLOCK = 64;
    private static final int LAYOUT_FRAGMENTCOMINGSOON = 65;
    private static final int LAYOUT_FRAGMENTCOMPILER = 66;
    private static final int LAYOUT_FRAGMENTCOURSECOMPLETION = 67;
    private static final int LAYOUT_FRAGMENTCOURSEINDEX = 68;
    private static final int LAYOUT_FRAGMENTCOURSELEARN = 69;
    private static final int LAYOUT_FRAGMENTCOURSEPSQUIZCOMPLETION = 70;
    private static final int LAYOUT_FRAGMENTDISCOUNT = 71;
    private static final int LAYOUT_FRAGMENTHOME = 72;
    private static final int LAYOUT_FRAGMENTINITQUIZ = 73;
    private static final int LAYOUT_FRAGMENTLEARN = 74;
    private static final int LAYOUT_FRAGMENTLEARNTUTORIAL = 75;
    private static final int LAYOUT_FRAGMENTLOGIN = 76;
    private static final int LAYOUT_FRAGMENTLOGOUT = 77;
    private static final int LAYOUT_FRAGMENTNOLIMITATION = 78;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 79;
    private static final int LAYOUT_FRAGMENTONBOARDING = 80;
    private static final int LAYOUT_FRAGMENTONBOARDINGSTART = 81;
    private static final int LAYOUT_FRAGMENTPLAYGROUNDCONSOLE = 82;
    private static final int LAYOUT_FRAGMENTPLAYGROUNDOUTPUT = 83;
    private static final int LAYOUT_FRAGMENTPLAYGROUNDWEBOUTPUT = 84;
    private static final int LAYOUT_FRAGMENTPLURALSIGHTV2 = 85;
    private static final int LAYOUT_FRAGMENTPRIVACYTERMS = 86;
    private static final int LAYOUT_FRAGMENTPROBANNER = 87;
    private static final int LAYOUT_FRAGMENTPROBILLING = 88;
    private static final int LAYOUT_FRAGMENTPROLIFETIME = 89;
    private static final int LAYOUT_FRAGMENTPROGRAMCATEGORY = 90;
    private static final int LAYOUT_FRAGMENTPROGRAMCATEGORYLIST = 91;
    private static final int LAYOUT_FRAGMENTPROGRAMLIST = 92;
    private static final int LAYOUT_FRAGMENTPROGRAMVIEW = 93;
    private static final int LAYOUT_FRAGMENTPROGRAMMINGHUBBETA = 94;
    private static final int LAYOUT_FRAGMENTPROMOBOTTOMSHEETDIALOG = 95;
    private static final int LAYOUT_FRAGMENTQUIZ = 96;
    private static final int LAYOUT_FRAGMENTQUIZRESULT = 97;
    private static final int LAYOUT_FRAGMENTSIGNUP = 98;
    private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 99;
    /**
     * Values are written as literals, so adding a constant anywhere in this list renumbers
     * nothing. Only the chosen value decides which switch needs the new case: one of 100 or less
     * belongs in getDataBinder, a higher one in createBindingFromTag.
     */
    private static final int LAYOUT_FRAGMENTSOUND = 100;
    /**
     * 101 is the lowest number routed to createBindingFromTag; a case for it placed in the first
     * switch would be picked there instead, and the helper's case would no longer be reached
     * through getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTUNLOCKBY = 101;
    /**
     * The layout_ group takes 102 to 111, so each of its bindings is created in
     * createBindingFromTag.
     */
    private static final int LAYOUT_LAYOUTCERTIDESC = 102;
    private static final int LAYOUT_LAYOUTCERTIFICATEINDEX = 103;
    private static final int LAYOUT_LAYOUTCOMMONSEARCHBAR = 104;
    private static final int LAYOUT_LAYOUTCOURSEICONIMAGE = 105;
    private static final int LAYOUT_LAYOUTCOURSELARGEICONIMAGE = 106;
    private static final int LAYOUT_LAYOUTENROLLINDEX = 107;
    private static final int LAYOUT_LAYOUTLISTHEADER = 108;
    private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 109;
    private static final int LAYOUT_LAYOUTQUIZINDEX = 110;
    private static final int LAYOUT_LAYOUTWHYPRO = 111;
    /**
     * The row_ group takes 112 to 132. It is the largest block handled by the helper switch, and
     * it holds several names that share prefixes, such as row_courses and row_courses_full.
     */
    private static final int LAYOUT_ROWAVATAR = 112;
    private static final int LAYOUT_ROWCERTIFICATES = 113;
    private static final int LAYOUT_ROWCOURSELEARNSUBTOPICITEM = 114;
    private static final int LAYOUT_ROWCOURSELEARNSUBTOPICONGOINGITEM = 115;
    private static final int LAYOUT_ROWCOURSES = 116;
    private static final int LAYOUT_ROWCOURSESFULL = 117;
    private static final int LAYOUT_ROWCOURSESINDEX = 118;
    private static final int LAYOUT_ROWCOURSESLEARNINDEX = 119;
    private static final int LAYOUT_ROWCOURSESNEWBADGE = 120;
    private static final int LAYOUT_ROWCOURSESNEWEND = 121;
    private static final int LAYOUT_ROWCOURSESNEWSTART = 122;
    private static final int LAYOUT_ROWCOURSESPROFILE = 123;
    private static final int LAYOUT_ROWFAQITEM = 124;
    private static final int LAYOUT_ROWHEADERCOMMON = 125;
    private static final int LAYOUT_ROWITEMBENEFITS = 126;
    private static final int LAYOUT_ROWITEMONETIMEOFFER = 127;
    private static final int LAYOUT_ROWITEMSCRATCHCARDOFFER = 128;
    private static final int LAYOUT_ROWLEARNCOMPLETEDITEMS = 129;
    private static final int LAYOUT_ROWLEARNITEMS = 130;
    private static final int LAYOUT_ROWPROGRAMCATEGORY = 131;
    private static final int LAYOUT_ROWSEARCHPROGRAMITEM = 132;
    /**
     * The two toolbar layouts close the list at 133 and 134.
     */
    private static final int LAYOUT_TOOLBARWITHBACKNAV = 133;
    /**
     * 134 is the highest number, and it matches the initial capacity passed to both
     * INTERNAL_LAYOUT_ID_LOOKUP and LayoutTags.layoutIdsByTag, so each table is sized for one
     * entry per constant.
     */
    private static final int LAYOUT_TOOLBARWITHTEXT = 134;

    /**
     * Maps R.layout ids to the local numbers above. SparseIntArray keeps its keys sorted and finds
     * them by binary search, so a lookup among 134 keys takes at most about 8 comparisons (2^8 =
     * 256 ≥ 134) and boxes nothing; a key that is absent yields 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(134);

    static {
        // Runs once when DataBinderMapperImpl is initialized, so the table is complete before
        // getDataBinder can read it. Each put pairs one layout's resource id with the constant of
        // the same name. Resource ids are distinct, so no put overwrites another; a repeated key
        // would silently replace the earlier number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avail_offer, LAYOUT_ACTIVITYAVAILOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_benefits, LAYOUT_ACTIVITYBENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_preview, LAYOUT_ACTIVITYCAMERAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_preview, LAYOUT_ACTIVITYCERTIFICATEPREVIEW);
        // activity_claim_app_reward gets 6. The lookup stores only the number, so the class its
        // case builds does not have to be named after the layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim_app_reward, LAYOUT_ACTIVITYCLAIMAPPREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clevertap_offer, LAYOUT_ACTIVITYCLEVERTAPOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compiler, LAYOUT_ACTIVITYCOMPILER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_completed, LAYOUT_ACTIVITYCOURSECOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_get_started, LAYOUT_ACTIVITYCOURSEGETSTARTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_learn, LAYOUT_ACTIVITYCOURSELEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_preview_learn, LAYOUT_ACTIVITYCOURSEPREVIEWLEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_type, LAYOUT_ACTIVITYCOURSETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount, LAYOUT_ACTIVITYDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_video_content, LAYOUT_ACTIVITYFULLSCREENVIDEOCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_view, LAYOUT_ACTIVITYFULLSCREENVIEW);
        // activity_inapp_pramotion keeps its spelling exactly as the resource name, because
        // R.layout fields are named after the layout files.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inapp_pramotion, LAYOUT_ACTIVITYINAPPPRAMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_video, LAYOUT_ACTIVITYINTROVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifetime_intro, LAYOUT_ACTIVITYLIFETIMEINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifetime_offer, LAYOUT_ACTIVITYLIFETIMEOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_settings, LAYOUT_ACTIVITYMAINSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_help, LAYOUT_ACTIVITYNEEDHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_night_mode_tutorial, LAYOUT_ACTIVITYNIGHTMODETUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_benefits, LAYOUT_ACTIVITYPROBENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_member, LAYOUT_ACTIVITYPROMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_offer1, LAYOUT_ACTIVITYPROOFFER1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_v2, LAYOUT_ACTIVITYPROV2);
        // activity_profile_v2 gets 33, whose case builds ProfileBinding; the name pairing is set
        // by the switch, not by this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_v2, LAYOUT_ACTIVITYPROFILEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program, LAYOUT_ACTIVITYPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_detail, LAYOUT_ACTIVITYPROGRAMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progress_sync, LAYOUT_ACTIVITYPROGRESSSYNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_us, LAYOUT_ACTIVITYRATEUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_new, LAYOUT_ACTIVITYRATINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scratch_card_offer, LAYOUT_ACTIVITYSCRATCHCARDOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_course, LAYOUT_ACTIVITYSEARCHCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_program, LAYOUT_ACTIVITYSEARCHPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_discount, LAYOUT_ACTIVITYSPECIALDISCOUNT);
        // activity_special_trigger_discount gets 46, and activity_special_discount gets 45. The
        // two keys and numbers are distinct even though the names overlap, so each resolves to its
        // own case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_trigger_discount, LAYOUT_ACTIVITYSPECIALTRIGGERDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_type, LAYOUT_ACTIVITYUSERTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_type2, LAYOUT_ACTIVITYUSERTYPE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_why_learn, LAYOUT_ACTIVITYWHYLEARN);
        // The bs_ puts map to 50 through 60 in the same order as their constants, which keeps this
        // block easy to check against the list above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_add_phone_number, LAYOUT_BSADDPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_change_avatar, LAYOUT_BSCHANGEAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_code_verify, LAYOUT_BSCODEVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_downloading, LAYOUT_BSDOWNLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_get_feedback, LAYOUT_BSGETFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_highlight_info, LAYOUT_BSHIGHLIGHTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_individual_course_price, LAYOUT_BSINDIVIDUALCOURSEPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_need_help, LAYOUT_BSNEEDHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_recover_password, LAYOUT_BSRECOVERPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_reset_password, LAYOUT_BSRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_verify_otp, LAYOUT_BSVERIFYOTP);
        // drawer_layout maps to 61, the one entry between the bs_ and fragment_ groups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificate_download, LAYOUT_FRAGMENTCERTIFICATEDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificate_preview, LAYOUT_FRAGMENTCERTIFICATEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificate_unlock, LAYOUT_FRAGMENTCERTIFICATEUNLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coming_soon, LAYOUT_FRAGMENTCOMINGSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compiler, LAYOUT_FRAGMENTCOMPILER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_completion, LAYOUT_FRAGMENTCOURSECOMPLETION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_index, LAYOUT_FRAGMENTCOURSEINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_learn, LAYOUT_FRAGMENTCOURSELEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_ps_quiz_completion, LAYOUT_FRAGMENTCOURSEPSQUIZCOMPLETION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount, LAYOUT_FRAGMENTDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_quiz, LAYOUT_FRAGMENTINITQUIZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_tutorial, LAYOUT_FRAGMENTLEARNTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout, LAYOUT_FRAGMENTLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_limitation, LAYOUT_FRAGMENTNOLIMITATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_start, LAYOUT_FRAGMENTONBOARDINGSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playground_console, LAYOUT_FRAGMENTPLAYGROUNDCONSOLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playground_output, LAYOUT_FRAGMENTPLAYGROUNDOUTPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playground_web_output, LAYOUT_FRAGMENTPLAYGROUNDWEBOUTPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pluralsight_v2, LAYOUT_FRAGMENTPLURALSIGHTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_terms, LAYOUT_FRAGMENTPRIVACYTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_banner, LAYOUT_FRAGMENTPROBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_billing, LAYOUT_FRAGMENTPROBILLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_lifetime, LAYOUT_FRAGMENTPROLIFETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_category, LAYOUT_FRAGMENTPROGRAMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_category_list, LAYOUT_FRAGMENTPROGRAMCATEGORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_list, LAYOUT_FRAGMENTPROGRAMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_view, LAYOUT_FRAGMENTPROGRAMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programming_hub_beta, LAYOUT_FRAGMENTPROGRAMMINGHUBBETA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_bottom_sheet_dialog, LAYOUT_FRAGMENTPROMOBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_result, LAYOUT_FRAGMENTQUIZRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound, LAYOUT_FRAGMENTSOUND);
        // fragment_unlock_by maps to 101. Even though it sits among the fragment entries, that
        // number sends its binding through the default branch into createBindingFromTag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_by, LAYOUT_FRAGMENTUNLOCKBY);
        // From here to the end, every number is above 100, so all of these layouts are built by
        // createBindingFromTag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_certi_desc, LAYOUT_LAYOUTCERTIDESC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_certificate_index, LAYOUT_LAYOUTCERTIFICATEINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_search_bar, LAYOUT_LAYOUTCOMMONSEARCHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_icon_image, LAYOUT_LAYOUTCOURSEICONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_large_icon_image, LAYOUT_LAYOUTCOURSELARGEICONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_enroll_index, LAYOUT_LAYOUTENROLLINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_header, LAYOUT_LAYOUTLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quiz_index, LAYOUT_LAYOUTQUIZINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_why_pro, LAYOUT_LAYOUTWHYPRO);
        // The row_ entries map to 112 through 132. Their keys are separate resource ids, so
        // prefix-sharing names such as row_courses and row_courses_full never collide here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_avatar, LAYOUT_ROWAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_certificates, LAYOUT_ROWCERTIFICATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_course_learn_subtopic_item, LAYOUT_ROWCOURSELEARNSUBTOPICITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_course_learn_subtopic_ongoing_item, LAYOUT_ROWCOURSELEARNSUBTOPICONGOINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses, LAYOUT_ROWCOURSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_full, LAYOUT_ROWCOURSESFULL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_index, LAYOUT_ROWCOURSESINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_learn_index, LAYOUT_ROWCOURSESLEARNINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_new_badge, LAYOUT_ROWCOURSESNEWBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_new_end, LAYOUT_ROWCOURSESNEWEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_new_start, LAYOUT_ROWCOURSESNEWSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_courses_profile, LAYOUT_ROWCOURSESPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faq_item, LAYOUT_ROWFAQITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_header_common, LAYOUT_ROWHEADERCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_benefits, LAYOUT_ROWITEMBENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_onetime_offer, LAYOUT_ROWITEMONETIMEOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_scratch_card_offer, LAYOUT_ROWITEMSCRATCHCARDOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_learn_completed_items, LAYOUT_ROWLEARNCOMPLETEDITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_learn_items, LAYOUT_ROWLEARNITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_program_category, LAYOUT_ROWPROGRAMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_program_item, LAYOUT_ROWSEARCHPROGRAMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_back_nav, LAYOUT_TOOLBARWITHBACKNAV);
        // Last of the 134 puts. A layout whose id is left out of this block makes getDataBinder
        // return null without reading the view's tag, even if a switch case for that layout
        // exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_with_text, LAYOUT_TOOLBARWITHTEXT);
    }

    /**
     * Builds the binding for a single root view. An id missing from the lookup returns null. A
     * known id requires a non-null tag equal to that layout's exact tag string, or the call
     * throws. Example: R.layout.fragment_home → 72 → case LAYOUT_FRAGMENTHOME → tag
     * "layout/fragment_home_0" → new FragmentHomeBinding(component, view).
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The table only stores values from 1 to 134, so the only non-positive result possible
        // here is the 0 returned for an unknown key.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This test separates known layouts from unknown ones. Without it, an unknown id would
        // still end in null through default and createBindingFromTag, but only after the tag check
        // below had a chance to throw for a view that is not this mapper's concern.
        if(localizedLayoutId > 0) {
            // Only the root view's tag is read. getTag returns a plain Object, so a tag of any
            // non-String type can never equal the string literals in the cases.
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails here with a plain RuntimeException,
            // before any case is chosen. A missing tag and a mismatched tag therefore raise
            // different exception types.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Numbers 1 through 100 have cases here, and any other positive number goes to
            // default. Every case compares the tag, returns on a match and otherwise throws, so no
            // case falls through into the next.
            switch(localizedLayoutId) {
                // Worked case: R.layout.activity_about is stored as 1. A root tagged
                // "layout/activity_about_0" gets ActivityAboutBinding, while a root tagged
                // "layout/activity_about", without the suffix, fails equals and reaches the throw
                // below.
                case  LAYOUT_ACTIVITYABOUT: {
                    // The literal is the receiver of equals, so a tag of another type or text
                    // simply compares false; null cannot arrive because of the earlier check.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBinding(component, view);
                    }
                    // The message appends the tag through string concatenation, which uses its
                    // toString; for a String tag that is the tag text itself, so the exception
                    // shows which layout a wrongly tagged root really came from.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAVAILOFFER: {
                    if ("layout/activity_avail_offer_0".equals(tag)) {
                        return new ActivityAvailOfferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_avail_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBENEFITS: {
                    if ("layout/activity_benefits_0".equals(tag)) {
                        return new ActivityBenefitsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_benefits is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERAPREVIEW: {
                    if ("layout/activity_camera_preview_0".equals(tag)) {
                        return new ActivityCameraPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCERTIFICATEPREVIEW: {
                    if ("layout/activity_certificate_preview_0".equals(tag)) {
                        return new ActivityCertificatePreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_certificate_preview is invalid. Received: " + tag);
                }
                // Number 6 builds ClaimBinding. The tag literal, the layout name in the error text
                // and the constructed class are independent strings and identifiers, so renaming
                // the layout means editing all three here as well as the lookup and LayoutTags.
                case  LAYOUT_ACTIVITYCLAIMAPPREWARD: {
                    if ("layout/activity_claim_app_reward_0".equals(tag)) {
                        return new ClaimBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_claim_app_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLEVERTAPOFFER: {
                    if ("layout/activity_clevertap_offer_0".equals(tag)) {
                        return new ActivityClevertapOfferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_clevertap_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMPILER: {
                    if ("layout/activity_compiler_0".equals(tag)) {
                        return new ActivityCompilerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_compiler is invalid. Received: " + tag);
                }
                // activity_course builds ActivityCourseBinding2. The class chosen is whatever the
                // case names and the imports resolve, not something derived from the tag string.
                case  LAYOUT_ACTIVITYCOURSE: {
                    if ("layout/activity_course_0".equals(tag)) {
                        return new ActivityCourseBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSECOMPLETED: {
                    if ("layout/activity_course_completed_0".equals(tag)) {
                        return new ActivityCourseCompletedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_completed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSEGETSTARTED: {
                    if ("layout/activity_course_get_started_0".equals(tag)) {
                        return new ActivityCourseGetStartedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_get_started is invalid. Received: " + tag);
                }
                // activity_course_learn builds ActivityCourseLearnBinding2, while the neighbouring
                // activity_course_preview_learn builds ActivityCoursePreviewLearnBinding. The two
                // tags differ in text, so neither is accepted for the other.
                case  LAYOUT_ACTIVITYCOURSELEARN: {
                    if ("layout/activity_course_learn_0".equals(tag)) {
                        return new ActivityCourseLearnBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_learn is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSEPREVIEWLEARN: {
                    if ("layout/activity_course_preview_learn_0".equals(tag)) {
                        return new ActivityCoursePreviewLearnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_preview_learn is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSETYPE: {
                    if ("layout/activity_course_type_0".equals(tag)) {
                        return new ActivityCourseTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISCOUNT: {
                    if ("layout/activity_discount_0".equals(tag)) {
                        return new ActivityDiscountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
                    if ("layout/activity_full_screen_video_0".equals(tag)) {
                        return new ActivityFullScreenVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFULLSCREENVIDEOCONTENT: {
                    if ("layout/activity_full_screen_video_content_0".equals(tag)) {
                        return new ActivityFullScreenVideoContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_video_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFULLSCREENVIEW: {
                    if ("layout/activity_full_screen_view_0".equals(tag)) {
                        return new ActivityFullScreenViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_view is invalid. Received: " + tag);
                }
                // Number 20 builds ActionCardBinding for the activity_inapp_pramotion tag; the tag
                // text must match the resource name exactly as spelled, including its letters as
                // they stand.
                case  LAYOUT_ACTIVITYINAPPPRAMOTION: {
                    if ("layout/activity_inapp_pramotion_0".equals(tag)) {
                        return new ActionCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inapp_pramotion is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTROVIDEO: {
                    if ("layout/activity_intro_video_0".equals(tag)) {
                        return new ActivityIntroVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIFETIMEINTRO: {
                    if ("layout/activity_lifetime_intro_0".equals(tag)) {
                        return new ActivityLifetimeIntroBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lifetime_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIFETIMEOFFER: {
                    if ("layout/activity_lifetime_offer_0".equals(tag)) {
                        return new ActivityLifetimeOfferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lifetime_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINSETTINGS: {
                    if ("layout/activity_main_settings_0".equals(tag)) {
                        return new ActivityMainSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEEDHELP: {
                    if ("layout/activity_need_help_0".equals(tag)) {
                        return new ActivityNeedHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_need_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNIGHTMODETUTORIAL: {
                    if ("layout/activity_night_mode_tutorial_0".equals(tag)) {
                        return new ActivityNightModeTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_night_mode_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new ActivityOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROBENEFITS: {
                    if ("layout/activity_pro_benefits_0".equals(tag)) {
                        return new ActivityProBenefitsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_benefits is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROMEMBER: {
                    if ("layout/activity_pro_member_0".equals(tag)) {
                        return new ActivityProMemberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_member is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROOFFER1: {
                    if ("layout/activity_pro_offer1_0".equals(tag)) {
                        return new ActivityProOffer1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_offer1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROV2: {
                    if ("layout/activity_pro_v2_0".equals(tag)) {
                        return new ActivityProV2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_v2 is invalid. Received: " + tag);
                }
                // Number 33 builds ProfileBinding for the activity_profile_v2 tag.
                case  LAYOUT_ACTIVITYPROFILEV2: {
                    if ("layout/activity_profile_v2_0".equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROGRAM: {
                    if ("layout/activity_program_0".equals(tag)) {
                        return new ActivityProgramBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_program is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROGRAMDETAIL: {
                    if ("layout/activity_program_detail_0".equals(tag)) {
                        return new ActivityProgramDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_program_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROGRESSSYNC: {
                    if ("layout/activity_progress_sync_0".equals(tag)) {
                        return new ActivityProgressSyncBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_progress_sync is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRATEUS: {
                    if ("layout/activity_rate_us_0".equals(tag)) {
                        return new ActivityRateUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rate_us is invalid. Received: " + tag);
                }
                // activity_rating (38) builds ActivityRatingBinding2 and activity_rating_new (39)
                // builds ActivityRatingNewBinding. A root tagged "layout/activity_rating_new_0"
                // that arrives with the activity_rating id fails here and throws rather than
                // getting the other binding.
                case  LAYOUT_ACTIVITYRATING: {
                    if ("layout/activity_rating_0".equals(tag)) {
                        return new ActivityRatingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRATINGNEW: {
                    if ("layout/activity_rating_new_0".equals(tag)) {
                        return new ActivityRatingNewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rating_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCRATCHCARDOFFER: {
                    if ("layout/activity_scratch_card_offer_0".equals(tag)) {
                        return new ActivityScratchCardOfferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scratch_card_offer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHCOURSE: {
                    if ("layout/activity_search_course_0".equals(tag)) {
                        return new ActivitySearchCourseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHPROGRAM: {
                    if ("layout/activity_search_program_0".equals(tag)) {
                        return new ActivitySearchProgramBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_program is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIGNUP: {
                    if ("layout/activity_sign_up_0".equals(tag)) {
                        return new ActivitySignUpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPECIALDISCOUNT: {
                    if ("layout/activity_special_discount_0".equals(tag)) {
                        return new ActivitySpecialDiscountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_special_discount is invalid. Received: " + tag);
                }
                // Number 46 builds DiscountDialogBinding, while 45 above builds
                // ActivitySpecialDiscountBinding; the pairing lives only in these two cases.
                case  LAYOUT_ACTIVITYSPECIALTRIGGERDISCOUNT: {
                    if ("layout/activity_special_trigger_discount_0".equals(tag)) {
                        return new DiscountDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_special_trigger_discount is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERTYPE: {
                    if ("layout/activity_user_type_0".equals(tag)) {
                        return new ActivityUserTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_type is invalid. Received: " + tag);
                }
                // "layout/activity_user_type_0" and "layout/activity_user_type2_0" are different
                // strings under exact equality, so neither tag is ever accepted for the other
                // layout even though the names overlap.
                case  LAYOUT_ACTIVITYUSERTYPE2: {
                    if ("layout/activity_user_type2_0".equals(tag)) {
                        return new ActivityUserType2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_type2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWHYLEARN: {
                    if ("layout/activity_why_learn_0".equals(tag)) {
                        return new ActivityWhyLearnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_why_learn is invalid. Received: " + tag);
                }
                // The bs_ cases (50 to 60) follow the same compare, return or throw shape; their
                // bindings are constructed with the same component and root view as every other
                // case.
                case  LAYOUT_BSADDPHONENUMBER: {
                    if ("layout/bs_add_phone_number_0".equals(tag)) {
                        return new BsAddPhoneNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_add_phone_number is invalid. Received: " + tag);
                }
                case  LAYOUT_BSCHANGEAVATAR: {
                    if ("layout/bs_change_avatar_0".equals(tag)) {
                        return new BsChangeAvatarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_change_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_BSCODEVERIFY: {
                    if ("layout/bs_code_verify_0".equals(tag)) {
                        return new BsCodeVerifyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_code_verify is invalid. Received: " + tag);
                }
                case  LAYOUT_BSDOWNLOADING: {
                    if ("layout/bs_downloading_0".equals(tag)) {
                        return new BsDownloadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_downloading is invalid. Received: " + tag);
                }
                case  LAYOUT_BSGETFEEDBACK: {
                    if ("layout/bs_get_feedback_0".equals(tag)) {
                        return new BsGetFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_get_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_BSHIGHLIGHTINFO: {
                    if ("layout/bs_highlight_info_0".equals(tag)) {
                        return new BsHighlightInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_highlight_info is invalid. Received: " + tag);
                }
                case  LAYOUT_BSINDIVIDUALCOURSEPRICE: {
                    if ("layout/bs_individual_course_price_0".equals(tag)) {
                        return new BsIndividualCoursePriceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_individual_course_price is invalid. Received: " + tag);
                }
                case  LAYOUT_BSNEEDHELP: {
                    if ("layout/bs_need_help_0".equals(tag)) {
                        return new BsNeedHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_need_help is invalid. Received: " + tag);
                }
                case  LAYOUT_BSRECOVERPASSWORD: {
                    if ("layout/bs_recover_password_0".equals(tag)) {
                        return new BsRecoverPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_recover_password is invalid. Received: " + tag);
                }
                case  LAYOUT_BSRESETPASSWORD: {
                    if ("layout/bs_reset_password_0".equals(tag)) {
                        return new BsResetPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_BSVERIFYOTP: {
                    if ("layout/bs_verify_otp_0".equals(tag)) {
                        return new BsVerifyOtpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bs_verify_otp is invalid. Received: " + tag);
                }
                // drawer_layout (61) is the last number before the fragment cases and, at 61,
                // stays inside this switch.
                case  LAYOUT_DRAWERLAYOUT: {
                    if ("layout/drawer_layout_0".equals(tag)) {
                        return new DrawerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
                }
                // The three certificate fragments (62 to 64) each build a class ending in
                // Binding2. The error text names the layout, not the class, so a mismatch report
                // points at the resource.
                case  LAYOUT_FRAGMENTCERTIFICATEDOWNLOAD: {
                    if ("layout/fragment_certificate_download_0".equals(tag)) {
                        return new FragmentCertificateDownloadBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certificate_download is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCERTIFICATEPREVIEW: {
                    if ("layout/fragment_certificate_preview_0".equals(tag)) {
                        return new FragmentCertificatePreviewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certificate_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCERTIFICATEUNLOCK: {
                    if ("layout/fragment_certificate_unlock_0".equals(tag)) {
                        return new FragmentCertificateUnlockBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certificate_unlock is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMINGSOON: {
                    if ("layout/fragment_coming_soon_0".equals(tag)) {
                        return new FragmentComingSoonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coming_soon is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMPILER: {
                    if ("layout/fragment_compiler_0".equals(tag)) {
                        return new FragmentCompilerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compiler is invalid. Received: " + tag);
                }
                // fragment_course_completion builds FragmentCourseCompletionBinding2; as
                // elsewhere, the only link between tag and class is this case.
                case  LAYOUT_FRAGMENTCOURSECOMPLETION: {
                    if ("layout/fragment_course_completion_0".equals(tag)) {
                        return new FragmentCourseCompletionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_completion is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOURSEINDEX: {
                    if ("layout/fragment_course_index_0".equals(tag)) {
                        return new FragmentCourseIndexBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_index is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOURSELEARN: {
                    if ("layout/fragment_course_learn_0".equals(tag)) {
                        return new FragmentCourseLearnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_learn is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOURSEPSQUIZCOMPLETION: {
                    if ("layout/fragment_course_ps_quiz_completion_0".equals(tag)) {
                        return new FragmentCoursePsQuizCompletionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_ps_quiz_completion is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDISCOUNT: {
                    if ("layout/fragment_discount_0".equals(tag)) {
                        return new FragmentDiscountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discount is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // fragment_init_quiz builds FragmentInitQuizBinding2.
                case  LAYOUT_FRAGMENTINITQUIZ: {
                    if ("layout/fragment_init_quiz_0".equals(tag)) {
                        return new FragmentInitQuizBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_init_quiz is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEARN: {
                    if ("layout/fragment_learn_0".equals(tag)) {
                        return new FragmentLearnBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEARNTUTORIAL: {
                    if ("layout/fragment_learn_tutorial_0".equals(tag)) {
                        return new FragmentLearnTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_learn_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGOUT: {
                    if ("layout/fragment_logout_0".equals(tag)) {
                        return new FragmentLogoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOLIMITATION: {
                    if ("layout/fragment_no_limitation_0".equals(tag)) {
                        return new FragmentNoLimitationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_no_limitation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATION: {
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                }
                // fragment_on_boarding (80) and fragment_on_boarding_start (81) have tags where
                // one name is a prefix of the other. Exact equality keeps
                // "layout/fragment_on_boarding_start_0" from being accepted here.
                case  LAYOUT_FRAGMENTONBOARDING: {
                    if ("layout/fragment_on_boarding_0".equals(tag)) {
                        return new FragmentOnBoardingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTONBOARDINGSTART: {
                    if ("layout/fragment_on_boarding_start_0".equals(tag)) {
                        return new FragmentOnBoardingStartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding_start is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYGROUNDCONSOLE: {
                    if ("layout/fragment_playground_console_0".equals(tag)) {
                        return new FragmentPlaygroundConsoleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playground_console is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYGROUNDOUTPUT: {
                    if ("layout/fragment_playground_output_0".equals(tag)) {
                        return new FragmentPlaygroundOutputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playground_output is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYGROUNDWEBOUTPUT: {
                    if ("layout/fragment_playground_web_output_0".equals(tag)) {
                        return new FragmentPlaygroundWebOutputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playground_web_output is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLURALSIGHTV2: {
                    if ("layout/fragment_pluralsight_v2_0".equals(tag)) {
                        return new FragmentPluralsightV2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pluralsight_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRIVACYTERMS: {
                    if ("layout/fragment_privacy_terms_0".equals(tag)) {
                        return new FragmentPrivacyTermsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy_terms is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROBANNER: {
                    if ("layout/fragment_pro_banner_0".equals(tag)) {
                        return new FragmentProBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pro_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROBILLING: {
                    if ("layout/fragment_pro_billing_0".equals(tag)) {
                        return new FragmentProBillingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pro_billing is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROLIFETIME: {
                    if ("layout/fragment_pro_lifetime_0".equals(tag)) {
                        return new FragmentProLifetimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pro_lifetime is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRAMCATEGORY: {
                    if ("layout/fragment_program_category_0".equals(tag)) {
                        return new FragmentProgramCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_category is invalid. Received: " + tag);
                }
                // fragment_program_category_list (91) builds FragmentProgramCategoryListBinding2
                // and fragment_program_list (92) builds FragmentProgramListBinding2;
                // fragment_program_category (90) above builds a class without that suffix.
                case  LAYOUT_FRAGMENTPROGRAMCATEGORYLIST: {
                    if ("layout/fragment_program_category_list_0".equals(tag)) {
                        return new FragmentProgramCategoryListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_category_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRAMLIST: {
                    if ("layout/fragment_program_list_0".equals(tag)) {
                        return new FragmentProgramListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRAMVIEW: {
                    if ("layout/fragment_program_view_0".equals(tag)) {
                        return new FragmentProgramViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRAMMINGHUBBETA: {
                    if ("layout/fragment_programming_hub_beta_0".equals(tag)) {
                        return new FragmentProgrammingHubBetaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_programming_hub_beta is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROMOBOTTOMSHEETDIALOG: {
                    if ("layout/fragment_promo_bottom_sheet_dialog_0".equals(tag)) {
                        return new FragmentPromoBottomSheetDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_promo_bottom_sheet_dialog is invalid. Received: " + tag);
                }
                // fragment_quiz (96) builds FragmentQuizBinding2, while fragment_quiz_result (97)
                // builds FragmentQuizResultBinding.
                case  LAYOUT_FRAGMENTQUIZ: {
                    if ("layout/fragment_quiz_0".equals(tag)) {
                        return new FragmentQuizBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQUIZRESULT: {
                    if ("layout/fragment_quiz_result_0".equals(tag)) {
                        return new FragmentQuizResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
                }
                // fragment_sign_up (98) and fragment_sign_up_email (99) also share a prefix; the
                // trailing "_0" in each literal keeps their tags distinct under equals.
                case  LAYOUT_FRAGMENTSIGNUP: {
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new FragmentSignUpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
                    if ("layout/fragment_sign_up_email_0".equals(tag)) {
                        return new FragmentSignUpEmailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
                }
                // fragment_sound is 100, the highest number this switch handles itself.
                case  LAYOUT_FRAGMENTSOUND: {
                    if ("layout/fragment_sound_0".equals(tag)) {
                        return new FragmentSoundBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
                }
                // Reached only for 101 through 134, since 1 to 100 all have cases above and the
                // lookup holds nothing higher. The tag already read and checked for null is passed
                // on. Example: R.layout.row_avatar → 112 → default → createBindingFromTag → case
                // LAYOUT_ROWAVATAR.
                default:
                    return createBindingFromTag(component, view, localizedLayoutId, tag);
            }
        }
        // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP. Every
        // switch branch either returns or throws, so a known layout never gets here.
        return null;
    }

    // Creates the bindings for the layouts numbered above 100.
    public final ViewDataBinding createBindingFromTag(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Expects a number from 101 to 134 and a non-null tag, as getDataBinder supplies them. It
        // repeats no null check, so a direct caller passing a null tag for a listed number gets
        // IllegalArgumentException ending in "Received: null". Being final, the method cannot be
        // overridden to reroute these numbers.
        switch(localizedLayoutId) {
            // 101 is the lowest case here. A number from 1 to 100 passed in directly matches
            // nothing and yields null instead of a binding.
            case  LAYOUT_FRAGMENTUNLOCKBY: {
                if ("layout/fragment_unlock_by_0".equals(tag)) {
                    return new FragmentUnlockByBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlock_by is invalid. Received: " + tag);
            }
            // layout_certi_desc (102) and layout_certificate_index (103) have distinct tags and
            // distinct classes; each case accepts only its own literal.
            case  LAYOUT_LAYOUTCERTIDESC: {
                if ("layout/layout_certi_desc_0".equals(tag)) {
                    return new LayoutCertiDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_certi_desc is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCERTIFICATEINDEX: {
                if ("layout/layout_certificate_index_0".equals(tag)) {
                    return new LayoutCertificateIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_certificate_index is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOMMONSEARCHBAR: {
                if ("layout/layout_common_search_bar_0".equals(tag)) {
                    return new LayoutCommonSearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_common_search_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOURSEICONIMAGE: {
                if ("layout/layout_course_icon_image_0".equals(tag)) {
                    return new LayoutCourseIconImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_course_icon_image is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOURSELARGEICONIMAGE: {
                if ("layout/layout_course_large_icon_image_0".equals(tag)) {
                    return new LayoutCourseLargeIconImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_course_large_icon_image is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTENROLLINDEX: {
                if ("layout/layout_enroll_index_0".equals(tag)) {
                    return new LayoutEnrollIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_enroll_index is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLISTHEADER: {
                if ("layout/layout_list_header_0".equals(tag)) {
                    return new LayoutListHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_list_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
                if ("layout/layout_player_controller_0".equals(tag)) {
                    return new LayoutPlayerControllerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTQUIZINDEX: {
                if ("layout/layout_quiz_index_0".equals(tag)) {
                    return new LayoutQuizIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_quiz_index is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTWHYPRO: {
                if ("layout/layout_why_pro_0".equals(tag)) {
                    return new LayoutWhyProBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_why_pro is invalid. Received: " + tag);
            }
            // The row_ cases run from 112 to 132. Each still needs its own exact tag, because
            // several row layouts share name prefixes.
            case  LAYOUT_ROWAVATAR: {
                if ("layout/row_avatar_0".equals(tag)) {
                    return new RowAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_avatar is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCERTIFICATES: {
                if ("layout/row_certificates_0".equals(tag)) {
                    return new RowCertificatesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_certificates is invalid. Received: " + tag);
            }
            // row_course_learn_subtopic_item (114) and row_course_learn_subtopic_ongoing_item
            // (115) differ only by a middle word, so swapping their tags would make both cases
            // throw.
            case  LAYOUT_ROWCOURSELEARNSUBTOPICITEM: {
                if ("layout/row_course_learn_subtopic_item_0".equals(tag)) {
                    return new RowCourseLearnSubtopicItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_course_learn_subtopic_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSELEARNSUBTOPICONGOINGITEM: {
                if ("layout/row_course_learn_subtopic_ongoing_item_0".equals(tag)) {
                    return new RowCourseLearnSubtopicOngoingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_course_learn_subtopic_ongoing_item is invalid. Received: " + tag);
            }
            // row_courses (116) builds RowCoursesBinding2. Its tag "layout/row_courses_0" is not a
            // prefix match for "layout/row_courses_full_0" or the other row_courses_ tags, because
            // equals compares the whole string.
            case  LAYOUT_ROWCOURSES: {
                if ("layout/row_courses_0".equals(tag)) {
                    return new RowCoursesBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESFULL: {
                if ("layout/row_courses_full_0".equals(tag)) {
                    return new RowCoursesFullBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_full is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESINDEX: {
                if ("layout/row_courses_index_0".equals(tag)) {
                    return new RowCoursesIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_index is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESLEARNINDEX: {
                if ("layout/row_courses_learn_index_0".equals(tag)) {
                    return new RowCoursesLearnIndexBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_learn_index is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESNEWBADGE: {
                if ("layout/row_courses_new_badge_0".equals(tag)) {
                    return new RowCoursesNewBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_new_badge is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESNEWEND: {
                if ("layout/row_courses_new_end_0".equals(tag)) {
                    return new RowCoursesNewEndBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_new_end is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESNEWSTART: {
                if ("layout/row_courses_new_start_0".equals(tag)) {
                    return new RowCoursesNewStartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_new_start is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCOURSESPROFILE: {
                if ("layout/row_courses_profile_0".equals(tag)) {
                    return new RowCoursesProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_courses_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWFAQITEM: {
                if ("layout/row_faq_item_0".equals(tag)) {
                    return new RowFaqItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_faq_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWHEADERCOMMON: {
                if ("layout/row_header_common_0".equals(tag)) {
                    return new RowHeaderCommonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_header_common is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMBENEFITS: {
                if ("layout/row_item_benefits_0".equals(tag)) {
                    return new RowItemBenefitsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_benefits is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMONETIMEOFFER: {
                if ("layout/row_item_onetime_offer_0".equals(tag)) {
                    return new RowItemOnetimeOfferBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_onetime_offer is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWITEMSCRATCHCARDOFFER: {
                if ("layout/row_item_scratch_card_offer_0".equals(tag)) {
                    return new RowItemScratchCardOfferBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_item_scratch_card_offer is invalid. Received: " + tag);
            }
            // row_learn_completed_items (129) and row_learn_items (130) are separate layouts with
            // separate bindings, chosen only by the number from the lookup and confirmed by the
            // tag.
            case  LAYOUT_ROWLEARNCOMPLETEDITEMS: {
                if ("layout/row_learn_completed_items_0".equals(tag)) {
                    return new RowLearnCompletedItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_learn_completed_items is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWLEARNITEMS: {
                if ("layout/row_learn_items_0".equals(tag)) {
                    return new RowLearnItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_learn_items is invalid. Received: " + tag);
            }
            // row_program_category (131) builds RowProgramCategoryBinding2, while
            // fragment_program_category in the first switch builds a different class.
            case  LAYOUT_ROWPROGRAMCATEGORY: {
                if ("layout/row_program_category_0".equals(tag)) {
                    return new RowProgramCategoryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for row_program_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWSEARCHPROGRAMITEM: {
                if ("layout/row_search_program_item_0".equals(tag)) {
                    return new RowSearchProgramItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_search_program_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARWITHBACKNAV: {
                if ("layout/toolbar_with_back_nav_0".equals(tag)) {
                    return new ToolbarWithBackNavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_back_nav is invalid. Received: " + tag);
            }
            // toolbar_with_text is 134, the highest number in either switch.
            case  LAYOUT_TOOLBARWITHTEXT: {
                if ("layout/toolbar_with_text_0".equals(tag)) {
                    return new ToolbarWithTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_with_text is invalid. Received: " + tag);
            }
        }
        // Reached for any number outside 101 to 134, including 0 and numbers that belong to the
        // first switch. getDataBinder returns this null unchanged.
        return null;
    }

    /**
     * Overload for a root made of several views. Null or empty arrays return null immediately. For
     * a known layout, a missing tag on the first view throws. No case here builds a binding from
     * an array, so every call that passes the tag check returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null test comes first so length is never read from a null array, and the empty test
        // keeps views[0] from throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view overload; an unknown id gives 0 and skips the
        // tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags on any further views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned both for an unknown layout and for a known layout whose first view has a tag.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id through LayoutTags. It returns 0 for a
     * null tag and for an unknown tag alike. Example: "layout/row_avatar_0" gives
     * R.layout.row_avatar, while "layout/row_avatar" without the suffix gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return makes null's result explicit and avoids touching LayoutTags, so a null
        // tag alone never triggers that nested class's static initialization.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutTags runs its static block and fills all 134 entries. Matching
        // is by String equality on the whole tag, so it is exact and case-sensitive.
        Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
        // The boxed Integer is tested before unboxing; unboxing a missing entry directly into the
        // int return would throw NullPointerException for any unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Resolves a bindable-property id through BrNames: 0, 1 and 2 give "_all", "data" and
     * "listener". SparseArray.get returns null for any other id, and that null is returned as is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.names.get(localId);
    }

    /**
     * Gives the runtime one more mapper, from the androidx base adapters library, alongside this
     * one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its single element. A new list and a new mapper are created on
        // every call, so a caller that changes the returned list affects no later call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because that mapper shares the simple name
        // DataBinderMapperImpl with this class; importing it would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a static nested class, BrNames is initialized on first use, so its table is built on the
     * first convertBrIdToString call rather than when the outer mapper loads.
     */
    public static class BrNames {
        /**
         * Capacity 3 matches the three puts below, so the backing arrays do not grow while being
         * filled.
         */
        public static final SparseArray<String> names = new SparseArray<String>(3);
        static {
            // Keys are put in ascending order 0, 1, 2, so each put lands after the existing keys
            // in the sorted key array and no entries are shifted.
            names.put(0, "_all");
            names.put(1, "data");
            names.put(2, "listener");
        }
    }

    /**
     * Inverse of the tag checks in the two switches. Each key here is one of the 134 tag literals
     * those cases accept, paired with the resource id whose local number selects that case. It is
     * initialized lazily, on the first access from getLayoutId.
     */
    public static class LayoutTags {
        /**
         * The requested capacity of 134 is rounded up to a 256-bucket table. With the default 0.75
         * load factor its resize threshold is 192, so the 134 puts never trigger a rehash.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(134);
        static {
          // Keys include the "layout/" prefix and the "_0" suffix exactly as written in the
          // switches. A key spelled differently here than in its case would make getLayoutId and
          // getDataBinder disagree about that layout.
          layoutIdsByTag.put("layout/activity_about_0", R.layout.activity_about);
          layoutIdsByTag.put("layout/activity_avail_offer_0", R.layout.activity_avail_offer);
          layoutIdsByTag.put("layout/activity_benefits_0", R.layout.activity_benefits);
          layoutIdsByTag.put("layout/activity_camera_preview_0", R.layout.activity_camera_preview);
          layoutIdsByTag.put("layout/activity_certificate_preview_0", R.layout.activity_certificate_preview);
          layoutIdsByTag.put("layout/activity_claim_app_reward_0", R.layout.activity_claim_app_reward);
          layoutIdsByTag.put("layout/activity_clevertap_offer_0", R.layout.activity_clevertap_offer);
          layoutIdsByTag.put("layout/activity_compiler_0", R.layout.activity_compiler);
          layoutIdsByTag.put("layout/activity_course_0", R.layout.activity_course);
          layoutIdsByTag.put("layout/activity_course_completed_0", R.layout.activity_course_completed);
          layoutIdsByTag.put("layout/activity_course_get_started_0", R.layout.activity_course_get_started);
          layoutIdsByTag.put("layout/activity_course_learn_0", R.layout.activity_course_learn);
          layoutIdsByTag.put("layout/activity_course_preview_learn_0", R.layout.activity_course_preview_learn);
          layoutIdsByTag.put("layout/activity_course_type_0", R.layout.activity_course_type);
          layoutIdsByTag.put("layout/activity_discount_0", R.layout.activity_discount);
          layoutIdsByTag.put("layout/activity_feedback_0", R.layout.activity_feedback);
          layoutIdsByTag.put("layout/activity_full_screen_video_0", R.layout.activity_full_screen_video);
          layoutIdsByTag.put("layout/activity_full_screen_video_content_0", R.layout.activity_full_screen_video_content);
          layoutIdsByTag.put("layout/activity_full_screen_view_0", R.layout.activity_full_screen_view);
          layoutIdsByTag.put("layout/activity_inapp_pramotion_0", R.layout.activity_inapp_pramotion);
          layoutIdsByTag.put("layout/activity_intro_video_0", R.layout.activity_intro_video);
          layoutIdsByTag.put("layout/activity_lifetime_intro_0", R.layout.activity_lifetime_intro);
          layoutIdsByTag.put("layout/activity_lifetime_offer_0", R.layout.activity_lifetime_offer);
          layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
          layoutIdsByTag.put("layout/activity_main_settings_0", R.layout.activity_main_settings);
          layoutIdsByTag.put("layout/activity_need_help_0", R.layout.activity_need_help);
          layoutIdsByTag.put("layout/activity_night_mode_tutorial_0", R.layout.activity_night_mode_tutorial);
          layoutIdsByTag.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
          layoutIdsByTag.put("layout/activity_pro_benefits_0", R.layout.activity_pro_benefits);
          layoutIdsByTag.put("layout/activity_pro_member_0", R.layout.activity_pro_member);
          layoutIdsByTag.put("layout/activity_pro_offer1_0", R.layout.activity_pro_offer1);
          layoutIdsByTag.put("layout/activity_pro_v2_0", R.layout.activity_pro_v2);
          layoutIdsByTag.put("layout/activity_profile_v2_0", R.layout.activity_profile_v2);
          layoutIdsByTag.put("layout/activity_program_0", R.layout.activity_program);
          layoutIdsByTag.put("layout/activity_program_detail_0", R.layout.activity_program_detail);
          layoutIdsByTag.put("layout/activity_progress_sync_0", R.layout.activity_progress_sync);
          layoutIdsByTag.put("layout/activity_rate_us_0", R.layout.activity_rate_us);
          layoutIdsByTag.put("layout/activity_rating_0", R.layout.activity_rating);
          layoutIdsByTag.put("layout/activity_rating_new_0", R.layout.activity_rating_new);
          layoutIdsByTag.put("layout/activity_scratch_card_offer_0", R.layout.activity_scratch_card_offer);
          layoutIdsByTag.put("layout/activity_search_course_0", R.layout.activity_search_course);
          layoutIdsByTag.put("layout/activity_search_program_0", R.layout.activity_search_program);
          layoutIdsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
          layoutIdsByTag.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
          layoutIdsByTag.put("layout/activity_special_discount_0", R.layout.activity_special_discount);
          layoutIdsByTag.put("layout/activity_special_trigger_discount_0", R.layout.activity_special_trigger_discount);
          layoutIdsByTag.put("layout/activity_user_type_0", R.layout.activity_user_type);
          layoutIdsByTag.put("layout/activity_user_type2_0", R.layout.activity_user_type2);
          layoutIdsByTag.put("layout/activity_why_learn_0", R.layout.activity_why_learn);
          layoutIdsByTag.put("layout/bs_add_phone_number_0", R.layout.bs_add_phone_number);
          layoutIdsByTag.put("layout/bs_change_avatar_0", R.layout.bs_change_avatar);
          layoutIdsByTag.put("layout/bs_code_verify_0", R.layout.bs_code_verify);
          layoutIdsByTag.put("layout/bs_downloading_0", R.layout.bs_downloading);
          layoutIdsByTag.put("layout/bs_get_feedback_0", R.layout.bs_get_feedback);
          layoutIdsByTag.put("layout/bs_highlight_info_0", R.layout.bs_highlight_info);
          layoutIdsByTag.put("layout/bs_individual_course_price_0", R.layout.bs_individual_course_price);
          layoutIdsByTag.put("layout/bs_need_help_0", R.layout.bs_need_help);
          layoutIdsByTag.put("layout/bs_recover_password_0", R.layout.bs_recover_password);
          layoutIdsByTag.put("layout/bs_reset_password_0", R.layout.bs_reset_password);
          layoutIdsByTag.put("layout/bs_verify_otp_0", R.layout.bs_verify_otp);
          layoutIdsByTag.put("layout/drawer_layout_0", R.layout.drawer_layout);
          layoutIdsByTag.put("layout/fragment_certificate_download_0", R.layout.fragment_certificate_download);
          layoutIdsByTag.put("layout/fragment_certificate_preview_0", R.layout.fragment_certificate_preview);
          layoutIdsByTag.put("layout/fragment_certificate_unlock_0", R.layout.fragment_certificate_unlock);
          layoutIdsByTag.put("layout/fragment_coming_soon_0", R.layout.fragment_coming_soon);
          layoutIdsByTag.put("layout/fragment_compiler_0", R.layout.fragment_compiler);
          layoutIdsByTag.put("layout/fragment_course_completion_0", R.layout.fragment_course_completion);
          layoutIdsByTag.put("layout/fragment_course_index_0", R.layout.fragment_course_index);
          layoutIdsByTag.put("layout/fragment_course_learn_0", R.layout.fragment_course_learn);
          layoutIdsByTag.put("layout/fragment_course_ps_quiz_completion_0", R.layout.fragment_course_ps_quiz_completion);
          layoutIdsByTag.put("layout/fragment_discount_0", R.layout.fragment_discount);
          layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
          layoutIdsByTag.put("layout/fragment_init_quiz_0", R.layout.fragment_init_quiz);
          layoutIdsByTag.put("layout/fragment_learn_0", R.layout.fragment_learn);
          layoutIdsByTag.put("layout/fragment_learn_tutorial_0", R.layout.fragment_learn_tutorial);
          layoutIdsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
          layoutIdsByTag.put("layout/fragment_logout_0", R.layout.fragment_logout);
          layoutIdsByTag.put("layout/fragment_no_limitation_0", R.layout.fragment_no_limitation);
          layoutIdsByTag.put("layout/fragment_notification_0", R.layout.fragment_notification);
          layoutIdsByTag.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
          layoutIdsByTag.put("layout/fragment_on_boarding_start_0", R.layout.fragment_on_boarding_start);
          layoutIdsByTag.put("layout/fragment_playground_console_0", R.layout.fragment_playground_console);
          layoutIdsByTag.put("layout/fragment_playground_output_0", R.layout.fragment_playground_output);
          layoutIdsByTag.put("layout/fragment_playground_web_output_0", R.layout.fragment_playground_web_output);
          layoutIdsByTag.put("layout/fragment_pluralsight_v2_0", R.layout.fragment_pluralsight_v2);
          layoutIdsByTag.put("layout/fragment_privacy_terms_0", R.layout.fragment_privacy_terms);
          layoutIdsByTag.put("layout/fragment_pro_banner_0", R.layout.fragment_pro_banner);
          layoutIdsByTag.put("layout/fragment_pro_billing_0", R.layout.fragment_pro_billing);
          layoutIdsByTag.put("layout/fragment_pro_lifetime_0", R.layout.fragment_pro_lifetime);
          layoutIdsByTag.put("layout/fragment_program_category_0", R.layout.fragment_program_category);
          layoutIdsByTag.put("layout/fragment_program_category_list_0", R.layout.fragment_program_category_list);
          layoutIdsByTag.put("layout/fragment_program_list_0", R.layout.fragment_program_list);
          layoutIdsByTag.put("layout/fragment_program_view_0", R.layout.fragment_program_view);
          layoutIdsByTag.put("layout/fragment_programming_hub_beta_0", R.layout.fragment_programming_hub_beta);
          layoutIdsByTag.put("layout/fragment_promo_bottom_sheet_dialog_0", R.layout.fragment_promo_bottom_sheet_dialog);
          layoutIdsByTag.put("layout/fragment_quiz_0", R.layout.fragment_quiz);
          layoutIdsByTag.put("layout/fragment_quiz_result_0", R.layout.fragment_quiz_result);
          layoutIdsByTag.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
          layoutIdsByTag.put("layout/fragment_sign_up_email_0", R.layout.fragment_sign_up_email);
          layoutIdsByTag.put("layout/fragment_sound_0", R.layout.fragment_sound);
          // fragment_unlock_by is the first tag whose case is in createBindingFromTag; this table
          // is flat and does not reflect the split at 100.
          layoutIdsByTag.put("layout/fragment_unlock_by_0", R.layout.fragment_unlock_by);
          layoutIdsByTag.put("layout/layout_certi_desc_0", R.layout.layout_certi_desc);
          layoutIdsByTag.put("layout/layout_certificate_index_0", R.layout.layout_certificate_index);
          layoutIdsByTag.put("layout/layout_common_search_bar_0", R.layout.layout_common_search_bar);
          layoutIdsByTag.put("layout/layout_course_icon_image_0", R.layout.layout_course_icon_image);
          layoutIdsByTag.put("layout/layout_course_large_icon_image_0", R.layout.layout_course_large_icon_image);
          layoutIdsByTag.put("layout/layout_enroll_index_0", R.layout.layout_enroll_index);
          layoutIdsByTag.put("layout/layout_list_header_0", R.layout.layout_list_header);
          layoutIdsByTag.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
          layoutIdsByTag.put("layout/layout_quiz_index_0", R.layout.layout_quiz_index);
          layoutIdsByTag.put("layout/layout_why_pro_0", R.layout.layout_why_pro);
          layoutIdsByTag.put("layout/row_avatar_0", R.layout.row_avatar);
          layoutIdsByTag.put("layout/row_certificates_0", R.layout.row_certificates);
          layoutIdsByTag.put("layout/row_course_learn_subtopic_item_0", R.layout.row_course_learn_subtopic_item);
          layoutIdsByTag.put("layout/row_course_learn_subtopic_ongoing_item_0", R.layout.row_course_learn_subtopic_ongoing_item);
          layoutIdsByTag.put("layout/row_courses_0", R.layout.row_courses);
          layoutIdsByTag.put("layout/row_courses_full_0", R.layout.row_courses_full);
          layoutIdsByTag.put("layout/row_courses_index_0", R.layout.row_courses_index);
          layoutIdsByTag.put("layout/row_courses_learn_index_0", R.layout.row_courses_learn_index);
          layoutIdsByTag.put("layout/row_courses_new_badge_0", R.layout.row_courses_new_badge);
          layoutIdsByTag.put("layout/row_courses_new_end_0", R.layout.row_courses_new_end);
          layoutIdsByTag.put("layout/row_courses_new_start_0", R.layout.row_courses_new_start);
          layoutIdsByTag.put("layout/row_courses_profile_0", R.layout.row_courses_profile);
          layoutIdsByTag.put("layout/row_faq_item_0", R.layout.row_faq_item);
          layoutIdsByTag.put("layout/row_header_common_0", R.layout.row_header_common);
          layoutIdsByTag.put("layout/row_item_benefits_0", R.layout.row_item_benefits);
          layoutIdsByTag.put("layout/row_item_onetime_offer_0", R.layout.row_item_onetime_offer);
          layoutIdsByTag.put("layout/row_item_scratch_card_offer_0", R.layout.row_item_scratch_card_offer);
          layoutIdsByTag.put("layout/row_learn_completed_items_0", R.layout.row_learn_completed_items);
          layoutIdsByTag.put("layout/row_learn_items_0", R.layout.row_learn_items);
          layoutIdsByTag.put("layout/row_program_category_0", R.layout.row_program_category);
          layoutIdsByTag.put("layout/row_search_program_item_0", R.layout.row_search_program_item);
          layoutIdsByTag.put("layout/toolbar_with_back_nav_0", R.layout.toolbar_with_back_nav);
          // Last of the 134 entries. Adding a layout means adding a line here as well as a
          // constant, a lookup put and a case in the switch its number selects.
          layoutIdsByTag.put("layout/toolbar_with_text_0", R.layout.toolbar_with_text);
        }
    }
}
