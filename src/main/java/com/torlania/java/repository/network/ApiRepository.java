/*
 * Declares the backend calls as a Retrofit interface. create builds one implementation, and each
 * annotated method becomes an HTTP request whose path is resolved against the base URL and whose
 * body is converted to the declared type. Every method returns ApiCall, adapted by
 * ApiCall.FACTORY, with callbacks posted to the main looper. Calls are grouped into catalogue and
 * content, pro offers, users, progress, certificates, payments and feedback.
 */
package com.torlania.java.repository.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.compiler.ModelRunRequest;
import com.torlania.java.models.compiler.ModelRunResponse;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.discount.ModelTriggerNotification;
import com.torlania.java.models.getstarted.ModelLanguageSimilarResponse;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelOnlyLanguageResponse;
import com.torlania.java.models.language.ModelProgramResponse;
import com.torlania.java.models.pro.ModelBillingResponse;
import com.torlania.java.models.pro.ModelPaymentFailureRequest;
import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.models.signup.ModelLogin;
import com.torlania.java.models.signup.ModelRecoverCode;
import com.torlania.java.models.signup.ModelRecoverPassInitiate;
import com.torlania.java.models.signup.ModelRecoverPassword;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.models.signup.ModelSocialLogin;
import com.torlania.java.models.signup.RecoverCodeResponse;
import com.torlania.java.models.signup.RecoverInitiateResponse;
import com.torlania.java.models.signup.UpdateContactRequest;
import com.torlania.java.models.signup.UpdateDetails;
import com.torlania.java.models.signup.VerifyOtpRequest;

import app.course.ui.FeedbackRequest;
import app.network.ApiCall;
import http.CertificateImageBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * The app's backend: one method per call. Paths are relative to the base URL, which is the string
 * resource base_url unless the system property app.base_url is set.
 */
public interface ApiRepository {

