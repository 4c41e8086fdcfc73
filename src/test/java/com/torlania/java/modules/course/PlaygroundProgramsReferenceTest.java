package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.modules.course.compiler.CompilerActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.common.AppPrefs;
import app.common.FileUtils;
import course.compiler.CompilerConsoleFragment;
import course.compiler.CompilerOutputFragment;
import course.compiler.WebOutputFragment;
import io.realm.Realm;

/** Jobs J1-J13: the playground, programs and reference of language 11, downloaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhApplication.class)
public class PlaygroundProgramsReferenceTest {

    @Before
    public void downloadLanguage11() throws Exception {
        FileUtils.instance = null; // it holds the files folder of the application it was made with
        AppTestSupport.startServer();
        AppTestSupport.storeCatalogue();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LanguageDataDownloadService.class);
        intent.putIntegerArrayListExtra("language", new ArrayList<>(Collections.singletonList(11)));
        ArrayList<ModelReference> references = new ArrayList<>();
        references.add(new ModelReference("files/reference/ruby.zip", true, 11, "Ruby"));
        intent.putExtra("courses.ref", references);
        LanguageDataDownloadService.enqueueWork(app, intent);
        Robolectric.buildService(LanguageDataDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        File index = new File(app.getFilesDir(), "Ruby/index.json");
        waitFor("the reference", index::exists);
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    private static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static CompilerActivity playground(String language, int programId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompilerActivity.class).putExtra("language", language);
        if (programId != -1) intent.putExtra("program.id", programId);
        CompilerActivity activity = Robolectric.buildActivity(CompilerActivity.class, intent).setup().get();
        frame();
        return activity;
    }

    private static CompilerConsoleFragment console(CompilerActivity activity) {
        return (CompilerConsoleFragment) activity.pagerAdapter.getFragment(0);
    }

    @Test
    public void j2_playgroundScreenOpensAProgramWithTheOutputTabOfItsLanguage() {
        CompilerActivity ruby = playground("Ruby", 1102);
        assertEquals(2, ruby.pagerAdapter.getCount());
        assertEquals("a = gets.to_i\nb = gets.to_i\nputs a + b", console(ruby).binding.input.getText().toString());
        assertTrue(ruby.pagerAdapter.getFragment(1) instanceof CompilerOutputFragment);
        assertTrue(playground("HTML", -1).pagerAdapter.getFragment(1) instanceof WebOutputFragment);

        ruby.onSupportNavigateUp();
        assertTrue(ruby.isFinishing());
    }

    @Test
    public void j4_runSendsTheCodeAndInputToTheServerAndShowsWhatItPrinted() throws Exception {
        CompilerActivity activity = playground("Ruby", 1102);
        console(activity).onClick(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2\n3", ((EditText) dialog.findViewById(ruby.learnruby.learn.coding.programming.development.web.website.R.id.input)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();

        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        CompilerOutputFragment output = (CompilerOutputFragment) activity.pagerAdapter.getFragment(1);
        long t0 = System.currentTimeMillis();
        waitFor("the run", () -> !output.outputText.getText().toString().equals("Running…"));
        System.out.println("DBG run " + (System.currentTimeMillis() - t0) + " " + output.outputText.getText());
        assertEquals("5\n", output.outputText.getText().toString());
    }
}
