/*
 * Reacts to the day/night switch on the course screen. It stores the chosen mode and applies it as
 * the app-wide default night mode. It then logs the current UI mode and reports the choice to
 * analytics, both as an event and as a user property. Finally it schedules the activity's
 * recreation half a second later through CourseNavigationRunnable.
 */
package app.course.ui;

import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.torlania.java.modules.course.CourseLearnActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;
import app.common.AppPrefs;

public final class NightModeListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseLearnActivity activity;

    public NightModeListener(CourseLearnActivity courseLearnActivity) {
        this.activity = courseLearnActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CourseLearnActivity courseLearnActivity = this.activity;
        int i = CourseLearnActivity.DEFAULT_INDEX;
        Objects.requireNonNull(courseLearnActivity);
        // Any toggle, on or off, marks the night mode tutorial as visited.
        AppPrefs.setVisitedNightModeTutorial(true);
        if (z) {
            // In AppCompatDelegate, 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO. The string saved
            // alongside records the same choice in preferences.
            AppCompatDelegate.setDefaultNightMode(2);
            AppPrefs.setDayNightMode("night");
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
            AppPrefs.setDayNightMode("day");
        }
        // 48 is Configuration.UI_MODE_NIGHT_MASK, 16 is UI_MODE_NIGHT_NO and 32 is
        // UI_MODE_NIGHT_YES. A masked value of 0 means undefined. The result here only chooses a
        // log message.
        int i2 = courseLearnActivity.getResources().getConfiguration().uiMode & 48;
        if (i2 != 0) {
            if (i2 == 16) {
                Log.d(courseLearnActivity.className, "Night mode is not active, we're in day time");
            } else if (i2 == 32) {
                Log.d(courseLearnActivity.className, "Night mode is active, we're at night!");
            }
        } else {
            Log.d(courseLearnActivity.className, "We don't know what mode we're in, assume notnight");
        }
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        // A JSONException is only printed. The objects are still sent, possibly without that key.
        try {
            jSONObject.put("Status", z ? "Enable" : "Disable");
            jSONObject2.put("NightMode", z ? "TRUE" : "FALSE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.setUserProperties(jSONObject2);
        Analytics.logEvent("NightMode", jSONObject);
        // Recreate the activity so the new theme is applied
        new Handler().postDelayed(new CourseNavigationRunnable(courseLearnActivity, 3), 500);
    }
}
