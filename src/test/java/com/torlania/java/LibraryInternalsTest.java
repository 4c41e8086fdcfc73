/*
 * Exercises many of the app's internals one at a time, each through the call the app itself makes
 * on it: images, billing, referral, sign-up, archives, Realm, remote config, the editor, video,
 * permissions and list rows. One local server serves the whole class and is started and stopped
 * once. Activities are opened through open, which records their controllers so that closeScreens
 * can tear them down after each test, and idles the main looper so work posted during startup has
 * run. Several tests also idle the looper, or wait with AppTestSupport.idleUntil, before asserting
 * on asynchronous results.
 */
package com.torlania.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.b_2;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.torlania.java.common.PhGlideModule;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.testing.AppTestSupport;
import com.torlania.java.testing.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.billing.MultiCallback;
import app.billing.internal.BillingCallable;
import app.billing.internal.BillingOutcome;
import app.billing.internal.ConsumeRequest;
import app.billing.internal.EventBusHelper;
import app.callbacks.CallbackDispatcher;
import app.adapters.SelectionAdapter;
import app.common.ClickHandler;
import app.common.FileUtils;
import app.course.ui.LanguageAdapter;
import app.lesson.view.LessonOption;
import app.payload.StringHolder;
import app.util.ImageLoader;
import app.util.PermissionUtils;
import billingservice.BillingService;
import download.ReferenceDownloader;
import glide.module.ModuleLoader;
import io.realm.Realm;
import referral.login.ReferralFragment;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import server.StubServer;

