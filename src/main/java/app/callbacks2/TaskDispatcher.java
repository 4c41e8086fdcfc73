/*
 * Wraps one of many unrelated objects so that a single class can serve as the callback for many
 * listener and transaction interfaces. Each constructor stores its argument in target and sets a
 * fixed kind number. Methods that several wrapped types share (apply, execute, produce,
 * onComplete, applyEnabled, recycleItem) switch on kind to pick a cast and an action. Methods used
 * by one type cast target directly. Because no cast is checked until a callback runs, a dispatcher
 * must be registered only for the interface that matches its constructor; a mismatch throws
 * ClassCastException at call time. Neither kind nor target changes after construction.
 */
package app.callbacks2;

import android.graphics.Color;
import android.accounts.Account;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import trusted.ConnectionHolder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.SkuDetails;
import com.torlania.java.PhApplication;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.response.billing.LifetimeOfferCard;
import com.torlania.java.modules.notification.MyFirebaseMessagingService;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ScratchCardOfferActivity;
import com.torlania.java.modules.settings.SubSettingsActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.m_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.util.OnIndexChangedListener;

import app.common.AppPrefs;
import app.common.DialogUtils;

import app.signup.GoogleSignUpCallback;
import app.signup.SignInFragment;

import app.interaction.FillInBlankView;
import app.interaction.FillInBlankOptionsView;
import app.interaction.FillInBlankRunView;
import app.interaction.MatchTheFollowingView;

import app.course.ui2.CourseListAdapter;
import app.course.ui2.CourseSubtopicAdapter;

import app.course.ui.LanguageClickHandler;

import app.ui2.ComingSoonDialog;

import ui.widget.ThrottledClickFrame;

import course.compiler.CompilerConsoleFragment;

