/*
 * Run button handler for the console's stdin dialog: it hides the keyboard and, when the network
 * is available, sends the editor's current code and the dialog field's text to sendToOutput;
 * otherwise it shows the connect-to-internet message.
 */
package course.compiler;

import android.content.DialogInterface;
import android.widget.EditText;

import app.common.DialogUtils;

import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public final class RunInputClickListener implements DialogInterface.OnClickListener {

  public final CompilerConsoleFragment owner;
  /**
   * The dialog's own stdin field, read only when the button is pressed.
   */
  public final EditText input;

  public RunInputClickListener(CompilerConsoleFragment owner, EditText input) {
    this.owner = owner;
    this.input = input;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    CompilerConsoleFragment fragment = owner;
    EditText input = this.input;

    DialogUtils.hideKeyboard(fragment.requireActivity());

    if (DialogUtils.isNetworkAvailable(fragment.getContext())) {
      fragment.sendToOutput(fragment.language, Objects.requireNonNull(fragment.binding.input.getText()).toString(), input.getText().toString());
    }
    else {
      DialogUtils.showMessage(fragment.getActivity(), fragment.getString(R.string.connect_to_internet));
    }
  }
}