/** Jobs M2 to M25: the library-like internals, each through the call the app makes on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class LibraryInternalsTest {

    /**
     * Shared by every test in the class; it serves the image files and holds the account used by
     * the login test.
     */
    private static StubServer server;
    private Application app;
    /**
     * Controllers of every activity opened by open; closeScreens hands them to
     * AppTestSupport.close after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopServer();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.resetSnackbars();
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
    }

    @After
    public void closeScreens() {
        AppTestSupport.close(screens);
    }

    /**
     * Builds the activity, runs it through setup (create, start, resume and made visible), keeps
     * the controller for closeScreens, and idles so the caller sees the screen after its startup
     * work.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller.setup());
        idle();
        return controller.get();
    }

    private HostActivity host() {
        return open(HostActivity.class, new Intent(app, HostActivity.class));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds the view to the host's container at a fixed 120 by 120 size, so it has a non-zero size
     * once laid out.
     */
    private static <V extends View> V attach(HostActivity host, V view) {
        ((ViewGroup) host.findViewById(HostActivity.CONTAINER)).addView(view, new FrameLayout.LayoutParams(120, 120));
        return view;
    }

    private String image(String name) {
        // For example, image("ruby") gives the server's base URL followed by
        // files/images/ruby.png.
        return server.baseUrl() + "files/images/" + name + ".png";
    }

    @Test
    public void m2_imageLoaderLoadsAnImageIntoAView() {
        HostActivity host = host();
        ImageView view = attach(host, new ImageView(host));
        ImageLoader.withActivity(host).load(image("ruby")).into(view);
        // Loading is asynchronous, so the test idles until a drawable has been set on the view.
        AppTestSupport.idleUntil("the image", () -> view.getDrawable() != null);
    }

    @Test
    public void m3_moduleLoaderRejectsUnknownClassesAndNonModules() {
        try {
            // An unknown class name and a class that is not a GlideModule must fail with different
            // exceptions and messages.
            ModuleLoader.loadModule("glide.module.NoSuchModule");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unable to find GlideModule implementation", expected.getMessage());
        }
        try {
            ModuleLoader.loadModule(PhGlideModule.class.getName());
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("Expected instanceof GlideModule"));
        }
    }

    @Test
    public void m6_consumeHandsTheServiceAnswerOrADisconnectToTheCallback() throws Exception {
        // "5.0" is expected back as playBillingLibraryVersion in the params that consume sends.
        b_2 client = new b_2("5.0", app);
        client.l = true;
        Bundle[] sent = new Bundle[1];
        // Only consumeWithParams is expected to be called, and every other method throws, which
        // would fail the test. It records the params and answers with RESPONSE_CODE 8 and a debug
        // message.
        client.f = new BillingService() {
            @Override
            public Bundle requestBuy(int apiVersion, String packageName, String sku, String type, String payload) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle requestReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String payload) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int consume(int apiVersion, String packageName, String purchaseToken) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle consumeWithParams(int apiVersion, String packageName, String purchaseToken, Bundle params) {
                sent[0] = params;
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 8);
                answer.putString("DEBUG_MESSAGE", "Item not owned");
                return answer;
            }

            @Override
            public Bundle acknowledge(int apiVersion, String packageName, String purchaseToken, Bundle params) {
                throw new UnsupportedOperationException();
            }
        };
        ConsumeRequest request = new ConsumeRequest();
        request.purchaseToken = "token-1";
        List<BillingOutcome> outcomes = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        // The callback receives the outcome and the purchase token. call runs on the test thread,
        // and idle() then runs anything posted to the main looper before the assertions.
        new BillingCallable(client, request, (outcome, token) -> {
            outcomes.add(outcome);
            tokens.add(token);
        }).call();
        idle();
        assertEquals("5.0", sent[0].getString("playBillingLibraryVersion"));
        assertEquals(8, outcomes.get(0).code);
        assertEquals("Item not owned", outcomes.get(0).message);
        assertEquals("token-1", tokens.get(0));

        // With the service field cleared, the same request is expected to reach the callback with
        // code -1.
        client.f = null;
        new BillingCallable(client, request, (outcome, token) -> outcomes.add(outcome)).call();
        idle();
        assertEquals(-1, outcomes.get(1).code);
    }

    /**
     * Registers a browser that answers the custom tabs service action and grants INTERNET, then
     * adds ReferralFragment, which is expected to start a custom tab. The state and redirect_uri
     * it sent are returned through one-slot arrays so the caller can build a reply.
     */
    private HostActivity referralHost(ReferralFragment[] fragment, String[] state, String[] redirect) {
        ResolveInfo browser = new ResolveInfo();
        browser.serviceInfo = new ServiceInfo();
        browser.serviceInfo.packageName = "com.android.chrome";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService"), browser);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        HostActivity host = host();
        fragment[0] = new ReferralFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment[0], "referral").commitNow();
        idle();
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals("share_referral", tab.getStringExtra("CustomTabMainActivity.extra_action"));
        Bundle params = tab.getBundleExtra("CustomTabMainActivity.extra_params");
        state[0] = params.getString("state");
        redirect[0] = params.getString("redirect_uri");
        return host;
    }

    @Test
    public void m7_referralDialogReturnsItsResultOnlyWithTheRightChallenge() {
        ReferralFragment[] fragment = new ReferralFragment[1];
        String[] state = new String[1];
        String[] redirect = new String[1];
        HostActivity host = referralHost(fragment, state, redirect);
        // A reply with the same state and a request_id finishes the host with RESULT_OK and
        // request_id "7" in the result.
        fragment[0].onActivityResult(1, Activity.RESULT_OK, new Intent()
                .putExtra("CustomTabMainActivity.extra_url", redirect[0] + "?state=" + state[0] + "&request_id=7"));
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("7", shadowOf(host).getResultIntent().getStringExtra("request_id"));

        host = referralHost(fragment, state, redirect);
        // A state that does not match the one sent cancels with the challenge error message
        // instead.
        fragment[0].onActivityResult(1, Activity.RESULT_OK, new Intent()
                .putExtra("CustomTabMainActivity.extra_url", redirect[0] + "?state=forged&request_id=7"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
        assertEquals("The referral response was missing a valid challenge string.",
                shadowOf(host).getResultIntent().getStringExtra("error_message"));
    }

    private static Fragment shown(SignUpActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void m11_signUpScreenDropsASecondSwitchUntilItsRunnableClearsTheBusyFlag() {
        SignUpActivity activity = open(SignUpActivity.class, new Intent(app, SignUpActivity.class).putExtra("source", "Profile"));
        // StringHolder 11 switches the screen to SignUpEmailFragment and sets isBusy. A second
        // post while busy is dropped, so the fragment does not change.
        EventBus.getDefault().post(new StringHolder(11));
        idle();
        assertTrue(activity.isBusy);
        assertEquals("SignUpEmailFragment", shown(activity).getClass().getSimpleName());
        EventBus.getDefault().post(new StringHolder(14));
        idle();
        assertEquals("SignUpEmailFragment", shown(activity).getClass().getSimpleName());

        // After 500 ms the runnable has cleared isBusy, so the same post of StringHolder 14 now
        // shows SignInFragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.isBusy);
        EventBus.getDefault().post(new StringHolder(14));
        idle();
        assertEquals("SignInFragment", shown(activity).getClass().getSimpleName());
    }

    @Test
    public void m12_referenceArchiveUnpacksIntoTheLanguageFolderAndSkipsEscapingEntries() throws IOException {
        File zip = new File(app.getCacheDir(), "reference.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The third entry's name climbs two folders up; it must not be written outside the
            // language folder.
            for (String name : new String[]{"topics/one.html", "index.json", "../../escaped.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // run is called directly on the test thread, so unpacking has finished when it returns.
        new app.sync.DispatchRunnable(new ReferenceDownloader(1), zip,
                new ModelReference("files/reference/ruby.zip", true, 11, "Ruby")).run();
        File folder = new File(FileUtils.getInstance().filesDir, "Ruby");
        // Each entry's content is its own name, which shows the file landed under its own path in
        // the Ruby folder.
        assertEquals("topics/one.html", new String(Files.readAllBytes(new File(folder, "topics/one.html").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(folder, "index.json").isFile());
        // Two levels above the Ruby folder is where "../../escaped.txt" would land if it were
        // written.
        assertFalse(new File(folder.getParentFile().getParentFile(), "escaped.txt").exists());
    }

    @Test
    public void m13_resetTransactionClearsEveryLanguagesLearningState() {
        Realm realm = Realm.getDefaultInstance();
        // A language is stored first with every learning flag set and progress 40.
        realm.executeTransaction(r -> {
            ModelLanguage language = new ModelLanguage();
            language.realmSet$languageId(11);
            language.setLearning(true);
            language.setPursuing(true);
            language.setDownloaded(true);
            language.setProgress(40);
            r.copyToRealmOrUpdate(language);
        });
        // MultiCallback.ZERO_KIND is run as a Realm transaction and is expected to clear all three
        // flags and set progress to 0.
        realm.executeTransaction(MultiCallback.ZERO_KIND);
        ModelLanguage stored = realm.where(ModelLanguage.class).equalTo("languageId", 11).findFirst();
        assertFalse(stored.isLearning());
        assertFalse(stored.isPursuing());
        assertFalse(stored.isDownloaded());
        assertEquals(0, stored.getProgress());
        realm.close();
    }

    @Test
    public void m14_remoteConfigFetchResultWritesItsStatus() {
        SharedPreferences prefs = app.getSharedPreferences("frc_metadata", 0);
        // The fetch handler keeps its metadata in the prefs named frc_metadata, which the test
        // then reads.
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = new com.google.firebase.remoteconfig.internal.c_2(
                new com.google.firebase.remoteconfig.internal.d(prefs));
        // A fixed time lets the stored last_fetch_time_in_millis be compared exactly.
        Date fetchTime = new Date(1_700_000_000_000L);
        CallbackDispatcher dispatcher = new CallbackDispatcher(fetchHandler, fetchTime);

        // A successful fetch writes status -1 and the fetch time. A throttled failure writes 2,
        // and any other failure, such as an IOException, writes 1.
        dispatcher.then(Tasks.forResult(null));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(fetchTime.getTime(), prefs.getLong("last_fetch_time_in_millis", 0));
        dispatcher.then(Tasks.forException(new FirebaseRemoteConfigFetchThrottledException(0)));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        dispatcher.then(Tasks.forException(new IOException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
    }

    @Test
    public void m16_editorReadsItsAttributesThroughTheRawIdTable() {
        // Only showLineNumbers is set. darkTheme is left out and expected false, and the text
        // colour is expected to be colorGrayBlueDN.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.showLineNumbers, "true").build();
        CodeHighlighterEditText editor = new CodeHighlighterEditText(app, attrs);
        assertTrue(editor.showLineNumbers);
        assertFalse(editor.darkTheme);
        assertNotNull(editor.gutterBounds);
        assertEquals(app.getColor(R.color.colorGrayBlueDN), editor.getCurrentTextColor());
    }

    @Test
    public void m19_programScreenFollowsTheSearchAndLoadingEvents() {
        ProgramDetailActivity activity = open(ProgramDetailActivity.class, new Intent(app, ProgramDetailActivity.class)
                .putExtra("languageId", 11).putExtra("language", "Ruby").putExtra("category", "Basics"));
        // No idle() follows each post, so the screen is expected to handle the event during the
        // post. Event 101 hides or shows the search view, and 601 shows or hides the loading view.
        EventBus.getDefault().post(EventBusHelper.create(101, true));
        assertEquals(View.GONE, activity.binding.searchView.getVisibility());
        EventBus.getDefault().post(EventBusHelper.create(101, false));
        assertEquals(View.VISIBLE, activity.binding.searchView.getVisibility());
        EventBus.getDefault().post(EventBusHelper.create(601, true));
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        EventBus.getDefault().post(EventBusHelper.create(601, false));
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
    }

    @Test
    public void m21_videoStartsWhenPreparedHidesLoadingAtTheFirstFrameAndClosesOnError() throws IOException {
        FullScreenVideoActivity activity = open(FullScreenVideoActivity.class,
                new Intent(app, FullScreenVideoActivity.class).putExtra("videoUrl", "https://example.org/intro.mp4"));
        // ShadowMediaPlayer needs media info registered for a data source before prepare; here it
        // is 1000 ms long with no preparation delay.
        DataSource source = DataSource.toDataSource("intro.mp4");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("intro.mp4");
        player.prepare();
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());

        // The listeners the activity set on its VideoView are fetched from the shadow and called
        // with this separately prepared player.
        shadowOf(activity.binding.videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        // The first rendered frame hides the progress bar that has shown since the screen opened.
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // onError must return true, meaning handled, and must finish the activity.
        assertTrue(shadowOf(activity.binding.videoView).getOnErrorListener().onError(player, 1, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void m22_languageCardShowsItsIconOnceLoadedAndStopsTheShimmer() {
        HostActivity host = host();
        ModelLanguage language = new ModelLanguage();
        language.realmSet$languageId(11);
        language.realmSet$name("Ruby");
        language.realmSet$icon(image("ruby_icon"));
        LanguageAdapter adapter = new LanguageAdapter(host, Collections.singletonList(language), false, "Home");
        FrameLayout container = host.findViewById(HostActivity.CONTAINER);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(container, 0);
        container.addView(holder.itemView);
        adapter.onBindViewHolder(holder, 0);
        LanguageAdapter.LanguageViewHolder row = (LanguageAdapter.LanguageViewHolder) holder;
        // Idles until the shimmer placeholder is gone, then expects the icon view to be visible
        // with a drawable.
        AppTestSupport.idleUntil("the icon", () -> row.binding.layoutIcon.shimmerIcon.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row.binding.layoutIcon.imageIcon.getVisibility());
        assertNotNull(row.binding.layoutIcon.imageIcon.getDrawable());
    }

    @Test
    public void m23_storagePermissionFollowsTheGrant() {
        // The answer follows the current grant: denying and then granting the same permission
        // flips it.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(PermissionUtils.hasStoragePermission());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionUtils.hasStoragePermission());
        assertTrue(PermissionUtils.isAtLeastMarshmallow());
    }

    @Test
    public void m24_loginErrorSnackbarIsWhiteOnGrayBlue() {
        // The server knows this account, and the login below uses a different password.
        server.state.addUser("Ana", "ana@example.org", "secret123");
        SignUpActivity activity = open(SignUpActivity.class, new Intent(app, SignUpActivity.class).putExtra("source", "Profile"));
        activity.findViewById(R.id.textNext).performClick();
        // textNext is clicked first to reach the login form; idling a second lets any delayed
        // switch run before the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.edtEmail)).setText("ana@example.org");
        ((EditText) activity.findViewById(R.id.edtPassword)).setText("wrongpass1");
        activity.findViewById(R.id.btnLogin).performClick();
        AppTestSupport.idleUntil("the login answer", () -> AppTestSupport.snackbarView(activity) != null);
        TextView text = AppTestSupport.snackbarView(activity);
        assertEquals("Incorrect password", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // The snackbar's text view sits two levels below the snackbar layout whose background
        // colour is checked.
        View snackbar = (View) text.getParent().getParent();
        assertEquals(app.getColor(R.color.colorGrayBlue), ((ColorDrawable) snackbar.getBackground()).getColor());
    }

    /** A list of expandable rows of the given view type, its first row bound (no app screen hosts one). */
    private SelectionAdapter row(HostActivity host, int viewType, LessonOption item, List<LessonOption> clicked) {
        RecyclerView list = attach(host, new RecyclerView(host));
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        // An inline adapter with one item of the chosen view type creates the SelectionAdapter
        // holder. Binding does nothing because the holder gets its item when it is created.
        list.setAdapter(new RecyclerView.Adapter<SelectionAdapter>() {
            @Override
            public SelectionAdapter onCreateViewHolder(ViewGroup parent, int type) {
                return new SelectionAdapter(new TextView(host), item, clicked::add);
            }

            @Override
            public void onBindViewHolder(SelectionAdapter holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return viewType;
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // The raw 120 values act as measure specs whose mode bits are zero, that is UNSPECIFIED
        // with size 120. The layout then creates the holder for row 0.
        list.measure(120, 120);
        list.layout(0, 0, 120, 120);
        return (SelectionAdapter) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void m25_tapExpandsARowAndCollapsesOnlyAnExpandedRowOfType2() {
        HostActivity host = host();
        List<LessonOption> clicked = new ArrayList<>();
        LessonOption item = new LessonOption("puts", 0, true, false, false);
        // For view type 2 each tap toggles the row, open and then closed, and each tap is reported
        // to the click listener.
        SelectionAdapter holder = row(host, 2, item, clicked);
        new ClickHandler(holder).onClick(holder.itemView);
        assertTrue(item.expanded);
        new ClickHandler(holder).onClick(holder.itemView);
        assertFalse(item.expanded);
        assertEquals(2, clicked.size());

        LessonOption other = new LessonOption("print", 1, true, false, true);
        // host() opens a second HostActivity; both are closed after the test.
        SelectionAdapter plain = row(host(), 1, other, clicked);
        // A type 1 row also opens on a tap, and its item is reported as the third entry in
        // clicked.
        new ClickHandler(plain).onClick(plain.itemView);
        assertTrue(other.expanded);
        assertEquals(other, clicked.get(2));
    }
}
