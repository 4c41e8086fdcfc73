/*
 * Shows the signed-in user's profile: the avatar, every stored language ordered by progress, and
 * the languages at full progress as certificate entries. Certificate requests go through
 * loadCertificateStatus, which asks the server for the certificate state. Depending on the answer
 * it syncs local progress and opens CertificateActivity, shows a preview fragment, or hands off to
 * handleCertificateStatus. handleCertificateStatus downloads the PDF, loads the image for sharing,
 * or asks the server to create the certificate. Where storage permission is missing it is
 * requested, and onPermissionResult resumes the download or share by request code. The fields
 * languageName, certificatePdfLink and certificateBitmap carry data from one step to the next.
 */
package com.torlania.java.modules.settings.profile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.torlania.java.PhApplication;
import com.torlania.java.common.GlideRequestBuilder;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.signup.AvatarData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import analytics.Analytics;

import app.network.ApiCall;
import app.network.ApiCallback;

import app.signup.AvatarAdapter;

import base.BaseActivity;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import app.certificate.CertificatePreviewFragment;
import app.certificate.CurrentUserIdProvider;

import io.realm.RealmResults;
import io.realm.RealmList;

import app.common.AppPrefs;
import app.common.DialogUtils;

import app.data.realm.CourseRepository;
import app.data.realm.QuizRepository;

import app.databinding.ProfileBindingBase;

import app.billing.internal.EventParams;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import app.util.ImageLoader;

import com.bumptech.glide.request.target.Target;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;
import io.realm.log.RealmLog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.course.ui.RealmQueryUtil;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import runnables.DispatchRunnable;

import session.SessionManager;

import tasks.CertificateCallback;
import tasks.CertificateDownloadTask;

import app.util.GlideRequestManager;
import app.util.PermissionUtils;

/**
 * Besides its own clicks, the activity is the listener for both list adapters, for permission
 * results and for avatar selection in the change-avatar sheet.
 */