    /** Builds the repository; callbacks run on the main thread. */
    static ApiRepository create(Context context) {
        // The system property overrides the resource. Retrofit requires the base URL to end with a
        // slash, and the relative paths here, such as api/languages, are appended after it; a path
        // starting with a slash would instead start from the host root.
        String baseUrl = System.getProperty("app.base_url", context.getString(R.string.base_url));
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Converters are tried in the order added, so CertificateImageBody.FACTORY sees each body
        // type first. Gson accepts any type and therefore goes last. A new OkHttpClient with
        // default settings is built on every create call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .callbackExecutor(mainThread::post)
                .addCallAdapterFactory(ApiCall.FACTORY)
                .addConverterFactory(CertificateImageBody.FACTORY)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiRepository.class);
    }

    // Catalogue and content

    @GET("api/languages/{languageId}")
    ApiCall<ModelLanguageResponse> fetchLanguageById(@Path("languageId") int languageId);

    /**
     * No path segment: this is a GET on base plus api/languages, with the same response type as
     * the by-id call.
     */
    @GET("api/languages")
    ApiCall<ModelLanguageResponse> fetchLanguages();

    /**
     * Answers with ModelOnlyLanguageResponse, the same type as the top list below.
     */
    @GET("api/languages/popular")
    ApiCall<ModelOnlyLanguageResponse> fetchPopularLanguages();

    @GET("api/languages/top")
    ApiCall<ModelOnlyLanguageResponse> getTopCourse();

    /**
     * languageId is encoded into the path, so 11 gives api/languages/11/similar.
     */
    @GET("api/languages/{languageId}/similar")
    ApiCall<ModelLanguageSimilarResponse> fetchSimilarLanguages(@Path("languageId") int languageId);

    /**
     * Same path scheme: 11 gives api/languages/11/description.
     */
    @GET("api/languages/{languageId}/description")
    ApiCall<ModelDescriptionData> getDescriptionAndIndex(@Path("languageId") int languageId);

    /** languageIds as a list, e.g. "[11,2]". */
    @GET("api/courses")
    ApiCall<ModelCourseNew> fetchAllCourseNew(@Query("languageIds") String languageIds);

    /**
     * Takes no parameters and returns a single ModelSubtopic.
     */
    @GET("api/courses/intro")
    ApiCall<ModelSubtopic> getIntroCourse();

    /** languageIds as a list, e.g. "[11,2]". */
    @GET("api/programs")
    ApiCall<ModelProgramResponse> fetchPrograms(@Query("languageIds") String languageIds);

    /** Runs playground code on the server: its output, or why it could not run. */
    @POST("api/compiler/run")
    ApiCall<ModelRunResponse> runCode(@Body ModelRunRequest request);

    /** A file by URL or path, e.g. ModelReference.getZipPath() or "files/audio/11/all.zip". */
    @Streaming
    @GET
    ApiCall<CertificateImageBody> downloadFile(@Url String url);

    // Pro and offers

    @GET("api/pro/extra")
    ApiCall<ExtraProData> extraProData(@Query("platform") String platform, @Query("country") String country);

    /**
     * The primitive boolean is always sent, for example api/pro/lifetime?trial=true.
     */
    @GET("api/pro/lifetime")
    ApiCall<ModelBillingResponse> fetchBillingLifetimeOffer(@Query("trial") boolean trialEnabled);

    /**
     * Both queries are appended in order, for example ?courseName=<name>&trial=false. Retrofit
     * leaves out a query whose value is null, so a null courseName drops that parameter.
     */
    @GET("api/pro/lifetime/course")
    ApiCall<ModelBillingResponse> fetchBillingLifetimeOfferIndiApp(@Query("courseName") String courseName, @Query("trial") boolean trialEnabled);

    /**
     * versionCode is sent as an int, so 120 gives version=120 after the platform value.
     */
    @GET("api/pro/special-discount")
    ApiCall<SpecialTriggerDiscount> specialTriggerDiscount(@Query("platform") String platform, @Query("version") int versionCode);

    // Users

    @POST("api/users/signup")
    ApiCall<LoginResponse> signUpViaEmail(@Body ModelSignUpEmail request);

    /**
     * Login, email sign-up, social sign-in and the details update all answer with LoginResponse.
     */
    @POST("api/users/login")
    ApiCall<LoginResponse> login(@Body ModelLogin request);

    @POST("api/users/social")
    ApiCall<LoginResponse> signUpSocial(@Body ModelSocialLogin request);

    @POST("api/users/update")
    ApiCall<LoginResponse> updateDetails(@Body UpdateDetails request);

    /**
     * The recovery calls post to separate paths under api/users/recover, each with its own request
     * and response types.
     */
    @POST("api/users/recover/initiate")
    ApiCall<RecoverInitiateResponse> recoverPasswordInitiate(@Body ModelRecoverPassInitiate request);

    @POST("api/users/recover/code")
    ApiCall<RecoverCodeResponse> recoverPasswordCode(@Body ModelRecoverCode request);

    /**
     * The final recovery call answers only with a BaseResponse.
     */
    @POST("api/users/recover/password")
    ApiCall<BaseResponse> recoverPassword(@Body ModelRecoverPassword request);

    /**
     * Contact update and its OTP check both answer with a plain BaseResponse.
     */
    @POST("api/users/contact")
    ApiCall<BaseResponse> updateContact(@Body UpdateContactRequest request);

    @POST("api/users/contact/verify")
    ApiCall<BaseResponse> verifyOTP(@Body VerifyOtpRequest request);

    // Progress

    @POST("api/progress/sync")
    ApiCall<SyncToServer> syncToServer(@Body RequestSyncProgress request);

    /** The progress stored for a user, for the sync after sign-in. */
    @GET("api/progress/{userId}")
    ApiCall<LoginSyncResponse> loginSync(@Path("userId") String userId);

    // Certificates

    @GET("api/certificates/status")
    ApiCall<ModelCertificateStatus> checkCertificateStatus(@Query("userId") String userId, @Query("languageId") int languageId, @Query("quizStatus") int quizStatus);

    /**
     * Returns ModelCertificateDownload through Gson. The sample call below uses the same request
     * type but returns a CertificateImageBody, read by its own converter.
     */
    @POST("api/certificates")
    ApiCall<ModelCertificateDownload> createCertificate(@Body ModelCertificateRequest request);

    @POST("api/certificates/sample")
    ApiCall<CertificateImageBody> createSampleCertificate(@Body ModelCertificateRequest request);

    // Payments

    @POST("api/payments")
    ApiCall<BaseResponse> addPaymentDetails(@Body ModelPaymentDetails request);

    /**
     * Same request body as addPaymentDetails, sent to api/payments/check instead.
     */
    @POST("api/payments/check")
    ApiCall<BaseResponse> checkPaymentDetails(@Body ModelPaymentDetails request);

    /**
     * A POST to api/payments/course; the GET on the same path below reads the purchase status
     * instead.
     */
    @POST("api/payments/course")
    ApiCall<ModelSingleCoursePriceResponse> individualCourseActivate(@Body ModelPaymentDetails request);

    /** Whether a user bought a language's course alone. */
    @GET("api/payments/course")
    ApiCall<ModelSingleCoursePriceResponse> getCoursePurchaseStatus(@Query("userId") String userId, @Query("languageId") int languageId);

    /**
     * Reports a failed payment with its own request type; only a BaseResponse comes back.
     */
    @POST("api/payments/failure")
    ApiCall<BaseResponse> paymentFailure(@Body ModelPaymentFailureRequest request);

    // Feedback

    @POST("api/feedback")
    ApiCall<BaseResponse> addFeedback(@Body FeedbackRequest request);

    /**
     * Like addFeedback, answered with a plain BaseResponse.
     */
    @POST("api/help")
    ApiCall<BaseResponse> needHelp(@Body ModelNeedHelp request);

    /**
     * Posts a ModelTriggerNotification to api/notifications/trigger and gets back only a
     * BaseResponse.
     */
    @POST("api/notifications/trigger")
    ApiCall<BaseResponse> triggerNotification(@Body ModelTriggerNotification request);
}
