/*
 * Starts the app once as a device launcher would and reports what the user would see. It starts
 * `StubServer` on a free port and points the app's base URL at it through a system property. Then
 * it builds `OnBoardingActivity` from a launcher intent and lets queued and delayed work run
 * through `settle()`. Finally it prints the visible texts, shown dialogs, latest toast and next
 * started activity, and writes a PNG of the screen with dialogs drawn on top. The server and the
 * property are removed in a `finally` block, even when a step fails.
 */
package com.torlania.java;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.torlania.java.modules.onboarding.OnBoardingActivity;

import server.StubServer;

/**
 * The README's start: runs the backend stand-in in-process on a free port (the app's base URL set
 * to it), starts the launcher activity the way Android starts it, prints the visible screen and
 * saves target/screen.png.
 * <p>
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PhApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; `baseUrl()` then reports the one actually
        // bound.
        StubServer server = StubServer.start(0);
        // Set before the activity is built, so any code that reads `app.base_url` during startup
        // already sees this server.
        System.setProperty("app.base_url", server.baseUrl());
        try {
            Intent intent = createIntent();
            System.out.println("Server: " + server.baseUrl());
            System.out.println("Intent: " + intent);

            // `setup()` drives the activity through create, start, resume and visible, as a launch
            // would.
            Activity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
            settle();

            System.out.println(describeScreen(activity));
            File png = new File("target/screen.png");
            saveScreenshot(activity, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Clearing the property keeps later tests in the same JVM from being sent to a server
            // that is gone.
            StubServer.stop();
            System.clearProperty("app.base_url");
        }
    }

    /** The launcher as the home screen starts it. */
    public static Intent createIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Lets network answers arrive and the main thread run them, then the screen's delayed work (fades, timers). */
    public static void settle() throws InterruptedException {
        // 40 rounds with a 50 ms real sleep give about 2 s of wall time. Replies from the server's
        // threads can arrive in that time and get posted, and each `idle()` runs whatever reached
        // the main looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Moves Robolectric's clock 4 s ahead, so delayed tasks such as fades and timers fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        // Runs anything those delayed tasks posted for immediate execution.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the shown views of the screen and of each shown dialog, a toast, and the screen it opened next. */
    public static String describeScreen(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Marks an activity that already called `finish()`, for example after handing off to
        // another screen.
        out.append("Screen: ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        appendTexts(activity.getWindow().getDecorView(), out, "  ");
        for (Dialog dialog : shownDialogs()) {
            out.append("Dialog:\n");
            appendTexts(dialog.getWindow().getDecorView(), out, "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // `peek` leaves the intent queued, so describing the screen does not consume it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            out.append("Opened next: ").append(next.getComponent() != null ? next.getComponent().getClassName() : next.toString())
                    .append(next.getExtras() != null ? " " + next.getExtras() : "").append('\n');
        }
        return out.toString();
    }

    /**
     * Keeps only the dialogs from Robolectric's shown-dialog list whose `isShowing()` is still
     * true. Both the text dump and the screenshot use this list.
     */
    static List<Dialog> shownDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static void appendTexts(View view, StringBuilder out, String indent) {
        // `isShown()` is false when this view or any ancestor is not visible, so whole hidden
        // subtrees are skipped. Their children are never visited.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank or whitespace-only texts are dropped. Newlines are turned into spaces so each
            // view prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(indent).append('[').append(view.getClass().getSimpleName()).append("] ")
                        .append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        // Recurses depth-first into children with the same indent, so output order follows layout
        // order, not nesting.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(group.getChildAt(i), out, indent);
            }
        }
    }

    /** The screen drawn into a PNG, with each shown dialog drawn over it, centred, on a dimmed screen. */
    public static void saveScreenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Clamped to 1 because `Bitmap.createBitmap` rejects a zero width or height, which an
        // unlaid-out window would give.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so transparent parts of the window do not come out as transparent
        // pixels in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : shownDialogs()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Fills the whole canvas with black at alpha `0x99` (about 60%) to dim everything
            // under the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 720 px wide screen and a 600 px dialog give a
            // left offset of (720-600)/2 = 60. A dialog wider than the screen is clamped to 0
            // rather than a negative offset.
            int left = Math.max((width - dialogRoot.getWidth()) / 2, 0);
            int top = Math.max((height - dialogRoot.getHeight()) / 2, 0);
            // `save`/`restore` undo the translation, so each following dialog is placed from the
            // canvas origin again.
            canvas.save();
            canvas.translate(left, top);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        // Creates `target/` if it does not exist yet. Otherwise opening the stream would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