import io.realm.Realm;
import io.realm.internal.Table;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import captions.CaptionDecoder;
import com.google.android.gms.tasks.OnCompleteListener;
import decoding.OutputBuffer;
import encoder.EncoderRegistry;
import extractor.BinarySeeker;
import extractor.SampleReader;
import extractor.TimestampConverter;
import sync.SyncGuard;
import jsonencoder.JsonEncoder;
import logging.Logger2;
import logs.JsonReader2;
import logs.LogRequest;
import logs.LogResponse;
import events.EventFlags;
import mediautil.ListenerRegistry;
import events.ValueConsumer;
import runnables.DispatchRunnable;
import events.EventTarget;
import scheduling.ContentDispatcher;
import session.SessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import store.EventStore;
import store.StoreOperation;
import store.StoreTransaction;
import subtitles.SubtitleBuffer;
import v4.CctBackend;
import app.text.StringConcat;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class TaskDispatcher implements
        CallbackToFutureAdapter.Resolver,
        ThrottledClickFrame.ClickListener,
        ComingSoonDialog.ComingSoonListener,
        CodeHighlighterEditText.TextChangeListener,
        CourseSubtopicAdapter.OnSubtopicSelectedListener,
        Realm.Transaction,
        OnCompleteListener,
        OnIndexChangedListener,
        SkuDetailsResponseListener,
        ActivityResultCallback,
        SyncGuard.CriticalSection,
        EventStore.Producer,
        EventStore.Function,
        ListenerRegistry.Event,
        ListenerRegistry.IterationFinishedEvent,
        ValueConsumer,
        BinarySeeker.TimeConverter,
        mediacodec.ScoreProvider,
        m_2.a_2,
        OutputBuffer.Owner {
    // Selects which wrapped target the shared callback methods act on.
    public final int kind;
    /**
     * The wrapped object. Its runtime type is fixed by the constructor that was used and is paired
     * with kind, and every cast below relies on that pairing.
     */
    public final Object target;

    /**
     * Each of the 30 constructors sets a different kind from 0 to 29. Only some of these values
     * are tested by a switch; the other values are never read by any switch in this class.
     */
    public TaskDispatcher(SQLiteDatabase database) {
        this.kind = 20;
        this.target = database;
    }

    public TaskDispatcher(ConnectionHolder connectionHolder) {
        this.kind = 0;
        this.target = connectionHolder;
    }

    /**
     * Kind 18 is the default branch of produce, which schedules every active context of this
     * dispatcher's event store.
     */
    public TaskDispatcher(ContentDispatcher contentDispatcher) {
        this.kind = 18;
        this.target = contentDispatcher;
    }

    /**
     * Kind 17 makes produce return the result of this operation's execute call.
     */
    public TaskDispatcher(StoreOperation storeOperation) {
        this.kind = 17;
        this.target = storeOperation;
    }

    public TaskDispatcher(StoreTransaction storeTransaction) {
        this.kind = 19;
        this.target = storeTransaction;
    }

    /**
     * Kind 15 reaches the default branch of execute, which upserts this course inside the Realm
     * transaction.
     */
    public TaskDispatcher(ModelCourse modelCourse) {
        this.kind = 15;
        this.target = modelCourse;
    }

    /**
     * Kind 8 makes execute upsert these language descriptions.
     */
    public TaskDispatcher(ModelLanguageDescriptions modelLanguageDescriptions) {
        this.kind = 8;
        this.target = modelLanguageDescriptions;
    }

    /**
     * Kind 10 selects the token-fetch branch of onComplete.
     */
    public TaskDispatcher(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.kind = 10;
        this.target = myFirebaseMessagingService;
    }

    public TaskDispatcher(ProActivityV2 proActivityV2) {
        this.kind = 11;
        this.target = proActivityV2;
    }

    public TaskDispatcher(ScratchCardOfferActivity scratchCardOfferActivity) {
        this.kind = 12;
        this.target = scratchCardOfferActivity;
    }

    /**
     * Kind 13 falls into the default branch of onComplete, which resets app state whatever the
     * task's outcome.
     */
    public TaskDispatcher(SubSettingsActivity subSettingsActivity) {
        this.kind = 13;
        this.target = subSettingsActivity;
    }

    /**
     * Kind 26 wraps the format that c scores codecs against.
     */
    public TaskDispatcher(Format format) {
        this.kind = 26;
        this.target = format;
    }

    public TaskDispatcher(com.google.android.exoplayer2.m_2 mediaItem) {
        this.kind = 22;
        this.target = mediaItem;
    }

    public TaskDispatcher(q_2 player) {
        this.kind = 23;
        this.target = player;
    }

    /**
     * Kinds 28 and 29 split recycleItem between this decoder and the CaptionDecoder branch.
     */
    public TaskDispatcher(com.google.android.exoplayer2.text.a_2 subtitleDecoder) {
        this.kind = 28;
        this.target = subtitleDecoder;
    }

    /**
     * Kind 9 makes execute clear model tables instead of inserting anything.
     */
    public TaskDispatcher(io.realm.RealmConfiguration realmConfiguration) {
        this.kind = 9;
        this.target = realmConfiguration;
    }

    public TaskDispatcher(Exception exception) {
        this.kind = 24;
        this.target = exception;
    }

    /**
     * Kind 21 reaches the default branch of apply, which fills this map from cursor rows grouped
     * by event id.
     */
    public TaskDispatcher(Map map) {
        this.kind = 21;
        this.target = map;
    }

    public TaskDispatcher(CaptionDecoder captionDecoder) {
        this.kind = 29;
        this.target = captionDecoder;
    }

    public TaskDispatcher(SampleReader sampleReader) {
        this.kind = 27;
        this.target = sampleReader;
    }

    public TaskDispatcher(TimestampConverter timestampConverter) {
        this.kind = 25;
        this.target = timestampConverter;
    }

    /**
     * Kinds 1 to 4 are the four interactive views that applyEnabled switches between.
     */
    public TaskDispatcher(FillInBlankView view) {
        this.kind = 1;
        this.target = view;
    }

    public TaskDispatcher(FillInBlankOptionsView optionsView) {
        this.kind = 2;
        this.target = optionsView;
    }

    public TaskDispatcher(FillInBlankRunView runView) {
        this.kind = 3;
        this.target = runView;
    }

    public TaskDispatcher(MatchTheFollowingView matchTheFollowingView) {
        this.kind = 4;
        this.target = matchTheFollowingView;
    }

    public TaskDispatcher(SignInFragment signInFragment) {
        this.kind = 14;
        this.target = signInFragment;
    }

    /**
     * Kind 16 selects the HTTP upload branch of apply.
     */
    public TaskDispatcher(CctBackend cctBackend) {
        this.kind = 16;
        this.target = cctBackend;
    }

    public TaskDispatcher(LanguageClickHandler languageClickHandler) {
        this.kind = 5;
        this.target = languageClickHandler;
    }

    public TaskDispatcher(CompilerConsoleFragment compilerConsoleFragment) {
        this.kind = 6;
        this.target = compilerConsoleFragment;
    }

    public TaskDispatcher(CourseListAdapter.CourseViewHolder courseViewHolder) {
        this.kind = 7;
        this.target = courseViewHolder;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Valid only for the ConnectionHolder constructor. The resolver's return value is whatever
        // ConnectionHolder.a gives for this holder and the completer.
        return ConnectionHolder.a((ConnectionHolder) this.target, completer);
    }

    @Override
    public long convertTime(long timeUs) {
        // Delegates unchanged to the wrapped TimestampConverter, so it is valid only for kind 25.
        return ((TimestampConverter) this.target).convert(timeUs);
    }

    @Override
    public int c(Object obj) {
        // Scores a codec against the wrapped format: 1 if the codec supports it, 0 if not, and -1
        // if the capability query throws. This lets a caller tell a failed query apart from plain
        // lack of support.
        Format format = (Format) this.target;
        try {
            return ((com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj).isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public Object apply(Object input) {
        // IOExceptions that escape the inner catches, such as those from getResponseCode or from
        // reading the response, are rethrown unchecked at the bottom because apply cannot declare
        // them.
        try {
            switch (this.kind) {
                case 16: {
                    CctBackend backend = (CctBackend) this.target;
                    CctBackend.HttpRequest request = (CctBackend.HttpRequest) input;
                    Logger2.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from
                    // the backend's readTimeout field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically. A 301, 302 or 307 is returned
                    // below with the Location header parsed as a URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body is sent as gzip-compressed JSON to match these headers.
                    // Accept-Encoding asks for a gzip reply, which is unwrapped below only when
                    // the server marks it so.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is added only when the request carries a key.
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, gzipStream first, which writes the gzip
                    // trailer before the response code is requested.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        EncoderRegistry encoder = backend.dataEncoder;
                        LogRequest requestBody = request.requestBody;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        ((JsonEncoder) encoder).encode(requestBody, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are IOException subclasses, so
                        // this catch has to stay ahead of the IOException one. Either failure is
                        // reported as a 500 response with no URL and a zero wait, not as an
                        // exception.
                        Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Encoding errors and any other write failure become a 400 response with
                        // no URL and a zero wait.
                        Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.HttpResponse(400, null, 0L);
                    }
                    // getResponseCode completes the exchange and can throw IOException. That
                    // exception is outside the catch blocks above and reaches sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    Logger2.info("CctTransportBackend", "Status Code: " + responseCode);
                    Logger2.info("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logger2.info("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Example: a 307 with a Location header returns (307, that URL, 0), and the
                    // response body is never read.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, for example 404 or 503, returns with no URL and a
                    // zero wait.
                    if (responseCode != 200) {
                        return new CctBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // The body is gunzipped only when the response's Content-Encoding header is
                    // exactly gzip. Otherwise the raw stream is parsed.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only nextRequestWaitMillis is kept from the parsed reply, and it becomes
                        // the third field of the returned response.
                        long nextRequestWaitMillis = ((LogResponse) JsonReader2.read(
                                new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                        return new CctBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                    }
                }
                default: {
                    // Groups cursor rows by the long in column 0. Each id gets a HashSet, created
                    // on first sight, of entries built from columns 1 and 2. Example: rows (5,a,x)
                    // and (5,b,y) leave the map as {5: {Entry(a,x), Entry(b,y)}}. The id is boxed
                    // to Long for both get and put, so existing keys must also be Long to match.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) map.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(eventId, set);
                        }
                        set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The result is the side effect on the target map, so null is returned.
                    return null;
                }
            }
        } catch (IOException e) {
            // sneakyThrow never returns normally. Writing throw in front of it only ends this path
            // under Java's flow rules.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        // Valid only with the ScratchCardOfferActivity constructor.
        ScratchCardOfferActivity activity = (ScratchCardOfferActivity) this.target;
        // A null or empty list is logged as a generic purchase error without checking the response
        // code, even when the code reports success.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            int responseCode = billingResult.getResponseCode();
            // Code 0 is success. Every SKU is cached in skuDetailsMap, and a SKU equal to the
            // offer card's show-price or cut-price id sets the matching price string.
            if (responseCode == 0) {
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    String sku = ((SkuDetails) skuDetailsList.get(i)).getSku();
                    SkuDetails details = (SkuDetails) skuDetailsList.get(i);
                    activity.skuDetailsMap.put(details.getSku(), details);
                    LifetimeOfferCard offerCard = activity.offerCard;
                    if (offerCard != null) {
                        // If one SKU equals both ids, only showPrice is set, because the else-if
                        // skips the cut-price check.
                        if (sku.equals(offerCard.getShowPrice())) {
                            activity.showPrice = details.getPrice();
                        } else if (sku.equals(activity.offerCard.getCutPrice())) {
                            activity.cutPrice = details.getPrice();
                        }
                    }
                }
                // The price text is set after the loop even when offerCard is null or no SKU
                // matched. In that case cutPrice and showPrice keep whatever values they already
                // held.
                activity.binding.tvPrice.setText(Html.fromHtml(String.format(activity.getString(R.string.scratch_price), activity.cutPrice, activity.showPrice)));
            } else {
                // Each nonzero code logs a purchase result whose message names the billing code.
                // USER_CANCELED (1) is logged as Cancelled; all other codes are logged as Error.
                switch (responseCode) {
                    case -3:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - SERVICE_TIMEOUT = ", responseCode,
                                " Reason: The request has reached the maximum timeout before Google Play responds."));
                        break;
                    case -2:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - FEATURE_NOT_SUPPORTED = ", responseCode,
                                " Reason: Requested feature is not supported by Play Store on the current device."));
                        break;
                    case -1:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - SERVICE_DISCONNECTED = ", responseCode,
                                " Reason: Play Store service is not connected now - potentially transient state."));
                        // Only SERVICE_DISCONNECTED (-1) triggers a new billing connection
                        // attempt.
                        activity.connectBilling();
                        break;
                    case 1:
                        activity.trackPurchaseResult("Cancelled", null, null,
                                StringConcat.concat("In App - USER_CANCELED = ", responseCode,
                                " Reason: User pressed back or canceled a dialog."));
                        break;
                    case 2:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - SERVICE_UNAVAILABLE = ", responseCode, " Reason: Network connection is down."));
                        // SERVICE_UNAVAILABLE (2) also shows a connect-to-internet message to the
                        // user.
                        DialogUtils.showMessage(activity, activity.getString(R.string.connect_to_internet), false, "", null, true);
                        break;
                    case 3:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - BILLING_UNAVAILABLE = ", responseCode,
                                " Reason: Billing API version is not supported for the type requested."));
                        break;
                    case 4:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - ITEM_UNAVAILABLE = ", responseCode,
                                " Reason: Requested product is not available for purchase."));
                        break;
                    case 5:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - DEVELOPER_ERROR = ", responseCode,
                                " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play."));
                        break;
                    case 6:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - ERROR = ", responseCode, " Reason: Fatal error during the API action."));
                        break;
                    case 7:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - ITEM_ALREADY_OWNED = ", responseCode,
                                " Reason: Failure to purchase since item is already owned."));
                        break;
                    case 8:
                        activity.trackPurchaseResult("Error", null, null,
                                StringConcat.concat("In App - ITEM_NOT_OWNED = ", responseCode,
                                " Reason: Failure to consume since item is not owned."));
                        break;
                    default:
                        // Codes not listed above, for example 12, fall back to a generic error
                        // message.
                        activity.trackPurchaseResult("Error", null, null, "In App - Purchase Error");
                        break;
                }
            }
        } else {
            activity.trackPurchaseResult("Error", null, null, "In App - Purchase Error");
        }
    }

    @Override
    public void onSubtopicSelected(String name, String courseId, String title, String key, int position) {
        // Forwards to the outer adapter's itemListener, replacing the incoming position with this
        // holder's current adapter position. Nothing happens when no listener is set.
        CourseListAdapter.CourseViewHolder courseViewHolder = (CourseListAdapter.CourseViewHolder) this.target;
        CourseSubtopicAdapter.OnSubtopicSelectedListener onSubtopicSelectedListener = courseViewHolder.outer.itemListener;
        if (onSubtopicSelectedListener != null) {
            onSubtopicSelectedListener.onSubtopicSelected(name, courseId, title, key, courseViewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onIndexChanged(int index) {
        ((ProActivityV2) this.target).binding.scrollView.post(new DispatchRunnable((ProActivityV2) this.target));
    }

    @Override
    public void execute(Realm realm) {
        // Kind 8 and the default (kind 15) upsert a single model. Kind 9 clears the table of every
        // model class in the configuration except ModelLanguage.
        switch (this.kind) {
            case 8:
                realm.insertOrUpdate((ModelLanguageDescriptions) this.target);
                break;
            case 9:
                io.realm.RealmConfiguration configuration = (io.realm.RealmConfiguration) this.target;
                for (Class cls : configuration.getSchemaMediator().getModelClasses()) {
                    if (cls != ModelLanguage.class) {
                        // The Realm is validated again before each table is touched.
                        realm.checkIfValid();
                        // A partially synchronized Realm is rejected with IllegalStateException,
                        // and the check is repeated for each class.
                        if (!realm.sharedRealm.isPartial()) {
                            Table table = realm.getSchema().getTable(cls);
                            boolean isPartial = realm.sharedRealm.isPartial();
                            // checkImmutable runs before nativeClear, so a table that may not be
                            // modified fails before any native clear happens.
                            table.checkImmutable();
                            table.nativeClear(table.getNativePtr(), isPartial);
                        } else {
                            throw new IllegalStateException("This API is not supported by partially synchronized Realms. Either unsubscribe using 'Realm.unsubscribeAsync()' or delete the objects using a query and 'RealmResults.deleteAllFromRealm()'");
                        }
                    }
                }
                break;
            default:
                realm.insertOrUpdate((ModelCourse) this.target);
                break;
        }
    }

    @Override
    public Object produce() {
        // Kind 17 returns the StoreOperation's result. The default (kind 18) schedules every
        // active context with the value 1 and returns null.
        switch (this.kind) {
            case 17:
                return ((StoreOperation) this.target).execute();
            default:
                ContentDispatcher contentDispatcher = (ContentDispatcher) this.target;
                for (EventTarget context : contentDispatcher.eventStore.loadActiveContexts()) {
                    contentDispatcher.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        // A new q_2.d is built from the flags on every call and passed with the target to the
        // listener's B method.
        q_2 player = (q_2) this.target;
        ((q_2.c_2) obj).B(player, new q_2.d(flags));
    }

    @Override
    public void onActivityResult(Object obj) {
        // -1 (RESULT_OK) parses the intent into a sign-in result, 0 (RESULT_CANCELED) only hides
        // progress, and any other code does nothing.
        SignInFragment signInFragment = (SignInFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int resultCode = activityResult.getResultCode();
        if (resultCode == -1) {
            // If the fragment is hidden, detached or its activity is finishing, the early return
            // drops the result and leaves progress as it is.
            if (signInFragment.isVisible() && signInFragment.getActivity() != null && !signInFragment.activity.isFinishing()) {
                Intent data = activityResult.getData();
                GoogleSignInResult signInResult;
                // An account in the intent always pairs with RESULT_SUCCESS. Without one, the status
                // comes from the intent or falls back to RESULT_INTERNAL_ERROR.
                if (data == null) {
                    signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                    if (account == null) {
                        signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                    } else {
                        signInResult = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
                    }
                }
                GoogleSignInAccount googleSignInAccount = signInResult.getSignInAccount();
                // A failed status or a missing account yields a task that fails with an
                // ApiException built from the status. getResult rethrows that exception into the
                // catch below.
                com.google.android.gms.tasks.Task<GoogleSignInAccount> task = (!signInResult.getStatus().isSuccess() || googleSignInAccount == null) ? com.google.android.gms.tasks.Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.getStatus())) : com.google.android.gms.tasks.Tasks.forResult(googleSignInAccount);
                try {
                    GoogleSignInAccount signedInAccount = (GoogleSignInAccount) task.getResult(ApiException.class);
                    // A null account and an account whose email is null are handled alike.
                    if (signedInAccount == null || (signedInAccount.getEmail() == null ? null : new Account(signedInAccount.getEmail(), "com.google")) == null) {
                        // Both branches hide progress, but only a non-cancelled task also shows
                        // the error snackbar, and only when the activity is present.
                        if (task.isCanceled()) {
                            signInFragment.hideProgress();
                        } else {
                            signInFragment.hideProgress();
                            AppCompatActivity appCompatActivity = signInFragment.activity;
                            if (appCompatActivity != null) {
                                // The snackbar uses white text on colorGrayBlue. The catch below
                                // repeats the same code, so a change to one should be made to
                                // both.
                                Snackbar snackbar = Snackbar.make(appCompatActivity.findViewById(android.R.id.content), "Google login error", Snackbar.LENGTH_LONG);
                                View view = snackbar.getView();
                                ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                                view.setBackgroundColor(appCompatActivity.getResources().getColor(R.color.colorGrayBlue));
                                snackbar.show();
                            }
                        }
                    } else {
                        // The session is updated only when the email is non-empty.
                        if (!TextUtils.isEmpty(signedInAccount.getEmail())) {
                            SessionManager.getInstance().updateUserData(9, signedInAccount.getEmail(), null);
                        }
                        // The photo URL is saved as the avatar only when present. The login call
                        // below runs either way.
                        Uri uri = signedInAccount.getPhotoUrl();
                        if (uri != null) {
                            AppPrefs.setAvatarUri(uri);
                        }
                        // Login continues through the view model with the ID token and the
                        // provider name google. The reply goes to a GoogleSignUpCallback built
                        // from this fragment.
                        signInFragment.viewModel.loginWithSocial(signedInAccount.getIdToken(), "google", new GoogleSignUpCallback(signInFragment));
                    }
                } catch (ApiException e) {
                    // An ApiException from getResult gets the same hide-and-snackbar handling as a
                    // missing account.
                    signInFragment.hideProgress();
                    AppCompatActivity appCompatActivity = signInFragment.activity;
                    if (appCompatActivity != null) {
                        Snackbar snackbar = Snackbar.make(appCompatActivity.findViewById(android.R.id.content), "Google login error", Snackbar.LENGTH_LONG);
                        View view = snackbar.getView();
                        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                        view.setBackgroundColor(appCompatActivity.getResources().getColor(R.color.colorGrayBlue));
                        snackbar.show();
                    }
                }
            } else {
                return;
            }
        }
        // This is reached after the OK path as well. Only code 0 hides progress here.
        if (resultCode == 0) {
            signInFragment.hideProgress();
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // Kind 10 handles the messaging token fetch. The default (kind 13) resets the settings
        // activity's app state whatever the task's outcome.
        switch (this.kind) {
            case 10:
                String[] topics = MyFirebaseMessagingService.topics;
                // A failed fetch is only logged: no topics are subscribed and no token is stored.
                if (!task.isSuccessful()) {
                    Log.w("MyFirebaseMessagingService", "Fetching FCM registration token failed", task.getException());
                } else {
                    String token = (String) task.getResult();
                    // On success, every topic in the static list is subscribed before the token is
                    // saved under fcm.token and pushed through the application instance.
                    for (String topic : topics) {
                        Log.d("FCM", "Topic: " + topic);
                        FirebaseMessaging.getInstance().subscribeToTopic(topic);
                    }
                    PreferenceStore.putString2("fcm.token", token);
                    PhApplication.instance.cleverTapApi.pushFcmRegistrationId(token, true);
                }
                return;
            default:
                ((SubSettingsActivity) this.target).resetAppState();
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).e((Exception) this.target);
    }

    @Override
    public void applyEnabled(boolean enabled) {
        // Kinds 1 to 3 select the fill-in-the-blank views. The default branch serves kind 4, the
        // match-the-following view.
        switch (this.kind) {
            case 1:
                ((FillInBlankView) this.target).setInteractionEnabled(enabled);
                return;
            case 2:
                ((FillInBlankOptionsView) this.target).setInteractionEnabled(enabled);
                return;
            case 3:
                ((FillInBlankRunView) this.target).setInteractionEnabled(enabled);
                return;
            default:
                ((MatchTheFollowingView) this.target).setInteractionEnabled(enabled);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((q_2.c_2) obj).w((com.google.android.exoplayer2.m_2) this.target);
    }

    @Override
    public void saveString(String value) {
        // The fragment's language field is the preference key, so each language keeps its own
        // stored value, and a new value overwrites the old one.
        PreferenceStore.putString2(((CompilerConsoleFragment) this.target).language, value);
    }

    @Override
    public void recycleItem(OutputBuffer outputBuffer) {
        // Kind 28 returns the buffer to the decoder while holding the decoder's b object as a
        // lock. The default (kind 29) clears the buffer and adds it back to availableBuffers.
        switch (this.kind) {
            case 28:
                com.google.android.exoplayer2.decoder.b_2 decoder = (com.google.android.exoplayer2.text.a_2) this.target;
                SubtitleBuffer subtitleBuffer = (SubtitleBuffer) outputBuffer;
                synchronized (decoder.b) {
                    // Reset, the store at index h with the increment of h, and the call to g all
                    // run under the same lock, so two concurrent recycles cannot write the same
                    // slot.
                    subtitleBuffer.reset();
                    decoder.f[decoder.h++] = subtitleBuffer;
                    decoder.g();
                }
                return;
            default:
                CaptionDecoder captionDecoder = (CaptionDecoder) this.target;
                CaptionDecoder.CaptionBuffer captionBuffer = (CaptionDecoder.CaptionBuffer) outputBuffer;
                // Clearing flags and subtitle before re-adding the buffer stops a reused buffer
                // from carrying the previous caption.
                captionBuffer.flags = 0;
                captionBuffer.subtitle = null;
                captionDecoder.availableBuffers.add(captionBuffer);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
