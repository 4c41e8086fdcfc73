/*
 * Helpers shared by the settings pages. column appends a vertical LinearLayout to a page's root.
 * add appends one switch row to that column and binds it to a boolean preference in AppPrefs.
 */
package fragments;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.common.AppPrefs;

/** A settings row: a switch showing a boolean preference and saving it when toggled. */
final class PreferenceSwitch {

    private PreferenceSwitch() {
    }

    static LinearLayout column(ViewGroup root) {
        LinearLayout column = new LinearLayout(root.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    static SwitchCompat add(LinearLayout column, int titleRes, String key, boolean defaultValue) {
        SwitchCompat row = new SwitchCompat(column.getContext());
        // 16 dp in pixels, the same padding the other settings rows use.
        int padding = (int) (16 * column.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(titleRes);
        // Set before the listener is attached, so showing the stored value does not write it back.
        row.setChecked(AppPrefs.getPreferences().getBoolean(key, defaultValue));
        row.setOnCheckedChangeListener((button, checked) ->
                AppPrefs.getPreferences().edit().putBoolean(key, checked).apply());
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
