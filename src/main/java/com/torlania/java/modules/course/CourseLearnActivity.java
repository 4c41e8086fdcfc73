/*
 * Runs the course screen for one language: initView wires the drawer, pro banner, visit-count
 * prompts, a pending progress sync, a remote-config fetch and a tab pager, and initData fades in
 * the pro button using the extraProData that initView assigns. The pager keeps a list of tab types
 * (0 to 4), one per position, and that list is read by the page listener, createFragmentForType
 * and getPageTitle. onStart registers on EventBus and starts the repeating offer timer, and onStop
 * undoes both. onActivityResult chains the sign-up, certificate and course-completion screens
 * through request codes 101, 201, 301, 1004 and 1007.
 */
package com.torlania.java.modules.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.SpecialDiscountActivity;
import com.torlania.java.modules.language.ProgressSyncService;
import com.torlania.java.modules.settings.AboutActivity;
import com.torlania.java.modules.settings.MainSettingsActivity;
import com.torlania.java.modules.settings.RateUsActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hbb20.CountryCodePicker;

import analytics.Analytics;
import base.BaseActivity;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;
import app.common.ActionClickListener;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.common.ClickHandler;
import course.compiler.CompilerFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import coursedescription.IndexFragment;
import app.course.ui2.CourseIndexFragment;
import app.course.ui.CourseLearnDismissListener;
import app.course.ui.CourseLearnPhoneClickListener;
import app.course.ui.CourseLearnShowListener;
import app.course.ui.CourseNavigationRunnable;
import app.course.ui.GuestChecker;
import app.course.ui.LanguageClickHandler;
import app.course.ui.NightModeListener;
import app.course.ui.TimerStepRunnable;
import app.databinding.ActivityCourseLearnBinding2;
import app.payload.StringHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import app.util.GlideRequestManager;
import app.signup.LoginFragment;
import app.callbacks.CallbackDispatcher;
import app.callbacks.ProgramCategoryFragment;
import app.certificate.RealmQueryUtils;
import app.reference.ReferenceListFragment;
import app.data.realm.LanguageRepository;
import session.SessionManager;
import app.ui.HandlerHolder;
import app.ui.ActionHandler;
import app.ui2.ComingSoonFragment;
import app.ui2.LanguageViewModel;
import app.ui2.QuizViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CourseLearnActivity extends BaseActivity implements HandlerHolder.Listener {
	public static final int DEFAULT_INDEX = 0;

	public final String className = this.getClass().getSimpleName();

	public ActivityCourseLearnBinding2 binding;

	/**
	 * Language name from the "language" extra, set in initView. initView and onActivityResult
	 * declare locals of the same name that shadow it, so code in those blocks reaches the name
	 * through this.language.
	 */
	public String language;

	/**
	 * Gives access to languageRepository, used in initView to look up languages by id and to
	 * collect language ids for the progress sync.
	 */
	public LanguageViewModel languageViewModel;

	/**
	 * initView calls selectPosition with the "languageId" extra. Its position and language are
	 * then read by the tab builder, the fragment factories, openCertificate and onActivityResult,
	 * where a position of -1 ends the screen.
	 */
	public QuizViewModel courseViewModel;

	/**
	 * Created in onStart only when offer data is present. It is cancelled and nulled in onStop and
	 * whenever the offer is off, so the next onStart builds a new one.
	 */
	public Timer offerTimer;
	/**
	 * The one-minute OTP countdown from startOtpTimer. It is cancelled before a new one starts and
	 * again in onDestroy.
	 */
	public CountDownTimer otpTimer = null;
	public ExtraProData extraProData;
	/**
	 * Bottom sheet that asks a logged-in student with an unverified number for a phone number. It
	 * is built only in initView.
	 */
	public BottomSheetDialog phoneDialog;

	/**
	 * Builds the intent initView reads back. A missing "languageId" becomes 0, and a null source
	 * skips the OpenLanguage analytics event, which is why this screen passes null when it
	 * relaunches itself.
	 */
	public static Intent newIntent(Context context, int languageId, String language, String source) {
		Intent intent = new Intent(context, CourseLearnActivity.class);
		intent.putExtra("language", language);
		intent.putExtra("languageId", languageId);
		intent.putExtra("source", source);
		return intent;
	}

	@Override
	public void initView() {
		// Must come first, because every later step reads views through binding.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_course_learn);
		binding.setListener(this);
		binding.drawerMenu.setListener(this);

		extraProData = ExtraProData.getInstance();

		languageViewModel = new ViewModelProvider(this).get(LanguageViewModel.class);

		// Writes one more than the current visit count. The first-, second- and third-visit checks
		// further down call getAppVisitCount again after this write.
		int visitCount = AppPrefs.getAppVisitCount();
		AppPrefs.getPreferences().edit().putInt("app.visit.count", visitCount + 1).apply();

		ActionBarDrawerToggle actionBarDrawerToggle =
				new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.yes, R.string.no);
		binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();

		// Name and email come from the login data only when the session is logged in and that data
		// exists. Otherwise the header reads "guest" with the email hidden. The pro badge stays at
		// its layout default unless the user is premium.
		if (SessionManager.getInstance()
				.isLoggedIn() && SessionManager.getInstance().getLoginData() != null) {
			binding.drawerMenu.tvName.setText(SessionManager.getInstance()
					.getLoginData()
					.getName());
			binding.drawerMenu.tvEmail.setText(SessionManager.getInstance()
					.getLoginData()
					.getEmail());
			if (AppPrefs.isPremiumUser()) {
				binding.drawerMenu.ivProBadge.setVisibility(View.VISIBLE);
			}
		} else {
			binding.drawerMenu.tvName.setText(getString(R.string.guest));
			binding.drawerMenu.tvEmail.setVisibility(View.GONE);
		}

		Location location = PhApplication.instance.cleverTapApi.getLocation();
		PhApplication.instance.cleverTapApi.setLocation(location);

		// For a guest the map stays empty but is still passed on, so the call is made on every
		// visit.
		HashMap<String, Object> profileOptions = new HashMap<>();
		if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getLoginData() != null) {
			profileOptions.put("Name", SessionManager.getInstance().getLoginData().getName());
			profileOptions.put("Email", SessionManager.getInstance().getLoginData().getEmail());
			profileOptions.put("ProUser", AppPrefs.isPremiumUser());
		}
		PhApplication.instance.cleverTapApi.onUserLogin(profileOptions);

		// A stored mode other than "night" or "day" leaves the switch as laid out. The listener is
		// attached only after setChecked, so this initial state does not fire NightModeListener.
		if (AppPrefs.getDayNightMode().equals("night")) {
			binding.drawerMenu.switchNightMode.setChecked(true);
		} else if (AppPrefs.getDayNightMode().equals("day")) {
			binding.drawerMenu.switchNightMode.setChecked(false);
		}

		binding.drawerMenu.switchNightMode.setOnCheckedChangeListener(new NightModeListener(this));

		// The full pro layout shows only for a premium user who is also logged in. Every other
		// user sees the upgrade layout.
		if (AppPrefs.isPremiumUser() && SessionManager.getInstance()
				.isLoggedIn()) {
			binding.layoutPro.setVisibility(View.GONE);
			binding.layoutProUser.setVisibility(View.VISIBLE);
		} else {
			binding.layoutPro.setVisibility(View.VISIBLE);
			binding.layoutProUser.setVisibility(View.GONE);
			ExtraProData extraProData = ExtraProData.getInstance();

			if (extraProData.getShowDiscount() && AppPrefs.isOfferEnabled()) {
				// The discount screen opens once per distinct non-zero show key. For example,
				// stored key 5 and server key 7 store 7 and open the screen; on the next launch 7
				// equals 7, so it is skipped. A show key of 0 never opens it.
				if (!Integer.valueOf(AppPrefs.getPreferences().getInt("pro.extra.data.key", 0)).equals(extraProData.getShowKey()) && extraProData.getShowKey() != 0) {

					int showKey = extraProData.getShowKey();
					AppPrefs.getPreferences().edit().putInt("pro.extra.data.key", showKey).apply();

					Intent specialDiscountIntent = new Intent(this, SpecialDiscountActivity.class);
					startActivity(specialDiscountIntent);
				}
			}
		}

		// Both branches need "languageId". "courseUriKey" reopens this screen only for a language
		// the user is already learning, while "added" hands the id to LanguageClickHandler.
		// "courseUriKey" wins when both are present.
		if (getIntent() != null) {
			Bundle b = getIntent().getExtras();

			if (b != null && b.containsKey("languageId")) {
				if (b.containsKey("courseUriKey")) {
					ModelLanguage language = languageViewModel.languageRepository.getLanguageById(b.getInt("languageId"));
					if (language != null) {
						if (language.isLearning()) {
							Intent intent = newIntent(this, language.getLanguageId(), language.getName(), null);
							startActivity(intent);
						}
					}
				} else if (b.containsKey("added")) {
					new LanguageClickHandler(this, null).onLanguageClick(b.getInt("languageId"));
				}
			}
		}

		if (SessionManager.getInstance().getLoginData() != null) {
			// Sync starts only when there is a current user, a sync is pending, the user is not a
			// guest and at least one network reports connected.
			if (AppPrefs.getPreferences().getBoolean("sync.pending", false) && !GuestChecker.isGuest()) {
				boolean isInternetConnected = false;
				ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connectivityManager != null) {
					Network[] networks = connectivityManager.getAllNetworks();
					// Any single connected network is enough, and the loop stops at the first one.
					// A null ConnectivityManager counts as offline.
					for (Network network : networks) {
						NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
						if (networkInfo != null && networkInfo.isConnected()) {
							isInternetConnected = true;
							break;
						}
					}
				}

				if (isInternetConnected) {
					// The pending flag is cleared before the work is queued, so a later initView
					// does not queue the same sync again.
					AppPrefs.setSyncPending(false);
					Intent syncIntent = new Intent(this, ProgressSyncService.class);
					ArrayList<Integer> languageList = new ArrayList<>();
					LanguageViewModel viewModel = languageViewModel;
					LanguageRepository repository = viewModel.languageRepository;
					Realm realm = repository.openRealm();
					ArrayList<ModelLanguage> languages = new ArrayList<>();
					// CallbackDispatcher fills the list inside a Realm transaction. The same list
					// becomes the view model's languages and supplies the ids sent to the service.
					realm.executeTransaction(new CallbackDispatcher(repository, languages));
					viewModel.languages = languages;
					for (ModelLanguage languageItem : languages) {
						languageList.add(languageItem.getLanguageId());
					}
					syncIntent.putIntegerArrayListExtra("language.ids", languageList);
					// The id of the language being pursued is added only when the repository finds
					// one. Otherwise the intent carries just the id list.
					ModelLanguage languageItem = languageViewModel.languageRepository.getPursuingLanguage();
					if (languageItem != null) {
						syncIntent.putExtra("languageId", languageItem.getLanguageId());
					}
					ProgressSyncService.enqueueWork(this, syncIntent);
				}
			}
		}

		// The fetch result goes to ActionHandler together with a HandlerHolder built on this
		// activity, which implements HandlerHolder.Listener for that purpose.
		final HandlerHolder handler = new HandlerHolder(this);
		final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
		// Both version keys default to empty strings until a fetch supplies values.
		firebaseDefaultMap.put("update_recommended_version", "");
		firebaseDefaultMap.put("update_current_version", "");

		// Remote config defaults are applied as strings
		HashMap<String, String> firebaseDefaultStringMap = new HashMap<>();
		for (Map.Entry<String, Object> entry : firebaseDefaultMap.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof byte[]) {
				firebaseDefaultStringMap.put(entry.getKey(), new String((byte[]) value));
				continue;
			}
			firebaseDefaultStringMap.put(entry.getKey(), value.toString());
		}
		firebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);
		// A zero minimum interval asks the fetch for fresh values instead of reusing cached ones.
		long cacheExpiration = 0;

		firebaseRemoteConfig.fetch(cacheExpiration)
				.addOnCompleteListener(new ActionHandler(handler, firebaseRemoteConfig, 38));

		// isOlderApp starts true and is cleared only when the install and last-update times differ
		// and the update time is at or before the cutoff. A fresh install has equal times and
		// stays true, as does a failed package lookup, and in both cases step 0 is not posted.
		if (AppPrefs.getAppVisitCount() == 1) {
			Context packageContext = getApplicationContext();
			boolean isOlderApp = true;
			try {
				long installTime = packageContext.getPackageManager()
						.getPackageInfo(packageContext.getPackageName(), 0).firstInstallTime;
				long updateTime = packageContext.getPackageManager()
						.getPackageInfo(packageContext.getPackageName(), 0).lastUpdateTime;

				// Updated, with the last update on or before 2020-01-01 UTC
				if (installTime != updateTime) {
					if (updateTime <= 1577836800000L) {
						isOlderApp = false;
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (!isOlderApp) {
				new Handler().postDelayed(new CourseNavigationRunnable(this, 0), 50L);
			}
		}

		if (!AppPrefs.isPremiumUser()) {
			final FirebaseRemoteConfig FconfigMain = FirebaseRemoteConfig.getInstance();

			// When the last fetch status is 0 or 1, the benefits prompt is allowed outright. Any
			// other status defers to the remote boolean; for example, status 2 reads
			// "is_show_pro_member_benefits".
			boolean isShowMemberBenefits =
					FirebaseRemoteConfig.getInstance()
							.getInfo().getLastFetchStatus() != 1 && FirebaseRemoteConfig.getInstance()
							.getInfo().getLastFetchStatus() != 0 ? FconfigMain.getBoolean("is_show_pro_member_benefits") : true;

			// Only a non-premium user on the second visit gets navigation step 1, two seconds
			// later.
			if (isShowMemberBenefits && AppPrefs.getAppVisitCount() == 2) {
				new Handler().postDelayed(new CourseNavigationRunnable(this, 1), 2000L);
			}
		}

		if (AppPrefs.getAppVisitCount() == 3) {
			// Step 2 runs two seconds after the third visit only if the night-mode tutorial has
			// not been seen and the app is in day mode.
			if (!AppPrefs.getPreferences().getBoolean("isVisitedNightModeTutorial", false) && AppPrefs.getDayNightMode().equals("day")) {
				new Handler().postDelayed(new CourseNavigationRunnable(this, 2), 2000L);
			}
		}

		// ShortcutManager exists only from this API level on. Shortcuts are removed only when at
		// least one dynamic shortcut is present.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
			if (shortcutManager != null && shortcutManager.getDynamicShortcuts()
					.size() > 0) {
				shortcutManager.removeAllDynamicShortcuts();
			}
		}

		// A missing extra gives id 0. The id and name are saved to preferences before the view
		// model picks the course.
		int languageId = getIntent().getIntExtra("languageId", 0);
		language = getIntent().getStringExtra("language");
		binding.tvTitle.setSelected(true);
		AppPrefs.getPreferences().edit().putInt("get.individual.app.course.id", languageId).apply();
		AppPrefs.getPreferences().edit().putString("get.individual.app.course.name", language).apply();

		courseViewModel = new ViewModelProvider(this).get(QuizViewModel.class);
		courseViewModel.selectPosition(languageId);

		// The audio download is queued for every item ("all") of the selected course. Any
		// exception is only printed, so a failed enqueue does not stop the rest of the screen
		// setup.
		try {
			Intent downloadIntent = new Intent(this, AudioDownloadService.class);
			Bundle bundle = new Bundle();
			bundle.putInt("languageId", courseViewModel.position);
			bundle.putString("courseUriKey", "all");
			int position = courseViewModel.position;
			downloadIntent.putExtras(bundle);
			AudioDownloadService.enqueueWork(this, downloadIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setSupportActionBar(binding.toolbar);

		BackgroundGradient gradient = PhApplication.instance.backgroundGradient;
		// Without an app-wide gradient the window keeps its theme background. Color.parseColor
		// throws IllegalArgumentException on an unparseable color string.
		if (gradient != null) {
			GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
			String colorStart = gradient.getTopcolor();
			String colorEnd = gradient.getBottomcolor();
			int[] gradientColorArray = new int[]{Color.parseColor(colorStart), Color.parseColor(colorEnd)};
			GradientDrawable gradientDrawable = new GradientDrawable(gradientOrientation, gradientColorArray);
			gradientDrawable.setCornerRadius(0f);
			getWindow().setBackgroundDrawable(gradientDrawable);

			Window window = getWindow();
			WindowManager.LayoutParams param = window.getAttributes();
			param.flags &= 0xFBFFFFFF;
			window.setAttributes(param);

			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		// The tab list is built only when the view model resolved a language. Without one the
		// pager gets no adapter.
		ModelLanguage language = courseViewModel.language;
		if (language != null) {
			final List<Integer> tabList = new ArrayList<>();
			SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

			// index counts pager positions from 0 while tabList records each position's type.
			// Description (0) and index (4) are always added; compiler, programs and reference are
			// added only when the language has them. For example, a compiler-only language gives
			// tabList [0, 1, 4] with fragments under keys 0, 1 and 2.
			int index = -1;
			tabList.add(0);
			fragmentSparseArray.put(++index, createDescriptionFragment());

			if (language.isCompiler()) {
				tabList.add(1);
				Fragment compilerFragment = new CompilerFragment();
				Bundle args = new Bundle();
				args.putString("language", this.language);
				compilerFragment.setArguments(args);
				fragmentSparseArray.put(++index, compilerFragment);
			}

			if (language.isProgram()) {
				tabList.add(2);
				fragmentSparseArray.put(++index, new ProgramCategoryFragment());
			}

			if (!TextUtils.isEmpty(language.getReference())) {
				tabList.add(3);
				fragmentSparseArray.put(++index, createReferenceFragment());
			}

			tabList.add(4);
			fragmentSparseArray.put(++index, new IndexFragment());

			CoursePagerAdapter coursePagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), tabList, fragmentSparseArray);
			binding.viewPager.setAdapter(coursePagerAdapter);
			binding.tabLayout.setupWithViewPager(binding.viewPager);

			binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Maps the page position to its tab type. The compiler tab (type 1) asks the
					// pager not to intercept touches, and every other tab allows it again. For
					// example, with [0, 2, 3, 4], position 1 is type 2, which passes false.
					int currentPosition = tabList.get(position);
					binding.viewPager.requestDisallowInterceptTouchEvent(currentPosition == 1);
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});

			// From is the language recorded before this screen opened. It is updated just after,
			// so the next OpenLanguage event reports this language as its From.
			String sourceTag = getIntent().getStringExtra("source");
			if (sourceTag != null) {
				String from = Analytics.config.currentLanguage;
				String to = this.language;

				JSONObject eventProperties = new JSONObject();
				try {
					eventProperties.put("Source", sourceTag);
					eventProperties.put("Language", this.language);
					eventProperties.put("From", from);
					eventProperties.put("To", to);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Analytics.logEvent("OpenLanguage", eventProperties);
			}

			Analytics.config.currentLanguage = this.language;

			// A missing "student.mobile.isVerified" key counts as verified, so the sheet appears
			// only after false has been stored. The blur is shown first so it sits behind the
			// non-cancelable sheet.
			if (SessionManager.getInstance()
					.isLoggedIn() && SessionManager.getInstance().getLoginData().getStudent() == 1 && !AppPrefs.getPreferences().getBoolean("student.mobile.isVerified", true)) {
				showBlurOverlay();
				View view = getLayoutInflater().inflate(R.layout.bs_add_phone_number, null);
				if (view != null) {
					phoneDialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
					phoneDialog.setCancelable(false);
					phoneDialog.setContentView(view);

					// The peek height is set on the sheet's parent view, which exists only after
					// setContentView.
					BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460), false);

					CountryCodePicker ccp = view.findViewById(R.id.ccp);
					EditText phoneNumberEmail = view.findViewById(R.id.etPhoneNumber);
					Button btnNext = view.findViewById(R.id.btnNext);
					ProgressBar progress = view.findViewById(R.id.progress);

					// Registering the field lets the picker combine the typed number with the
					// selected country code for the next-button listener.
					ccp.registerCarrierNumberEditText(phoneNumberEmail);

					btnNext.setOnClickListener(new CourseLearnPhoneClickListener(this, ccp, view, progress));
					phoneDialog.setOnShowListener(new CourseLearnShowListener(this, 0));

					if (!phoneDialog.isShowing()) {
						phoneDialog.show();
					}
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Cancelled results and unlisted request codes are
		// ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Result of the sign-up screen started from the drawer's profile item. It sets the
				// analytics user id and email from the new login.
				case 101:
					getBaseContext();
					Analytics.setUserId(SessionManager.getInstance().getLoginData().getUserid());

					String email = SessionManager.getInstance().getLoginData().getEmail();
					JSONObject userProperties = new JSONObject();
					try {
						userProperties.put("EmailID", email);
						Analytics.setUserProperties(userProperties);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				// Result of the completion screen started at 201. For the same language the screen
				// moves to the programs tab, then the reference tab, and otherwise finishes. For
				// another language it opens that language's start or course screen and finishes.
				// Either id being -1 also finishes.
				case 301:
					int position = data.getIntExtra("languageId", 0);
					int currentPosition = courseViewModel.position;
					if (position != -1 && currentPosition != -1) {
						if (position == currentPosition) {
							ModelLanguage currentLanguage = courseViewModel.language;
							if (currentLanguage != null) {
								if (currentLanguage.isProgram()) {
									createFragmentForType(2);
								} else if (!TextUtils.isEmpty(currentLanguage.getReference())) {
									createFragmentForType(3);
								} else {
									finish();
								}
							} else {
								finish();
							}
						} else {
							ModelLanguage language;
							Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
							realm.checkIfValid();
							language = (ModelLanguage) RealmQueryUtils.queryByIntField(position,
									new RealmQuery<>(realm, ModelLanguage.class), "languageId");
							if (language != null) {
								// The language is copied out of Realm before the instance closes,
								// so its fields can still be read below.
								language = realm.copyFromRealm(language);
							}
							realm.close();

							if (language != null) {
								PhApplication.instance.backgroundGradient = language.getBackgroundGradient();
								if (!language.isLearning()) {
									String languageName = language.getName();
									int languageId = language.getLanguageId();
									String languageIcon = language.getIcon();

									Intent intent = new Intent(this, GetStartedActivity.class);
									intent.putExtra("language", languageName);
									intent.putExtra("languageId", languageId);
									intent.putExtra("imgUrl", languageIcon);
									startActivity(intent);
								} else {
									Intent i = newIntent(this, language.getLanguageId(), language.getName(), null);
									startActivity(i);
								}
							}
							finish();
						}
					} else {
						finish();
					}
					break;

				// Result of the certificate screen. It leads to the completion screen, whose own
				// result comes back under 301.
				case 201:
					int languageId = courseViewModel.position;
					if (languageId != -1) {
						Intent intent = FullCourseCompletionActivity.createIntent(this, language, languageId);
						startActivityForResult(intent, 301);
					} else {
						finish();
					}
					break;

				case 1004:
				case 1007:
					// Only an explicit true "finished" extra opens the certificate. A missing
					// extra or null data finishes the screen.
					if (data != null && data.hasExtra("finished") && data.getBooleanExtra("finished", false)) {
						openCertificate();
					} else {
						finish();
					}
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// An open drawer takes the back press, so the screen closes only when the drawer is
		// already shut.
		if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
			closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view == binding.ivMenu) {
			binding.drawerLayout.openDrawer(GravityCompat.START);
		} else if (view == binding.btnPro) {
			openProScreen("Home", null, "Normal", null);
		} else if (view == binding.drawerMenu.layoutProfile) {
			closeDrawer();
			// Guests go to sign-up with request 101, and its OK result is handled in
			// onActivityResult. Logged-in users open the profile.
			if (!SessionManager.getInstance()
					.isLoggedIn()) {
				Intent intent = new Intent(CourseLearnActivity.this, SignUpActivity.class);
				intent.putExtra("skip.status", false);
				intent.putExtra("source", "Profile");
				startActivityForResult(intent, 101);
			} else {
				startActivity(new Intent(this, ProfileActivity.class));
			}
		} else if (view == binding.drawerMenu.tvSettings) {
			closeDrawer();
			Intent intent = new Intent(this, MainSettingsActivity.class);
			startActivity(intent);
		} else if (view == binding.drawerMenu.tvRateUs) {
			closeDrawer();
			Intent intent = new Intent(this, RateUsActivity.class);
			startActivity(intent);
		} else if (view == binding.drawerMenu.tvAbout) {
			closeDrawer();
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
		} else if (view == binding.drawerMenu.tvMoreApps) {
			closeDrawer();
			String shareLink = getString(R.string.url_play_store_ph);
			Intent rateIntent = new Intent(Intent.ACTION_VIEW);

			Uri uri = Uri.parse(shareLink);
			// The store link gets a launch=true query parameter added to whatever the string
			// resource holds.
			rateIntent.setData(uri.buildUpon()
					.appendQueryParameter("launch", "true")
					.build());
			rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				// Nothing opens when AppUtils reports the store unavailable. If the package lookup
				// fails, it throws, and the catch shows a toast instead.
				if (AppUtils.isPlayStoreAvailable(this)) {

					getPackageManager().getPackageInfo("com.android.vending", 0);
					rateIntent.setPackage("com.android.vending");
					startActivity(rateIntent);
				}
			} catch (Exception e) {
				Toast.makeText(this, "PlayStore is not found", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the OTP countdown so its callbacks do not update views after the screen is gone.
		if (otpTimer != null) {
			otpTimer.cancel();
			otpTimer = null;
		}
		getBaseContext();
		AppPrefs.getPreferences().edit().putBoolean("home.screen.first.time", true).apply();
	}

	/**
	 * Events arrive only between onStart and onStop, while the screen is registered.
	 */
	@Subscribe
	public void onEvent(StringHolder stringHolder) {
		switch (stringHolder.index) {
			// Index 10 places the login fragment over container_main and adds it to the back stack
			// under its class name. commitAllowingStateLoss keeps the commit from throwing after
			// state has been saved.
			case 10:
				Fragment fragment = new LoginFragment();

				Bundle bundle = new Bundle();
				bundle.putBoolean("skip.status", false);
				bundle.putString("source", stringHolder.label);
				fragment.setArguments(bundle);

				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.addToBackStack(LoginFragment.class.getSimpleName());

				fragmentTransaction.replace(R.id.container_main, fragment, LoginFragment.class.getSimpleName())
						.commitAllowingStateLoss();
				break;
			// Index 14 pops the top back-stack entry, which removes the login fragment added under
			// index 10. Any other index is ignored.
			case 14:
				getSupportFragmentManager().popBackStack();
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// A stored avatar index picks a built-in image. An index other than 0, 1 or 2 leaves the
		// current image. Without that key, a saved photo URI is loaded with the robot image as
		// placeholder and fallback, and a null URI leaves the view unchanged.
		if (AppPrefs.getPreferences().contains("avatar.position")) {
			binding.drawerMenu.ivAvatar.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent), PorterDuff.Mode.ADD);

			switch (AppPrefs.getAvatarPosition()) {
				case 0:
					binding.drawerMenu.ivAvatar.setImageResource(R.drawable.ic_profile_1);
					break;
				case 1:
					binding.drawerMenu.ivAvatar.setImageResource(R.drawable.ic_profile_2);
					break;
				case 2:
					binding.drawerMenu.ivAvatar.setImageResource(R.drawable.ic_profile_3);
					break;
			}
		} else {
			Uri profilePicKey = AppPrefs.getAvatarUri();

			if (profilePicKey != null) {
				ImageLoader.withActivity(this)
						.load(profilePicKey)
						.placeholder(R.drawable.ic_profile_robo)
						.error(R.drawable.ic_profile_robo)
						.into(binding.drawerMenu.ivAvatar);
			}
		}

		// Re-checked on each resume, so the banner updates after a purchase or login on another
		// screen.
		if (AppPrefs.isPremiumUser() && SessionManager.getInstance()
				.isLoggedIn()) {
			binding.btnPro.setVisibility(View.GONE);
			binding.ivProBackground.setVisibility(View.GONE);
			binding.layoutProUser.setVisibility(View.VISIBLE);
		} else {
			binding.btnPro.setVisibility(View.VISIBLE);
			binding.ivProBackground.setVisibility(View.VISIBLE);
			binding.layoutProUser.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault()
				.register(this);
		// The offer branch needs offer data with a home section. Every other case stops the
		// shimmer, cancels any timer and falls back to the static gradient.
		if (AppPrefs.isOfferEnabled()) {

			if (extraProData != null && extraProData.getOffer() != null && extraProData.getOffer()
					.getHome() != null) {

				binding.btnPro.setText(extraProData.getOffer()
						.getHome()
						.getProButton()
						.getTitle());

				((GlideRequestManager) ImageLoader.withActivity(this))
						.loadUri(Uri.parse(extraProData.getOffer()
								.getHome()
								.getProButton()
								.getBgImgUrl()))
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
						.apply(new RequestOptions()
								.placeholder(R.drawable.drawable_gradient_blue_rounded_selector)
								.error(R.drawable.drawable_gradient_blue_rounded_selector))
						.into(binding.ivProBackground);

				// An existing timer is reused. onStop nulls it, though, so each onStart after a
				// stop creates a new one, since a cancelled Timer cannot take new tasks.
				if (offerTimer == null) {
					offerTimer = new Timer();
				}

				final int delay = 0;
				final int period = 6000;
				// Runs at once and then every 6000 ms on the timer's own thread. Each tick posts
				// TimerStepRunnable step 0 to the UI thread. Inside run, this is the task, which
				// carries the activity reference.
				offerTimer.scheduleAtFixedRate(new CountdownTask(this) {
					@Override
					public void run() {
						runOnUiThread(new TimerStepRunnable(this, 0));
					}
				}, delay, period);
			} else {
				if (offerTimer != null) {
					offerTimer.cancel();
					offerTimer = null;
				}
				binding.layoutPro.stopShimmer();
				binding.ivProBackground.setImageResource(R.drawable.drawable_gradient_blue_rounded_selector);
			}
		} else {
			if (offerTimer != null) {
				offerTimer.cancel();
				offerTimer = null;
			}
			binding.layoutPro.stopShimmer();
			binding.ivProBackground.setImageResource(R.drawable.drawable_gradient_blue_rounded_selector);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault()
				.unregister(this);
		// Cancelled and nulled here so the timer's thread stops with the screen and onStart starts
		// from scratch.
		if (offerTimer != null) {
			offerTimer.cancel();
			offerTimer = null;
		}
	}

	public final void closeDrawer() {
		binding.drawerLayout.closeDrawer(GravityCompat.START);
	}

	@Override
	public void initData() {
		// Clicks reach onClick, where btnPro opens the pro screen.
		binding.btnPro.setOnClickListener(this);

		// Premium users keep the button as laid out. Others see the offer art when offers are
		// enabled and data exists, and otherwise the static gradient with the shimmer stopped.
		if (!AppPrefs.isPremiumUser()) {
			if (AppPrefs.isOfferEnabled() && extraProData.getOffer() != null) {
				binding.btnPro.setText(extraProData.getOffer().getHome().getProButton().getTitle());
				((GlideRequestManager) ImageLoader.withActivity(this))
						.loadUri(Uri.parse(extraProData.getOffer()
								.getHome()
								.getProButton()
								.getBgImgUrl()))
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
						.apply(new RequestOptions()
								.placeholder(R.drawable.drawable_gradient_blue_rounded_selector)
								.error(R.drawable.drawable_gradient_blue_rounded_selector))
						.into(binding.ivProBackground);

				// Both views stay invisible until the fade begins 700 ms later. The listener then
				// shows them while alpha rises from 0 to 1 over 400 ms.
				binding.ivProBackground.setVisibility(View.INVISIBLE);
				binding.btnPro.setVisibility(View.INVISIBLE);
				ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivProBackground, "alpha", 0f, 1.0f)
						.setDuration(400);
				objectAnimator.setStartDelay(700);
				objectAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						binding.ivProBackground.setVisibility(View.VISIBLE);
						binding.btnPro.setVisibility(View.VISIBLE);
					}
				});
				objectAnimator.start();
			} else {
				int proDrawable = R.drawable.drawable_gradient_blue_rounded_selector;
				binding.layoutPro.stopShimmer();
				binding.ivProBackground.setImageResource(proDrawable);
			}
		}
	}

	/**
	 * Switches the pager to the first tab whose type matches. A type the language lacks leaves the
	 * page unchanged; for example, with tabs [0, 2, 4], type 3 gives index -1. It assumes initView
	 * has already set the CoursePagerAdapter.
	 */
	public final void createFragmentForType(int type) {
		switch (type) {
			case 0:
				createDescriptionFragment();
				break;
			case 1:
				Fragment compilerFragment = new CompilerFragment();
				Bundle args = new Bundle();
				args.putString("language", language);
				compilerFragment.setArguments(args);
				break;
			case 2:
				new ProgramCategoryFragment();
				break;
			case 3:
				createReferenceFragment();
				break;
			case 4:
				new IndexFragment();
				break;
			default:
				createDescriptionFragment();
				break;
		}
		// The pager already holds a tab of each type the language has; that tab is shown.
		int tab = ((CoursePagerAdapter) binding.viewPager.getAdapter()).tabTypes.indexOf(type);
		if (tab != -1) {
			binding.viewPager.setCurrentItem(tab);
		}
	}

	/**
	 * Started for result 201, so its OK result leads on to the completion screen.
	 */
	public void openCertificate() {
		Intent intent = new Intent(this, CertificateActivity.class);
		intent.putExtra("languageId", courseViewModel.position);
		startActivityForResult(intent, 201);
	}

	/**
	 * The title is the language name followed by " Reference", so a null name gives "null
	 * Reference". The model language is passed as a Serializable extra.
	 */
	public final Fragment createReferenceFragment() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("model_language", courseViewModel.language);
		bundle.putString("language", language);
		bundle.putString("title", language + " Reference");
		bundle.putBoolean("level", true);

		Fragment referenceListFragment = new ReferenceListFragment();
		referenceListFragment.setArguments(bundle);
		return referenceListFragment;
	}

	/**
	 * Courses get the course index and other languages the coming-soon page. It returns null when
	 * no language is selected, so callers must check that first, as the tab builder does.
	 */
	public final Fragment createDescriptionFragment() {
		ModelLanguage model = courseViewModel.language;
		if (model != null) {
			if (!model.isCourse()) {
				return new ComingSoonFragment();
			} else {
				return new CourseIndexFragment();
			}
		}
		return null;
	}

	/**
	 * A height of 0 removes the banner's space for full screen, and WRAP_CONTENT restores it. The
	 * container's layout params must be LinearLayout params, or the cast throws.
	 */
	public void setBannerHeight(boolean isFullscreen) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bannerContainer.getLayoutParams();

		if (isFullscreen) {
			layoutParams.height = 0;
		} else {
			layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		}
		binding.bannerContainer.setLayoutParams(layoutParams);
	}

	/**
	 * truUpdate picks the too-old or recommended message and is also handed to the dismiss
	 * listener. The sheet cannot be cancelled, so it closes only through its buttons.
	 */
	public void showUpdateDialog(boolean truUpdate) {
		showBlurOverlay();
		View view = View.inflate(this, R.layout.bs_app_update, null);

		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
		bottomSheetDialog.setCancelable(false);
		bottomSheetDialog.setContentView(view);

		ImageView ivClose = view.findViewById(R.id.ivClose);
		TextView tvMessage = view.findViewById(R.id.tvMessage);
		Button btnUpdate = view.findViewById(R.id.btnUpdate);

		tvMessage.setText(getString(truUpdate ? R.string.too_old_version : R.string.recommended_version));

		btnUpdate.setOnClickListener(new ActionClickListener(this, bottomSheetDialog));
		ivClose.setOnClickListener(new ClickHandler(bottomSheetDialog));

		bottomSheetDialog.setOnShowListener(new CourseLearnShowListener(this, 1));
		bottomSheetDialog.setOnDismissListener(new CourseLearnDismissListener(this, truUpdate));

		if (!bottomSheetDialog.isShowing()) {
			bottomSheetDialog.show();
		}
	}

	/**
	 * Blurs the content root behind the overlay, clearing frames with the window background.
	 * Auto-update is off, so the blur does not redraw as content underneath changes.
	 */
	public final void showBlurOverlay() {
		binding.blurView.setVisibility(View.VISIBLE);

		View targetView = getWindow().getDecorView();
		ViewGroup rootView = targetView.findViewById(android.R.id.content);
		Drawable windowBackground = targetView.getBackground();

		BlurViewFacade blurSetup = binding.blurView.setupWith(rootView);
		blurSetup.setFrameClearDrawable(windowBackground);
		blurSetup.setBlurAlgorithm(new RenderScriptBlur(this));
		blurSetup.setBlurRadius(10f);
		binding.blurView.setBlurAutoUpdate(false);
		binding.blurView.setOverlayColor(ContextCompat.getColor(this, R.color.colorBlackTrans));
	}

	public final void startOtpTimer(View view) {
		LinearLayout llOtpTimer = view.findViewById(R.id.llOtpTimer);
		TextView tvResendOtp = view.findViewById(R.id.tvResendOtp);
		TextView tvOtpTimerMin = view.findViewById(R.id.tvOtpTimerMin);
		TextView tvOtpTimerSec = view.findViewById(R.id.tvOtpTimerSec);

		tvResendOtp.setVisibility(View.INVISIBLE);
		llOtpTimer.setVisibility(View.VISIBLE);

		// Only one countdown runs at a time, because the old one is cancelled before the new one
		// is assigned.
		if (otpTimer != null) {
			otpTimer.cancel();
		}
		// Sixty seconds with one-second ticks. Minutes and seconds are split from the remaining
		// time, so 59000 ms shows 0 and 59, with seconds not zero-padded. When it finishes, the
		// timer row is hidden and resend is shown.
		otpTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
				long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(min));

				tvOtpTimerMin.setText(String.valueOf(min));
				tvOtpTimerSec.setText(String.valueOf(sec));
			}

			@Override
			public void onFinish() {
				tvResendOtp.setVisibility(View.VISIBLE);
				llOtpTimer.setVisibility(View.INVISIBLE);
			}
		}.start();
	}

	/**
	 * Serves prebuilt fragments. tabTypes gives each position's type and fragments holds one
	 * fragment per position under keys 0 to n-1. Only the current page is resumed.
	 */
	public class CoursePagerAdapter extends FragmentStatePagerAdapter {
		public final List<Integer> tabTypes;
		public final SparseArray<Fragment> fragments;

		public CoursePagerAdapter(FragmentManager fragmentManager, List<Integer> tabList, SparseArray<Fragment> fragmentList) {
			super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			this.tabTypes = tabList;
			this.fragments = fragmentList;
		}

		@Override
		public int getCount() {
			// The fragment count sets the tab count, so tabTypes must have the same length.
			return fragments.size();
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles follow the type, not the position: type 0 uses title_index and type 4 uses
			// title_description. An unknown type gets an empty title.
			switch (tabTypes.get(position)) {
				case 0:
					return getString(R.string.title_index);
				case 1:
					return getString(R.string.title_compiler);
				case 2:
					return getString(R.string.title_programs);
				case 3:
					return getString(R.string.title_cheats);
				case 4:
					return getString(R.string.title_description);
			}
			return "";
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			// Returns the same instance each time. A position with no entry would give null
			// despite the NonNull annotation.
			return fragments.get(position);
		}
	}

	/** The offer timer's step: it keeps the screen whose pro button pulses (TimerStepRunnable). */
	public abstract static class CountdownTask extends TimerTask {
		/**
		 * Set once in the constructor. The anonymous subclass in onStart passes the screen that
		 * started the timer.
		 */
		public final CourseLearnActivity activity;

		public CountdownTask(CourseLearnActivity activity) {
			this.activity = activity;
		}
	}
}