public class ProfileActivity extends BaseActivity implements CertificatesAdapter.CertificateListener,
        CourseAdapter.CourseListener, BaseActivity.PermissionResultListener, AvatarAdapter.AvatarSelectionListener {

	/**
	 * Generated binding for the profile layout, set in initView; every view access in this class
	 * goes through it, so no other method may run before initView.
	 */
	public ProfileBindingBase binding;

	/**
	 * The two request codes differ so that onPermissionResult can tell which deferred action,
	 * download or share, to resume once storage permission is granted.
	 */
	private static final int REQUEST_CODE_DOWNLOAD_PERMISSION = 504;
	private static final int REQUEST_CODE_SHARE_PERMISSION = 505;

	/**
	 * Set by downloadCertificate and read by startDownload; an empty or null value makes
	 * startDownload show a "can't download" snackbar instead of starting a task.
	 */
	public String certificatePdfLink = null;
	/**
	 * Kept as a field so the sync callbacks in trySyncProgress can reset its selectedPosition to
	 * -1 once a sync attempt ends.
	 */
	public CertificatesAdapter certificateAdapter;

	public NotificationManager notificationManager;
	/**
	 * Handle to the running certificate download, kept so onDestroy can cancel it.
	 */
	public AsyncTask<Void, Void, String> downloadTask;

	/**
	 * Filled by the Glide listener in loadCertificateImage; shareCertificate refuses to share
	 * while it is null.
	 */
	public Bitmap certificateBitmap;

	/**
	 * Set from the language in handleCertificateStatus and used in the certificate file name, the
	 * analytics events and the share hashtag.
	 */
	public String languageName = "";
	/**
	 * Index of the avatar chosen in the sheet; the default of 2 is replaced by the stored position
	 * each time the sheet opens.
	 */
	public int selectedAvatar = 2;

	/**
	 * Static, so it is shared by every instance of this activity; onStart sets it and onStop
	 * clears it, and the certificate-status callback ignores a response that arrives while it is
	 * false.
	 */
	public static boolean isInForeground;

	@Override
	public void initView() {
		// Binding must come first, because every later step in this method writes to views reached
		// through it.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_v2);
		binding.setClickHandler(this);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from API 26 (O). Creating a channel whose id already
		// exists does not add a second one, so running this on each launch is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = "Download";
			String description = "All Downloading Tasks";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel mChannel = new NotificationChannel("Download", name, importance);
			mChannel.setDescription(description);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(mChannel);
			}
		}

		List<ModelLanguage> viewAllList = new ArrayList<>();
		List<ModelLanguage> certifications = new ArrayList<>();

		CourseAdapter courseAdapter = new CourseAdapter(this, viewAllList, this);
		binding.languagesList.setAdapter(courseAdapter);
		binding.languagesList.setNestedScrollingEnabled(false);

		certificateAdapter = new CertificatesAdapter(this, certifications, this);
		binding.certificatesList.setAdapter(certificateAdapter);
		binding.certificatesList.setNestedScrollingEnabled(false);

		final RealmConfiguration config = Realm.getDefaultConfiguration();

		// The certificate adapter gets certifications, the languages at full progress; the course
		// adapter gets viewAllList, which holds every language.
		viewAllList.clear();

		final Realm realm1 = Realm.getInstance(config);

		// copyFromRealm detaches the results, which lets the Realm be closed on the next line
		// while the adapters keep the objects. Sort is progress descending, then languageId
		// ascending: ids 5 (100%), 2 (40%) and 1 (40%) come out as 5, 1, 2.
		final List<ModelLanguage> allLanguages = realm1.copyFromRealm(RealmQueryUtil.createQuery(realm1,
				realm1, ModelLanguage.class).sort(new String[]{"progress", "languageId"},
				new Sort[]{Sort.DESCENDING, Sort.ASCENDING}).findAll());
		realm1.close();

		viewAllList.addAll(allLanguages);

		certifications.clear();
		final Realm realm2 = Realm.getInstance(config);
		// Only languages whose progress equals exactly 100 count as certificates.
		final List<ModelLanguage> completedLanguages = realm2.copyFromRealm(realm2.where(ModelLanguage.class).equalTo("progress", 100).findAll());
		realm2.close();
		certifications.addAll(completedLanguages);


		courseAdapter.notifyDataSetChanged();
		certificateAdapter.notifyDataSetChanged();

		// Both counts are formatted into string resources; with 2 completed languages out of 7,
		// the texts receive 2 and 7.
		binding.achievedCountText.setText(String.format(getString(R.string.achieved_certifications), certifications.size()));
		binding.totalCountText.setText(String.format(getString(R.string.total_certifications), viewAllList.size()));

		// Deferred by posting to the list view's queue, so the runnable runs on the UI thread
		// after the current setup pass rather than immediately.
		binding.languagesList.post(new DispatchRunnable(this));


		LoginData loginData = SessionManager.getInstance().getLoginData();
		// A session without a token closes the screen. finish() does not return early, so the blur
		// setup below still runs.
		if (loginData != null && loginData.getToken() != null) {
			binding.userNameText.setText(loginData.getName());

			// A stored position takes precedence over a custom image URI. Positions 0, 1 and 2 map
			// to the three bundled drawables; any other stored value leaves the image view
			// unchanged.
			if (AppPrefs.getPreferences().contains("avatar.position")) {
				int avatarPosition = AppPrefs.getAvatarPosition();
				switch (avatarPosition) {
					case 0:
						binding.avatarImage.setImageResource(R.drawable.ic_profile_1);
						break;

					case 1:
						binding.avatarImage.setImageResource(R.drawable.ic_profile_2);
						break;

					case 2:
						binding.avatarImage.setImageResource(R.drawable.ic_profile_3);
						break;
				}
			} else if (AppPrefs.getAvatarUri() != null) {
				// Custom avatar image
				ImageLoader.withActivity(this)
						.load(AppPrefs.getAvatarUri())
						.placeholder(R.drawable.ic_profile_robo)
						.error(R.drawable.ic_profile_robo)
						.into(binding.avatarImage);
			}
		} else
			finish();

		// The blur view samples the activity's content root and clears frames with the window
		// background, at radius 5. Blur stays off until the avatar sheet opens.
		View decorView = this.getWindow().getDecorView();

		ViewGroup mViewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
		Drawable mWindowBackground = decorView.getBackground();

		BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(mViewGroup);
		blurSetup.frameClearDrawable = mWindowBackground;
		blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
		blurSetup.blurRadius = 5f;

		binding.blurView.setBlurEnabled(false);
	}

	@Override
	public void onPermissionResult(int requestCode, boolean granted) {
		if (granted) {
			if (requestCode == REQUEST_CODE_DOWNLOAD_PERMISSION) {
				startDownload();
			} else if (requestCode == REQUEST_CODE_SHARE_PERMISSION) {
				shareCertificate();
			}
		} else {
			Toast.makeText(this, getString(R.string.storage_permission_needed), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.ivBack:
				finish();
				break;

			case R.id.flProfile:
				// The sheet is not cancelable, so it closes only through the cross or the save
				// button. Both paths go through hideAvatarSheet, which also turns the blur back
				// off.
				View mView = getLayoutInflater().inflate(R.layout.bs_change_avatar, null);
				if (mView != null) {
					final BottomSheetDialog avatarSheet = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
					avatarSheet.setCancelable(false);
					avatarSheet.setContentView(mView);
					final ImageView clearVideo = (ImageView) mView.findViewById(R.id.img_cross);
					RecyclerView rvAvatar = (RecyclerView) mView.findViewById(R.id.rvAvatar);
					Button btnSaveChanges = (Button) mView.findViewById(R.id.btn_save_changes);

					FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
					layoutManager.setFlexDirection(FlexDirection.ROW);
					layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);

					rvAvatar.setLayoutManager(layoutManager);

					// Starts from the avatar the sheet marks as selected.
					selectedAvatar = AppPrefs.getAvatarPosition();
					List<AvatarData> avatarList = new ArrayList<>();
					// Builds exactly three entries whose avatar values are "0", "1" and "2",
					// matching the three drawables used elsewhere. Only the stored position is
					// marked selected.
					for (int i = 0; i < 3; i++) {
						AvatarData avatarData = new AvatarData();
						avatarData.setAvatar(i + "");
						avatarData.setSelected(i == AppPrefs.getAvatarPosition());
						avatarList.add(avatarData);
					}

					AvatarAdapter avatarAdapter = new AvatarAdapter(this, avatarList, this);
					rvAvatar.setAdapter(avatarAdapter);


					btnSaveChanges.setOnClickListener(view1 -> {
						// Whatever selectedAvatar holds is saved: the tapped avatar, else the one
						// the sheet showed as selected.
						AppPrefs.setAvatarPosition(selectedAvatar);
						// The new choice is written to preferences before the header image
						// changes, so initView shows the same avatar on the next launch.
						avatarAdapter.notifyDataSetChanged();
						switch (selectedAvatar) {
							case 0:
								binding.avatarImage.setImageResource(R.drawable.ic_profile_1);
								break;

							case 1:
								binding.avatarImage.setImageResource(R.drawable.ic_profile_2);
								break;

							case 2:
								binding.avatarImage.setImageResource(R.drawable.ic_profile_3);
								break;
						}
						hideAvatarSheet(avatarSheet);
					});

					clearVideo.setOnClickListener(view1 -> {
						hideAvatarSheet(avatarSheet);
					});

					// Blur is enabled and shown just before the dialog appears, and
					// hideAvatarSheet undoes both when it closes.
					binding.blurView.setBlurEnabled(true);
					binding.blurView.setVisibility(View.VISIBLE);
					avatarSheet.show();
				}
				break;
		}
	}

	/**
	 * Hides the blur before dismissing. The isShowing check means a call for a sheet that is
	 * already gone only resets the blur.
	 */
	public final void hideAvatarSheet(BottomSheetDialog avatarSheet) {
		binding.blurView.setVisibility(View.GONE);
		binding.blurView.setBlurEnabled(false);
		if (avatarSheet.isShowing())
			avatarSheet.dismiss();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// A task that is running or pending is cancelled with interruption allowed, so the
		// download does not keep working for a destroyed activity. A finished task is left alone.
		if (downloadTask != null) {
			if (downloadTask.getStatus() == AsyncTask.Status.RUNNING
					|| downloadTask.getStatus() == AsyncTask.Status.PENDING)
				downloadTask.cancel(true);
		}
	}

	/**
	 * A null language shows an error and closes the screen. A logged-out user is sent to
	 * SignUpActivity, and this screen closes. Otherwise the server is asked for the certificate
	 * status with the user id, the language id and the locally stored quiz status.
	 */
	public final void loadCertificateStatus(ModelLanguage modelLanguage, boolean isFromShowCertificate) {

		if (modelLanguage != null) {
			if (SessionManager.getInstance().isLoggedIn()) {
				showProgress();

				PhApplication.instance.getApiRepository().checkCertificateStatus(
						CurrentUserIdProvider.getCurrentUserId(),
						modelLanguage.getLanguageId(),
						new QuizRepository(Realm.getDefaultConfiguration())
								.getQuizStatus(modelLanguage.getLanguageId()))
						.enqueue(new ApiCallback<ModelCertificateStatus>() {
							@Override
							public void onFailure(@NonNull ApiCall<ModelCertificateStatus> call, @NonNull Throwable t) {
								hideProgress();

								t.printStackTrace();
								DialogUtils.showMessage(ProfileActivity.this, getString(R.string.msg_error), false, null);
							}

							@Override
							public void onResponse(@NonNull ApiCall<ModelCertificateStatus> call, @NonNull Response<ModelCertificateStatus> response) {
								// The overlay is hidden before any branching, so every outcome of
								// the request clears it. This includes a response dropped because
								// the activity is in the background.
								hideProgress();
								ModelCertificateStatus modelCertificateStatus = response.body();
								if (modelCertificateStatus != null) {
									if (isInForeground) {
										// Four reasons (course_not_completed, quiz_not_completed,
										// certificate_not_created, user_not_pro) try a progress
										// sync first. When trySyncProgress returns false they open
										// CertificateActivity straight away; when it returns true,
										// its own callback opens it. Two reasons go to
										// handleCertificateStatus, and any other reason shows the
										// preview fragment.
										if (modelCertificateStatus.getReason().equalsIgnoreCase("course_not_completed")) {
											if (!trySyncProgress(modelLanguage)) {
												openCertificateActivity(modelLanguage.getLanguageId(), true);
											}
										} else if (modelCertificateStatus.getReason().equalsIgnoreCase("quiz_not_completed")) {
											if (!trySyncProgress(modelLanguage)) {
												openCertificateActivity(modelLanguage.getLanguageId(), true);
											}
										} else if (modelCertificateStatus.getReason().equalsIgnoreCase("certificate_already_created")) {
											ProfileActivity.this.handleCertificateStatus(modelCertificateStatus, modelLanguage, isFromShowCertificate);
										} else if (modelCertificateStatus.getReason().equalsIgnoreCase("course_purchased")) {
											ProfileActivity.this.handleCertificateStatus(modelCertificateStatus, modelLanguage, isFromShowCertificate);
										} else if (modelCertificateStatus.getReason().equalsIgnoreCase("certificate_not_created")) {
											if (!trySyncProgress(modelLanguage)) {
												openCertificateActivity(modelLanguage.getLanguageId(), true);
											}
										} else if (modelCertificateStatus.getReason().equalsIgnoreCase("user_not_pro")) {
											if (!trySyncProgress(modelLanguage)) {
												openCertificateActivity(modelLanguage.getLanguageId(), true);
											}
										} else {
											addFragment(R.id.container_certificate,
													CertificatePreviewFragment
															.newInstance(modelLanguage.getLanguageId(),
																	modelLanguage.getName(),
																	false));
										}
									}
								} else {
									DialogUtils.showMessage(ProfileActivity.this, getString(R.string.msg_error), false, null);
								}
							}
						});
			} else {
				Intent skipIntent = new Intent(this, SignUpActivity.class);
				skipIntent.putExtra("skip.status", false);
				skipIntent.putExtra("source", "Certificate");
				startActivity(skipIntent);
				finish();
			}
		} else {
			DialogUtils.showMessage(this, getString(R.string.msg_error), false, null);
			finish();
		}
	}

	// Marks the last subtopic as reached and syncs it to the server before opening the certificate
	public final boolean trySyncProgress(ModelLanguage modelLanguage) {
		// The return value tells the caller who opens CertificateActivity: true means a sync
		// request was sent and its callback will open it; false (no user id, no connected network,
		// or a null language) means the caller must.
		String uid = CurrentUserIdProvider.getCurrentUserId();
		if (!TextUtils.isEmpty(uid)) {
			ConnectivityManager cm = (ConnectivityManager)
					getSystemService(Context.CONNECTIVITY_SERVICE);

			boolean isConnected = false;
			if (cm != null) {
				Network[] networks = cm.getAllNetworks();
				// Any connected network counts, so one connected network among several is enough.
				// A null ConnectivityManager leaves isConnected false.
				for (Network network : networks) {
					NetworkInfo networkInfo = cm.getNetworkInfo(network);
					if (networkInfo != null && networkInfo.isConnected()) {
						isConnected = true;
						break;
					}
				}
			}

			if (isConnected && modelLanguage != null) {
				final CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
				final RealmConfiguration realmConfig = Realm.getDefaultConfiguration();

				ModelLanguage language = modelLanguage;
				RealmResults<ModelCourse> allCourses = courseRepository.getCourses(language.getLanguageId());
				// Takes the last course in the order the repository returns, then that course's
				// last subtopic, and records them as the language's current position, which marks
				// the language as read to the end.
				ModelCourse course = allCourses.isEmpty() ? null : (ModelCourse) allCourses.get(allCourses.size() - 1);
				ModelProgress modelProgress = new ModelProgress();
				if (course != null) {
					RealmList<ModelSubtopic> modelSubtopics = course.getModelSubtopics();
					if (modelSubtopics != null && !modelSubtopics.isEmpty()) {
						ModelSubtopic subtopic = modelSubtopics.get(modelSubtopics.size() - 1);
						if (subtopic != null) {
							modelProgress.setLanguageId(language.getLanguageId());
							modelProgress.setCourseUri(course.getUriKey());
							modelProgress.setSubtopicUri(subtopic.getUriKey());

							Realm realm = Realm.getInstance(realmConfig);
							// If the write throws, the open transaction is cancelled before the
							// error is rethrown. The finally block closes the Realm instance on
							// both paths.
							realm.beginTransaction();
							try {
								realm.insertOrUpdate(modelProgress);
								realm.commitTransaction();
							} catch (Throwable e) {
								// Roll back the write before passing the error on
								if (realm.isInTransaction()) {
									realm.cancelTransaction();
								} else {
									RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
								}
								throw e;
							} finally {
								realm.close();
							}
						}
					}
				}

				RequestSyncProgress requestSync = new RequestSyncProgress();
				requestSync.setUserId(uid);

				ArrayList<LanguageItem> languageItems = new ArrayList<>();

				// With no course or subtopic the progress keeps an empty course URI, so the
				// request still goes out with the user id and an empty language list.
				if (!TextUtils.isEmpty(modelProgress.getCourseUri())) {
					int courseSequence = courseRepository.getCourseSequence(modelProgress.getCourseUri());
					int subtopicSequence = courseRepository.getSubtopicSequence(modelProgress.getSubtopicUri());

					LanguageItem item = new LanguageItem();
					item.setLanguageId(language.getLanguageId());
					item.setCurrentCourseSequence(courseSequence);
					item.setCurrentCourseUri(modelProgress.getCourseUri());
					item.setCurrentSubtopicSequence(subtopicSequence);
					item.setCurrentSubtopicUri(modelProgress.getSubtopicUri());
					// The language is reported as being pursued and completed, and as pro when the
					// user is currently premium (1) or not (0).
					item.setLanguagePursuing(1);
					item.setCourseCompleted(1);
					item.setWasPro(AppPrefs.isPremiumUser() ? 1 : 0);
					languageItems.add(item);
				}

				requestSync.setLanguage(languageItems);

				PhApplication.instance.getApiRepository().syncToServer(requestSync).enqueue(new ApiCallback<SyncToServer>() {
					@Override
					public void onFailure(@NonNull ApiCall<SyncToServer> call, @NonNull Throwable t) {
						// A failed sync still opens the certificate screen, after clearing the
						// adapter's selected entry so no certificate stays highlighted.
						if (certificateAdapter != null) {
							certificateAdapter.selectedPosition = -1;
							certificateAdapter.notifyDataSetChanged();
						}
						openCertificateActivity(modelLanguage.getLanguageId(), true);
					}

					@Override
					public void onResponse(@NonNull ApiCall<SyncToServer> call, @NonNull Response<SyncToServer> response) {
						// Only HTTP 200 proceeds. The sync time is saved only when the message is
						// "SUCCESS", but a 200 opens the certificate screen either way. Any other
						// status code leaves the selection as it is and opens nothing.
						if (response.code() == 200) {
							SyncToServer body = response.body();
							if (body != null) {
								if (body.getMessage() != null && body.getMessage().equals("SUCCESS")) {
									AppPrefs.setSyncUpdatedTime(body.getData().getUpdated_time());
								}
							}

							if (certificateAdapter != null) {
								certificateAdapter.selectedPosition = -1;
								certificateAdapter.notifyDataSetChanged();
							}
							openCertificateActivity(modelLanguage.getLanguageId(), true);
						}
					}
				});

				return true;
			}
		}
		return false;
	}

	public void handleCertificateStatus(ModelCertificateStatus modelCertificateStatus,
	                                    ModelLanguage modelLanguage,
	                                    boolean isFromCertificate) {
		// Only the first entry of the status data is used. Empty or missing data shows an error
		// and closes the screen.
		if (modelCertificateStatus.getData() != null && modelCertificateStatus.getData().size() > 0) {
			languageName = modelLanguage.getName();
			// The image link decides whether a certificate exists. If it does, a download request
			// fetches the PDF link and any other request loads the image for sharing. Without an
			// image link, a new certificate is requested from the server.
			if (!TextUtils.isEmpty(modelCertificateStatus.getData().get(0).getCertImgLink())) {
				if (isFromCertificate) {
					downloadCertificate(modelCertificateStatus.getData().get(0).getCertPDFLink());
				} else {
					loadCertificateImage(modelCertificateStatus.getData().get(0).getCertImgLink());
				}
			} else {
				int languageId = modelLanguage.getLanguageId();
				ModelCertificateRequest modelCertificateRequest = new ModelCertificateRequest();
				modelCertificateRequest.getData().setUserId(SessionManager.getInstance().getLoginData().getUserid());
				// The name saved for the certificate wins over the login name, and the date is
				// formatted as two-digit month, two-digit day and four-digit year in English.
				modelCertificateRequest.getData().setName(!TextUtils.isEmpty(AppPrefs.getNameOnCertificate())
						? AppPrefs.getNameOnCertificate()
						: SessionManager.getInstance().getLoginData().getName());
				modelCertificateRequest.getData().setLanguageId(languageId);
				SimpleDateFormat mdyFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
				modelCertificateRequest.getData().setDate(mdyFormat.format(Calendar.getInstance().getTime()));

				// Progress is shown here; CertificateCallback receives the response along with the
				// isFromCertificate flag.
				showProgress();
				PhApplication.instance.getApiRepository().createCertificate(modelCertificateRequest)
						.enqueue(new CertificateCallback(this, isFromCertificate));
			}
		} else {
			DialogUtils.showMessage(this, getString(R.string.msg_error), false, null);
			finish();
		}
	}

	/**
	 * The extras keys "languageId" and "isFromShowCertificate" are what the opened screen
	 * receives.
	 */
	public void openCertificateActivity(int languageId, boolean isFromShowCertificate) {
		Intent certificateIntent = new Intent(this, CertificateActivity.class);
		certificateIntent.putExtra("languageId", languageId);
		certificateIntent.putExtra("isFromShowCertificate", isFromShowCertificate);
		startActivity(certificateIntent);
	}

	@Override
	public void onStart() {
		super.onStart();
		isInForeground = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		isInForeground = false;
	}

	@Override
	public void initData() {

	}

	/**
	 * Overlay shown while certificate requests and image loads are in progress.
	 */
	public void showProgress() {
		binding.syncProgressLayout.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		binding.syncProgressLayout.setVisibility(View.GONE);
	}

	public final void shareCertificate() {
		// The image path ends in ".jpg". A null path or a null bitmap skips writing and shows the
		// snackbar instead.
		String filePath = getCertificateFilePath(true);
		try {
			if (certificateBitmap != null && filePath != null) {
				Analytics.logEvent("CertificateShare", EventParams.create("Unlocked", languageName));

				// Writes the bitmap as a JPEG at quality 100; try-with-resources closes the stream
				// even if compressing fails. Any exception falls through to the same snackbar and
				// stops the share.
				try (FileOutputStream out = new FileOutputStream(filePath)) {
					certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				}
			} else {
				String msg = getString(R.string.msg_cant_share_certificate);
				Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
				View snackbarView = snackbar.getView();
				TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
				textView.setTextColor(Color.WHITE);
				snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
				snackbar.show();
				return;
			}
		} catch (Exception e) {
			String msg = getString(R.string.msg_cant_share_certificate);
			Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
			View snackbarView = snackbar.getView();
			TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
			textView.setTextColor(Color.WHITE);
			snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
			snackbar.show();
			return;
		}

		try {
			// The file is exposed through the FileProvider authority, which must match a provider
			// declared by the app, so receiving apps get a content URI rather than a file path.
			Uri uri = FileProvider.getUriForFile(this, "ruby.learnruby.learn.coding.programming.development.web.website.fileprovider", new File(filePath));
			Intent imageIntent = new Intent(Intent.ACTION_SEND);
			imageIntent.setType("image/*");
			imageIntent.putExtra(Intent.EXTRA_STREAM, uri);
			StringBuilder sb = new StringBuilder();
			sb.append("#CodingApp #Certificate ");
			// The language becomes a hashtag: a language name L gives "#CodingApp #Certificate
			// #L". An empty name leaves only the two fixed tags. Exceptions here are swallowed, so
			// nothing is shown if no chooser can start.
			if (!TextUtils.isEmpty(languageName)) {
				sb.append("#");
				sb.append(languageName);
			}

			imageIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
			startActivity(Intent.createChooser(imageIntent, "Share Certificate"));
		} catch (Exception ignore) {

		}
	}

	@Nullable
	public final String getCertificateFilePath(boolean isImage) {
		try {
			File sd = new File(getExternalFilesDir(null)
					+ File.separator +
					getString(R.string.app_name).replace(" ", ""));
			if (!sd.exists()) {
				sd.mkdirs();
			}

			File dest = new File(sd.getAbsolutePath() + File.separator + SessionManager.getInstance().getLoginData().getName() + "_" + languageName + (isImage ? ".jpg" : ".pdf"));

			return dest.getAbsoluteFile().getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public final void downloadCertificate(String pdfLink) {
		// The link is stored first because the permission path resumes later through
		// onPermissionResult, which calls startDownload with no argument.
		certificatePdfLink = pdfLink;
		// Before Marshmallow, permissions are granted at install, so the download starts at once.
		if (PermissionUtils.isAtLeastMarshmallow()) {
			if (PermissionUtils.hasStoragePermission()) {
				startDownload();
			} else {
				requestPermission(this, REQUEST_CODE_DOWNLOAD_PERMISSION, false, true);
			}
		} else {
			startDownload();
		}
	}

	public final void startDownload() {
		if (!TextUtils.isEmpty(certificatePdfLink)) {
			// The task is given this activity and started right away; its handle is kept for
			// onDestroy.
			downloadTask = new CertificateDownloadTask(ProfileActivity.this).execute();

			Analytics.logEvent("CertificateDownload", EventParams.create("Unlocked", languageName));

		} else {
			String msg = getString(R.string.msg_cant_download_certificate);
			Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
			View snackbarView = snackbar.getView();
			TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
			textView.setTextColor(Color.WHITE);
			snackbarView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
			snackbar.show();
		}
	}

	/**
	 * Uses the same FileProvider authority as shareCertificate.
	 */
	public final Uri getFileUri(File file) {
		return FileProvider.getUriForFile(this, "ruby.learnruby.learn.coding.programming.development.web.website.fileprovider", file);
	}

	/**
	 * Grants read and write access to the given URI to every app that can handle the intent.
	 *
	 * @param intent The intent to query for installed applications
	 * @param uri    Permission to this URI will be granted
	 */
	public final void grantUriToApps(Intent intent, Uri uri) {
		PackageManager pm = getPackageManager();
		// MATCH_DEFAULT_ONLY limits results to activities that accept the default category, the
		// same set an implicit startActivity would choose from.
		List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (resInfoList != null) {
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
						| Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
		}
	}

	public final void loadCertificateImage(String imgLink) {
		// An empty link does nothing, not even showing the progress overlay.
		if (!TextUtils.isEmpty(imgLink)) {
			showProgress();
			RequestOptions requestOptions = new RequestOptions()
					.placeholder(R.drawable.ic_certificate_mockup)
					.error(R.drawable.ic_certificate_mockup);

			((GlideRequestBuilder) ((GlideRequestManager) ImageLoader.withActivity(this))
					.asBitmap()
					.load(imgLink))
					.listener(new RequestListener() {
						@Override
						public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
							// The loaded bitmap is stored before sharing, because
							// shareCertificate, whether reached here or later through
							// onPermissionResult, reads it from the field.
							certificateBitmap = ((Bitmap) resource);

							if (PermissionUtils.isAtLeastMarshmallow()) {
								if (PermissionUtils.hasStoragePermission()) {
									shareCertificate();
								} else {
									requestPermission(ProfileActivity.this, REQUEST_CODE_SHARE_PERMISSION, false, true);
								}
							} else {
								shareCertificate();
							}

							hideProgress();
							// Returning false lets Glide still put the bitmap into
							// certificateImage, and on failure it shows the error drawable.
							return false;
						}

						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
							// A failed load only hides the overlay, so certificateBitmap keeps any
							// earlier value and no share starts.
							hideProgress();
							return false;
						}
					})
					.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
					.apply(requestOptions)
					.into(binding.certificateImage);
		}
	}
}
