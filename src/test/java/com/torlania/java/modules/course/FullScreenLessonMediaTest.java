/*
 * Robolectric tests for the two full-screen media screens. The video screen is built from an
 * intent carrying a video address and a title. The test then calls a fresh PlayerStateListener's
 * visibility callback directly, checking that the top bar hides on GONE and the open-in-YouTube
 * button shows again on VISIBLE. Its close button must finish the activity with RESULT_OK. The
 * image screen is started with an empty image URL and isGif false, and must finish when its close
 * view is tapped.
 */
package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.course.ui.PlayerStateListener;

@RunWith(RobolectricTestRunner.class)
public class FullScreenLessonMediaTest {

    @Test
    public void d12_videoScreenShowsYoutubeButtonWithControllerAndReturnsOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoContentActivity.class)
                .putExtra("youtubeUriKey", "https://example.invalid/watch").putExtra("currTitle", "Methods");
        FullScreenVideoContentActivity activity = Robolectric.buildActivity(FullScreenVideoContentActivity.class, intent).setup().get();
        assertEquals("Methods", activity.binding.tvTitle.getText().toString());
        // Each listener is built on the activity itself, so the calls reach the activity's own
        // binding without a running player.
        new PlayerStateListener(activity).onVisibilityChange(View.GONE);
        assertEquals(View.GONE, activity.binding.topBar.getVisibility());
        new PlayerStateListener(activity).onVisibilityChange(View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.youtubeButton.getVisibility());
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void d13_imageScreenClosesOnClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("imageUrl", "").putExtra("isGif", false);
        FullScreenViewActivity activity = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        activity.binding.ivClose.performClick();
        assertTrue(activity.isFinishing());
    }
}
