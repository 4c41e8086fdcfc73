/*
 * Shared checkbox listener that saves the checked state under the "input_always" key in
 * LocalSettings whenever the box is toggled.
 */
package course.compiler;

import android.widget.CompoundButton;

import app.settings.LocalSettings;

public final class AlwaysInputListener implements CompoundButton.OnCheckedChangeListener {
  public static final AlwaysInputListener instance = new AlwaysInputListener();

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    LocalSettings.putBoolean("input_always", isChecked);
  }
}
