/*
 * Robolectric tests that drive the Ruby playground, the program browser and the reference screens
 * of language 11 against a local server that AppTestSupport starts and stops around each test.
 * Before each test the language data is downloaded through LanguageDataDownloadService, the
 * unpacked reference index is awaited, and two flag transactions plus the background gradient
 * prepare the language record. The helpers build activities and then advance the main looper by
 * 300 ms, find fragments by type, lay a RecyclerView out so its rows exist, and consume started
 * intents in order. Runs answer asynchronously, so tests poll with waitFor until the output text
 * is no longer "Running…". Screens built through open are kept in a shared list and closed after
 * each test.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.compiler.CompilerActivity;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;
import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;
import app.callbacks.ProgramCategoryFragment;
import app.callbacks.ProgramListFragment;
import app.callbacks.ProgramViewFragment;
import app.common.AppPrefs;
import app.common.FileUtils;
import app.data.realm.LanguageFlagTransaction;
import app.data.realm.LanguageRepository;
import app.callbacks.NameHolder;
import app.reference.ReferenceDetailFragment;
import app.reference.ReferenceListFragment;
import course.compiler.CompilerFragment;
import org.greenrobot.eventbus.EventBus;
import ruby.learnruby.learn.coding.programming.development.web.website.R;
import course.compiler.CompilerConsoleFragment;
import course.compiler.CompilerOutputFragment;
import course.compiler.WebOutputFragment;
import io.realm.Realm;

/** Jobs J1-J13: the playground, programs and reference of language 11, downloaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class PlaygroundProgramsReferenceTest {

    /**
     * Static and so shared by every test; only controllers made by open are added, so the
     * activities built by playground are not closed by the after-step.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The order matters: FileUtils and the snackbar record are reset first, the server and
     * catalogue must be up before the download service runs, and the Realm flags can only be set
     * once the download has finished.
     */
    @Before
    public void downloadLanguage11() throws Exception {
        FileUtils.instance = null; // it holds the files folder of the application it was made with
        // Clears the snackbar texts recorded by an earlier test, so that snackbarText reads only
        // what this test shows.
        AppTestSupport.resetSnackbars();
        AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LanguageDataDownloadService.class);
        // The service reads a list of language ids; here it holds the single id 11.
        intent.putIntegerArrayListExtra("language", new ArrayList<>(Collections.singletonList(11)));
        ArrayList<ModelReference> references = new ArrayList<>();
        // The reference archive for language 11 is named "Ruby", and its files end up under the
        // files folder in "Ruby/". Both the index wait below and j13 rely on that folder name.
        references.add(new ModelReference("files/reference/ruby.zip", true, 11, "Ruby"));
        intent.putExtra("courses.ref", references);
        LanguageDataDownloadService.enqueueWork(app, intent);
        // enqueueWork only records a service start. The next started service intent is taken from
        // the application's shadow, a service is built from it, and startCommand(0, 1) is called
        // by hand with flags 0 and start id 1.
        Robolectric.buildService(LanguageDataDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        File index = new File(app.getFilesDir(), "Ruby/index.json");
        // The download works off the main thread; the unpacked index file is the sign it finished,
        // polled for up to 60 seconds.
        waitFor("the reference", index::exists);
        LanguageRepository languages = new LanguageRepository(Realm.getDefaultConfiguration());
        Realm realm = Realm.getDefaultInstance();
        // Two separate transactions apply LanguageFlagTransaction to language 11, first with 0 and
        // then with 1.
        realm.executeTransaction(new LanguageFlagTransaction(languages, 11, 0));
        realm.executeTransaction(new LanguageFlagTransaction(languages, 11, 1));
        // Closes only the instance opened above; the repository was built from the default
        // configuration and keeps no hold on it.
        realm.close();
        // Read after both transactions, so the application sees language 11's gradient as the
        // record now stands.
        PhApplication.instance.backgroundGradient = languages.getLanguageById(11).getBackgroundGradient();
    }

    @After
    public void stopServer() {
        // a course home left open would lay its compiler tab out again when a late answer reaches
        // it, during the next test's set-up
        AppTestSupport.close(opened);
        // The list is static, so it must be emptied or the next test would close these controllers
        // a second time.
        opened.clear();
        // The server is stopped last, after the screens that might still be talking to it are
        // closed.
        AppTestSupport.stopServer();
    }

    /**
     * Each pass idles the main looper so that posted callbacks, such as a run result, get
     * delivered, then sleeps 5 ms so background threads can progress. The loop ends as soon as the
     * condition holds or 60,000 ms pass. The condition is checked once more in the assertion, so a
     * timeout fails with the given label, for example "the run".
     */
    private static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Advances the main looper clock by 300 ms, running every task posted or delayed to fall
     * inside that span, such as deferred saves or layout passes.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * A programId of -1 means "no program": the "program.id" extra is then left off and the
     * playground opens its default code. These activities are not tracked in opened.
     */
    private static CompilerActivity playground(String language, int programId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompilerActivity.class).putExtra("language", language);
        if (programId != -1) intent.putExtra("program.id", programId);
        CompilerActivity activity = Robolectric.buildActivity(CompilerActivity.class, intent).setup().get();
        frame();
        return activity;
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is recorded so
     * the after-step can close it, and one frame lets the fragments settle.
     */
    private static <T extends androidx.fragment.app.FragmentActivity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        T activity = controller.get();
        frame();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The course home of language 11 on one of its tabs. */
    private static CourseLearnActivity courseTab(int tab) {
        CourseLearnActivity activity = open(CourseLearnActivity.class, CourseLearnActivity.newIntent(RuntimeEnvironment.getApplication(), 11, "Ruby", "Learn"));
        activity.binding.viewPager.setCurrentItem(tab, false);
        frame();
        return activity;
    }

    /**
     * Looks only at the manager's own fragments, not at nested ones, which is why the compiler's
     * pages are looked up through its child manager. It returns the first match and throws an
     * AssertionError naming the class when there is none.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A RecyclerView makes view holders only when it is laid out, so the list is measured and laid
     * out at exactly 1080 by 5000 px first. A position outside that area or the adapter has no
     * holder, and itemView then throws a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The toolbar's navigation icon is its only ImageButton child, so the first one found is
     * returned.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Each call removes one intent from the shadow's queue of started activities, so successive
     * calls see the screens in the order they were started. A null means nothing was started and
     * fails the assertion.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a started screen", next);
        return next;
    }

    /** The console's run button (the view its binding gives the listener). */
    private static View runButton(CompilerConsoleFragment console) {
        // Matching by content description is a case-insensitive substring search, and the first
        // view found is taken. If nothing matches, get(0) throws.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        console.requireView().findViewsWithText(found, "Run", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static CompilerConsoleFragment console(CompilerActivity activity) {
        // Page 0 of the playground's pager is the code console; page 1 is the output.
        return (CompilerConsoleFragment) activity.pagerAdapter.getFragment(0);
    }

    /**
     * A plain playground has exactly two pages. Ruby gets the text output page and the default
     * hello-world code, while HTML gets the web output page.
     */
    @Test
    public void j2_playgroundScreenOpensTheCodeWithTheOutputTabOfItsLanguage() {
        CompilerActivity ruby = playground("Ruby", -1);
        assertEquals(2, ruby.pagerAdapter.getCount());
        assertEquals("puts \"Hello, World!\"\n", console(ruby).binding.input.getText().toString());
        assertTrue(ruby.pagerAdapter.getFragment(1) instanceof CompilerOutputFragment);
        assertTrue(playground("HTML", -1).pagerAdapter.getFragment(1) instanceof WebOutputFragment);

        // Navigating up finishes the activity instead of opening a parent screen.
        ruby.onSupportNavigateUp();
        assertTrue(ruby.isFinishing());
    }

    @Test
    public void j4_runSendsTheCodeAndInputToTheServerAndShowsWhatItPrinted() throws Exception {
        CompilerActivity activity = playground("Ruby", -1);
        console(activity).binding.input.setText("a = gets.to_i\nb = gets.to_i\nputs a + b");
        // No always-ask setting is written here, and a dialog for the program's input then
        // appears; its positive button starts the run.
        runButton(console(activity)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ruby.learnruby.learn.coding.programming.development.web.website.R.id.input)).setText("2\n3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();

        // Starting a run switches the pager to the output page, index 1.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        CompilerOutputFragment output = (CompilerOutputFragment) activity.pagerAdapter.getFragment(1);
        // Holds until the server's answer replaces the "Running…" placeholder, at most 60 seconds.
        waitFor("the run", () -> !output.outputText.getText().toString().equals("Running…"));
        assertEquals("5\n", output.outputText.getText().toString());
    }

    @Test
    public void j4_runAfterLeavingAndReenteringTheCompilerTab_andASyntaxError() throws Exception {
        // Written before the course screen opens so that runs start without the input dialog.
        AppPrefs.getPreferences().edit().putBoolean("input_always", false).apply();
        CourseLearnActivity activity = courseTab(1);
        // Switching to tab 3 and back makes the compiler tab go through leaving and re-entering
        // before any run.
        activity.binding.viewPager.setCurrentItem(3, false); // the reference tab
        frame();
        activity.binding.viewPager.setCurrentItem(1, false);
        frame();
        // The compiler fragment belongs to the activity, while its console and output pages are
        // children of the compiler fragment.
        CompilerFragment compiler = fragment(activity.getSupportFragmentManager(), CompilerFragment.class);
        CompilerConsoleFragment console = fragment(compiler.getChildFragmentManager(), CompilerConsoleFragment.class);
        CompilerOutputFragment output = fragment(compiler.getChildFragmentManager(), CompilerOutputFragment.class);
        console.binding.input.setText("puts 6 * 7");
        runButton(console).performClick();
        waitFor("the run", () -> !output.outputText.getText().toString().equals("Running…"));
        // 6 * 7 evaluates to 42, printed with a trailing newline.
        assertEquals("42\n", output.outputText.getText().toString());

        // The unclosed parenthesis makes Ruby reject the code, and its SyntaxError message is
        // shown in the output view instead of a result.
        console.binding.input.setText("puts (1");
        runButton(console).performClick();
        waitFor("the run", () -> !output.outputText.getText().toString().equals("Running…"));
        assertTrue(output.outputText.getText().toString(), output.outputText.getText().toString().contains("SyntaxError"));
    }

    @Test
    public void j1_compilerTabHasCodeAndOutputAndAKeyboardButton() {
        CourseLearnActivity activity = courseTab(1);
        CompilerFragment compiler = fragment(activity.getSupportFragmentManager(), CompilerFragment.class);
        // The compiler tab holds the same two pages as the playground screen, titled "Code" and
        // "Output".
        assertEquals("Code", compiler.pagerAdapter.getPageTitle(0).toString());
        assertEquals("Output", compiler.pagerAdapter.getPageTitle(1).toString());
        assertTrue(compiler.pagerAdapter.getFragment(1) instanceof CompilerOutputFragment);
        assertEquals("puts \"Hello, World!\"\n", ((CompilerConsoleFragment) compiler.pagerAdapter.getFragment(0)).binding.input.getText().toString());

        // the keyboard opens (the window's root is taller than what shows) and closes again
        View root = compiler.binding.container.getRootView();
        int height = root.getHeight();
        // Laying the root out 1000 px taller than its current height, then firing the
        // global-layout callback, is how the opened keyboard is simulated. Relaying it at the old
        // height simulates the keyboard closing.
        root.layout(0, 0, root.getWidth(), height + 1000);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, compiler.binding.fab.getVisibility());
        root.layout(0, 0, root.getWidth(), height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.INVISIBLE, compiler.binding.fab.getVisibility());
        // Once the keyboard is gone the activity's banner area returns to wrap-content height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.binding.bannerContainer.getLayoutParams().height);

        compiler.setKeyboardVisible(true); // as the layout listener does when the keyboard opens
        assertEquals(View.VISIBLE, compiler.binding.fab.getVisibility());
        // While the keyboard counts as visible, the banner container is collapsed to 0 height.
        assertEquals(0, activity.binding.bannerContainer.getLayoutParams().height);
        // The button hides the keyboard state again: it becomes invisible and the banner container
        // goes back to wrap-content.
        compiler.binding.fab.performClick();
        assertEquals(View.INVISIBLE, compiler.binding.fab.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.binding.bannerContainer.getLayoutParams().height);
    }

    @Test
    public void j3_consoleEditsAreSavedAndTheMenuClearsCopiesPastesAndResets() {
        CompilerConsoleFragment console = console(playground("Ruby", -1));
        EditText input = console.binding.input;
        assertEquals("puts \"Hello, World!\"\n", input.getText().toString());

        // The cursor is put at 0, so both accessory keys insert at the start: the tab first, then
        // "{" after it, giving "\t{puts …".
        input.setSelection(0);
        console.binding.accessoryView.getChildAt(0).performClick(); // TAB
        console.binding.accessoryView.getChildAt(1).performClick(); // {
        assertTrue(input.getText().toString().startsWith("\t{puts"));
        // The edited code is checked in preferences only after a frame, so the save happens within
        // 300 ms, under the language name "Ruby" as the key.
        frame();
        assertEquals(input.getText().toString(), AppPrefs.getPreferences().getString("Ruby", null));

        console.onOptionsItemSelected(new RoboMenuItem(R.id.action_copy));
        // Copying non-empty code shows a toast and places the whole text on the clipboard.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        String copied = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(input.getText().toString(), copied);
        console.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear));
        assertEquals("", input.getText().toString());
        // After clearing, the same copy item shows a snackbar instead of a toast.
        console.onOptionsItemSelected(new RoboMenuItem(R.id.action_copy));
        assertEquals("Nothing to copy", AppTestSupport.snackbarText(console.requireActivity()));
        // Restores the default hello-world code, not the last saved text.
        console.onOptionsItemSelected(new RoboMenuItem(R.id.action_set_default));
        assertEquals("puts \"Hello, World!\"\n", input.getText().toString());
        // Paste brings back the clipboard text copied earlier, overwriting the default code.
        console.onOptionsItemSelected(new RoboMenuItem(R.id.action_paste));
        assertEquals(copied, input.getText().toString());

        // the saved code comes back when the playground opens again
        frame();
        assertEquals(copied, console(playground("Ruby", -1)).binding.input.getText().toString());
    }

    @Test
    public void j4_emptyCodeErrorsOtherLanguagesWebCodeAndOffline() throws Exception {
        AppPrefs.getPreferences().edit().putBoolean("input_always", false).apply();
        CompilerActivity activity = playground("Ruby", -1);
        CompilerConsoleFragment console = console(activity);
        // Whitespace-only code counts as empty: a snackbar appears and the pager stays on the code
        // page.
        console.binding.input.setText("  ");
        runButton(console).performClick();
        assertEquals("No code to run", AppTestSupport.snackbarText(activity));
        assertEquals(0, activity.binding.viewPager.getCurrentItem());

        // without the always-ask setting the code runs at once; a Ruby error is shown as the output
        console.binding.input.setText("puts 1 / 0");
        runButton(console).performClick();
        CompilerOutputFragment output = (CompilerOutputFragment) activity.pagerAdapter.getFragment(1);
        waitFor("the run", () -> !output.outputText.getText().toString().equals("Running…"));
        // Dividing an integer by zero raises ZeroDivisionError on the server, and that message
        // becomes the output text.
        assertTrue(output.outputText.getText().toString(), output.outputText.getText().toString().contains("ZeroDivisionError"));

        // web code is shown in the web view
        CompilerActivity html = playground("HTML", -1);
        // For HTML the default code is loaded straight into the web view as data, with no server
        // run.
        runButton(console(html)).performClick();
        frame();
        WebOutputFragment web = (WebOutputFragment) html.pagerAdapter.getFragment(1);
        assertEquals(console(html).binding.input.getText().toString(), shadowOf(web.webView).getLastLoadDataWithBaseURL().data);

        // offline nothing is sent
        shadowOf((android.net.ConnectivityManager) html.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        CompilerActivity offline = playground("Ruby", -1);
        runButton(console(offline)).performClick();
        // Without a connection the run stops at a snackbar and the pager stays on the code page.
        assertEquals("Please connect to the internet", AppTestSupport.snackbarText(offline));
        assertEquals(0, offline.binding.viewPager.getCurrentItem());
    }

    @Test
    public void j5_programCategoriesOpenTheirProgramsAndTheSearch() {
        // Language 11 has three program categories, with "Arrays" first; row 1 is "Basics".
        CourseLearnActivity activity = courseTab(2);
        ProgramCategoryFragment categories = fragment(activity.getSupportFragmentManager(), ProgramCategoryFragment.class);
        assertEquals(3, categories.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Arrays", categories.programs.get(0).getCategory());

        // A category row opens ProgramDetailActivity with the language id, language name and
        // category as extras.
        row(categories.binding.recyclerView, 1).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(ProgramDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("languageId", 0));
        assertEquals("Ruby", detail.getStringExtra("language"));
        assertEquals("Basics", detail.getStringExtra("category"));

        // The search button opens SearchProgramActivity for the same language id.
        categories.binding.button.performClick();
        Intent search = nextStarted(activity);
        assertEquals(SearchProgramActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(11, search.getIntExtra("languageId", 0));
    }

    /**
     * Opens the program screen of the "Basics" category for Ruby, the start point shared by j6 to
     * j9.
     */
    private static ProgramDetailActivity basics() {
        return open(ProgramDetailActivity.class, intent(ProgramDetailActivity.class)
                .putExtra("languageId", 11).putExtra("language", "Ruby").putExtra("category", "Basics"));
    }

    @Test
    public void j6_programsOfACategoryWithTheCategoryDropdown() {
        ProgramDetailActivity activity = basics();
        assertEquals("Basics", activity.binding.categoryTitle.getText().toString());
        // "Basics" holds two programs.
        assertEquals(2, fragment(activity.getSupportFragmentManager(), ProgramListFragment.class).programNames.size());

        // The dropdown list is laid out by row, and its row 2 switches the screen to "Strings",
        // whose list holds one program.
        row(activity.binding.categoriesList, 2).performClick(); // Strings
        frame();
        assertEquals("Strings", activity.binding.categoryTitle.getText().toString());
        assertEquals(java.util.List.of("Reverse a string"), fragment(activity.getSupportFragmentManager(), ProgramListFragment.class).programNames);

        // from a search result: the program alone, without search and dropdown
        ProgramDetailActivity one = open(ProgramDetailActivity.class, intent(ProgramDetailActivity.class).putExtra("languageId", 11)
                .putExtra("language", "Ruby").putExtra("category", "Basics").putExtra("program.name", "Hello World").putExtra("skip", true));
        assertEquals("Hello World", fragment(one.getSupportFragmentManager(), ProgramViewFragment.class).program.getName());
        assertEquals(View.INVISIBLE, one.binding.searchView.getVisibility());
    }

    @Test
    public void j7_programListFiltersByNameAndOpensAProgram() {
        ProgramDetailActivity activity = basics();
        ProgramListFragment list = fragment(activity.getSupportFragmentManager(), ProgramListFragment.class);
        // The names come in this order, so row indexes match positions in programNames.
        assertEquals(java.util.List.of("Hello World", "Sum of two numbers"), list.programNames);

        // The filter text travels as an EventBus event. "SUM" still matches "Sum of two numbers",
        // so the match ignores case and one of the two rows is left.
        EventBus.getDefault().post(new NameHolder("SUM"));
        frame();
        assertEquals(1, list.adapter.getItemCount());

        // Opening a program hides the list, adds one back-stack entry for the viewer and leaves
        // the loading view gone.
        row(list.binding.recyclerView, 0).performClick();
        frame();
        ProgramViewFragment view = fragment(activity.getSupportFragmentManager(), ProgramViewFragment.class);
        assertEquals("Sum of two numbers", view.programName);
        assertTrue(list.isHidden());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
    }

    /**
     * The row is found from the name's index in programNames. A missing name gives -1, which has
     * no view holder, so row fails with a NullPointerException.
     */
    private static ProgramViewFragment programView(ProgramDetailActivity activity, String name) {
        ProgramListFragment list = fragment(activity.getSupportFragmentManager(), ProgramListFragment.class);
        row(list.binding.recyclerView, list.programNames.indexOf(name)).performClick();
        frame();
        return fragment(activity.getSupportFragmentManager(), ProgramViewFragment.class);
    }

    @Test
    public void j8_programViewerShowsCodeAndOutputAndRunsInThePlayground() {
        ProgramDetailActivity activity = basics();
        ProgramViewFragment view = programView(activity, "Sum of two numbers");
        // The toolbar title, the code view and the web output all come from the chosen program,
        // whose output HTML contains "<pre>5</pre>".
        assertEquals("Sum of two numbers", ((TextView) view.binding.toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("a = gets.to_i\nb = gets.to_i\nputs a + b", view.binding.codeView.getText().toString());
        assertTrue(shadowOf(view.binding.webViewOutput).getLastLoadDataWithBaseURL().data.contains("<pre>5</pre>"));
        assertEquals(View.VISIBLE, view.binding.btnRun.getVisibility());

        // Running from the viewer starts the playground with the language and the program id, 1102
        // here, so it opens with that program's code.
        view.binding.btnRun.performClick();
        Intent run = nextStarted(activity);
        assertEquals(CompilerActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("Ruby", run.getStringExtra("language"));
        assertEquals(1102, run.getIntExtra("program.id", -1));

        // The toolbar's navigation button pops the viewer and empties the back stack.
        navigationButton(view.binding.toolbar).performClick();
        frame();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void j9_shareSendsTheProgramAndAsksForARatingAfterwards() {
        ProgramDetailActivity activity = basics();
        ProgramViewFragment view = programView(activity, "Hello World");
        // Sharing starts a chooser for a result. The SEND intent inside it carries the program's
        // code followed by a blank line.
        view.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("puts \"Hello, World!\"\n\n"));

        // A successful result for request code 201 opens RatingActivity.
        view.onActivityResult(201, android.app.Activity.RESULT_OK, null);
        assertEquals(RatingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void j10_searchFindsCategoriesAndPrograms() {
        // A program of another language, in a category that the text also begins, stays out.
        ModelProgram other = new ModelProgram();
        // Id 9001 with language id 3; insertOrUpdate replaces any earlier record with that id.
        other.realmSet$id(9001);
        other.realmSet$language_id(3);
        other.realmSet$category("Strings");
        other.realmSet$name("Python strings");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(other));
        realm.close();
        SearchProgramActivity activity = open(SearchProgramActivity.class, intent(SearchProgramActivity.class).putExtra("languageId", 11).putExtra("language", "Ruby"));
        // The search runs as the text changes, so the message and both lists can be checked at
        // once without a frame.
        activity.binding.searchBar.searchInput.setText("str");
        assertEquals("Results for \"str\"", activity.binding.messageText.getText().toString());
        // "str" starts the category "Strings" and "Reverse a string" contains it. The language-3
        // program and its matching category are left out, which leaves one row in each list.
        assertEquals(1, activity.binding.categoryList.getAdapter().getItemCount());
        assertEquals(1, activity.binding.nameList.getAdapter().getItemCount());

        // A program result opens the detail screen with that program's name and category plus
        // "skip", so the program shows alone.
        row(activity.binding.nameList, 0).performClick();
        Intent program = nextStarted(activity);
        assertEquals("Reverse a string", program.getStringExtra("program.name"));
        assertEquals("Strings", program.getStringExtra("category"));
        assertTrue(program.getBooleanExtra("skip", false));
        // A category result opens the same screen without "skip", giving the full category list.
        row(activity.binding.categoryList, 0).performClick();
        Intent category = nextStarted(activity);
        assertEquals("Strings", category.getStringExtra("category"));
        assertTrue(!category.hasExtra("skip"));

        // No matches gives a "No result found" message and hides the results header.
        activity.binding.searchBar.searchInput.setText("zzz");
        assertEquals("No result found for \"zzz\"", activity.binding.messageText.getText().toString());
        assertEquals(View.GONE, activity.binding.header.getRoot().getVisibility());
        activity.binding.searchBar.clearButton.performClick();
        assertEquals("", activity.binding.searchBar.searchInput.getText().toString());
        // The back button finishes the search screen.
        activity.binding.searchBar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void j11_referenceScreenHostsAPageOrAListAndCloses() {
        // With "isDetail" true and a file name, the screen shows the title and a detail fragment.
        // Its close button finishes the activity.
        ReferenceActivity page = open(ReferenceActivity.class, intent(ReferenceActivity.class).putExtra("title", "Output")
                .putExtra("language", "Ruby").putExtra("filename", "output.html").putExtra("isDetail", true));
        assertEquals("Output", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        fragment(page.getSupportFragmentManager(), ReferenceDetailFragment.class);
        page.findViewById(R.id.ivClose).performClick();
        assertTrue(page.isFinishing());

        // With "isDetail" false the screen hosts the list fragment. Opened with the title "Ruby
        // Reference" and no file name, it shows the "Reference not available" snackbar.
        ReferenceActivity list = open(ReferenceActivity.class, intent(ReferenceActivity.class).putExtra("title", "Ruby Reference")
                .putExtra("language", "Ruby").putExtra("isDetail", false));
        fragment(list.getSupportFragmentManager(), ReferenceListFragment.class);
        assertEquals("Reference not available", AppTestSupport.snackbarText(list));
    }

    @Test
    public void j12_referenceIndexOpensPagesAndSubLists() {
        // The reference tab lists two top-level entries: a page and a sub-list.
        CourseLearnActivity activity = courseTab(3);
        ReferenceListFragment index = fragment(activity.getSupportFragmentManager(), ReferenceListFragment.class);
        ListView rows = index.listView;
        assertEquals(2, rows.getAdapter().getCount());

        // Row 0 is a page: it opens ReferenceActivity in detail mode for "output.html".
        rows.performItemClick(null, 0, 0);
        Intent page = nextStarted(activity);
        assertEquals(ReferenceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("output.html", page.getStringExtra("filename"));
        assertTrue(page.getBooleanExtra("isDetail", false));

        // Row 1 is a sub-list: its intent carries the title "Strings" and, opened as a screen,
        // shows one row leading to "string_methods.html".
        rows.performItemClick(null, 1, 1);
        Intent sub = nextStarted(activity);
        assertEquals("Strings", sub.getStringExtra("title"));
        ReferenceActivity subScreen = open(ReferenceActivity.class, sub);
        ListView subRows = fragment(subScreen.getSupportFragmentManager(), ReferenceListFragment.class).listView;
        assertEquals(1, subRows.getAdapter().getCount());
        subRows.performItemClick(null, 0, 0);
        assertEquals("string_methods.html", nextStarted(subScreen).getStringExtra("filename"));
    }

    @Test
    public void j13_referencePageLoadsTheUnpackedFile() {
        ReferenceActivity page = open(ReferenceActivity.class, intent(ReferenceActivity.class).putExtra("title", "Output")
                .putExtra("language", "Ruby").putExtra("filename", "output.html").putExtra("isDetail", true));
        ReferenceDetailFragment detail = fragment(page.getSupportFragmentManager(), ReferenceDetailFragment.class);
        // The page is served from the files unpacked by the download in the set-up, loaded as a
        // file URL built from that file's absolute path.
        File file = new File(page.getFilesDir(), "Ruby/output.html");
        assertTrue(file.exists());
        assertEquals("file://" + file.getAbsolutePath(), shadowOf(detail.webView).getLastLoadedUrl());
        // Opening a page also records an "OpenReference" analytics event.
        assertNotNull(lastEvent("OpenReference"));
    }

    /**
     * Scans the whole list instead of stopping at the first match, so the latest event of that
     * name is returned; it returns null when none was recorded.
     */
    private static Analytics.Event lastEvent(String name) {
        Analytics.Event found = null;
        for (Analytics.Event event : Analytics.getInstance().getEvents()) {
            if (event.name.equals(name)) found = event;
        }
        return found;
    }
}
