/*
 * Abstract frame layout that acts as its own click listener and drops clicks arriving within a
 * second of the last accepted one; subclasses set themselves up in init.
 */
package ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class ThrottledClickFrame extends FrameLayout implements View.OnClickListener {

    public long lastClickTime = 0L;
    public boolean busy = false;
    public String language;
    public boolean isPreview;

    public ThrottledClickFrame(@NonNull Context context) {
        super(context);
        // init runs inside this constructor, before field initializers declared in a subclass have
        // been applied.
        init();
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    // Ignores clicks that come within a second of the previous one.
    @Override
    public void onClick(View v) {
        // lastClickTime moves only on accepted clicks: with a click accepted at 5000 ms, a tap at
        // 5600 is dropped and one at 6100 goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(final long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public abstract void init();

    public interface ClickListener {
        void applyEnabled(boolean enabled);
    }
}
