/*
 * Code editor tab of the compiler screen: it loads starting code, offers editor actions in the
 * options menu, and runs the code by handing it to the output tab of its host. Starting code comes
 * from a stored program in Realm when a program id is passed. Otherwise it comes from text saved
 * in preferences under the language name, or from the language's example. Running goes through
 * runCode, then either the stdin dialog, whose Run button uses RunInputClickListener, or straight
 * to sendToOutput. The host may be CompilerActivity or a parent CompilerFragment.
 */
package course.compiler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics.Analytics;
import app.billing.internal.EventParams;
import app.certificate.QuizDialogListener;
import app.certificate.RealmQueryUtils;
import app.callbacks2.TaskDispatcher;
import app.common.AppPrefs;
import app.common.DialogUtils;
import app.course.ui.RealmQueryUtil;
import app.databinding.FragmentPlaygroundConsoleBinding;
import app.languages.LanguageDefaults;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.compiler.CompilerActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CompilerConsoleFragment extends Fragment
  implements AccessoryView.OnKeyInputListener, View.OnClickListener {

  /**
   * -1 marks that no program id was passed; onViewCreated and runCode branch on it to decide
   * whether a stored program supplies the code and stdin.
   */
  private static final int DEFAULT_ID = -1;
  /*list of languages which support on runtime output*/
  public final String[] webLanguages = {"Html", "HTML", "CSS", "JavaScript"};
  public String language;
  public FragmentPlaygroundConsoleBinding binding;
  /**
   * Detached copy of the stored program, set only when programId is not DEFAULT_ID, and null if no
   * row matched.
   */
  public ModelProgram program;
  public int programId;
  /**
   * Created in onViewCreated from language, so it is null before the view exists.
   */
  public LanguageDefaults defaults;

  /*for running program*/
  @Override
  public void onClick(View v) {
    // The saved "input_always" flag, defaulting to true, decides whether the stdin dialog is shown
    // before running.
    runCode(Objects.requireNonNull(binding.input.getText()).toString(), AppPrefs.getPreferences().getBoolean("input_always", true));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
    setHasOptionsMenu(true);
    if (getArguments() != null) {
      language = getArguments().getString("language");
      // A missing id falls back to DEFAULT_ID, the same as having no arguments at all.
      programId = getArguments().getInt("program.id", DEFAULT_ID);
    }
  }

  /*menu for controlling codes*/
  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    // Clearing first drops items already in the menu, so only this fragment's actions show.
    menu.clear();
    inflater.inflate(R.menu.menu_playground_console, menu);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    /*inflate the layout[fragment_playground_console]*/
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playground_console, container, false);
    // Passes this fragment as the layout's listener variable before the bindings are executed.
    binding.setListener(this);
    /*apply the bindings immediately*/
    binding.executePendingBindings();
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    if (item.getItemId() == R.id.action_input) {

      // The run action always passes true, so it shows the stdin dialog whatever the saved flag
      // says.
      runCode(Objects.requireNonNull(binding.input.getText()).toString(), true);
    } else if (item.getItemId() == R.id.action_set_default) {

      LanguageModel model = (LanguageModel) defaults.languageModel;
      // Resets the editor to the language example, or empties it when there is no model.
      binding.input.setText(model != null ? model.getExample() : "");
    } else if (item.getItemId() == R.id.action_clear) {

      binding.input.setText("");
    } else if (item.getItemId() == R.id.action_copy) {

      // Copy only acts on non-empty text; empty text shows a "Nothing to copy" snackbar instead,
      // and a missing clipboard service copies nothing and shows no toast.
      if (!Objects.requireNonNull(binding.input.getText())
        .toString()
        .equals("")) {
        Context context = requireActivity();
        String copyToClipboardText = binding.input.getText()
          .toString();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Program", copyToClipboardText);
        if (clipboard != null) {
          clipboard.setPrimaryClip(clip);
          Toast.makeText(context, "Copied", Toast.LENGTH_LONG)
            .show();
        }
      }
      else {
        Activity activity = getActivity();
        if (activity != null) {
          // The snackbar is styled by hand: white text on the gray-blue background color.
          Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Nothing to copy", Snackbar.LENGTH_LONG);
          ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
          snackbar.getView().setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
          snackbar.show();
        }
      }
    } else if (item.getItemId() == R.id.action_paste) {

      ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
      // Each step is null-checked, so an empty clipboard or a non-text first item leaves pasteText
      // null and the editor unchanged.
      ClipData clipData = clipboard != null ? clipboard.getPrimaryClip() : null;
      ClipData.Item item1 = clipData != null ? clipData.getItemAt(0) : null;
      String pasteText = item1 != null && item1.getText() != null ? item1.getText().toString() : null;

      if (pasteText != null) {
        ClipboardManager activityClipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData activityClipData = activityClipboard != null ? activityClipboard.getPrimaryClip() : null;
        ClipData.Item item2 = activityClipData != null ? activityClipData.getItemAt(0) : null;
        binding.input.setText(item2 != null && item2.getText() != null ? item2.getText().toString() : null);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.accessoryView.setInterface(this);
    binding.input.setLanguage(language);
    defaults = new LanguageDefaults(language);

    if (programId != DEFAULT_ID) {

      // Realm is opened with the default configuration only for this lookup and closed again
      // below.
      io.realm.RealmConfiguration realmConfiguration = io.realm.Realm.getDefaultConfiguration();
      io.realm.Realm realm = io.realm.Realm.getInstance(realmConfiguration);

      ModelProgram programRealmQueryResult = (ModelProgram) RealmQueryUtils.queryByIntField(programId, RealmQueryUtil.createQuery(realm, realm, ModelProgram.class), "");
      if (programRealmQueryResult != null) {
        // copyFromRealm returns an unmanaged copy that stays readable after realm.close() below,
        // which the managed query result would not.
        this.program = realm.copyFromRealm(programRealmQueryResult);
      } else {
        this.program = null;
      }
      realm.close();

      // A program that is not found leaves the editor empty.
      binding.input.setText(program != null ? program.getProgram() : "");
    }
    else {
      // A null or empty saved value falls back to the example, or to "" when there is no model.
      String temp = AppPrefs.getPreferences().getString(language, null);
      String code = "";
      if (TextUtils.isEmpty(temp)) {
        LanguageModel model = (LanguageModel) defaults.languageModel;
        if (model != null) {
          code = model.getExample();
        }
      }
      else {
        code = AppPrefs.getPreferences().getString(language, null);
      }
      binding.input.setText(code);
    }

    binding.input.setOnTextChangedListener(new TaskDispatcher(this));

    /*hide the soft keyboard if it is open*/
    Activity activity = requireActivity();
    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // hideSoftInputFromWindow needs a window token, so it is called only when some view has focus.
    if (inputMethodManager != null && inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
      inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
  }

  /**
   * Logs a RunCode event, then finds the host: CompilerActivity first, otherwise a parent
   * CompilerFragment; with neither, only the event is logged. Page 1 of the host pager is
   * selected, and the code goes to WebOutputFragment.showOutput for web languages or to
   * CompilerOutputFragment.runProgram otherwise. The language argument only chooses the branch,
   * while runProgram gets the host's language field. If page 1 holds the other fragment type, the
   * pager still switches but nothing runs.
   */
  public final void sendToOutput(String language, String programCode, String input) {
    getContext();
    Analytics.logEvent("RunCode", EventParams.forLanguage(language));
    if (getActivity() instanceof CompilerActivity) {

      CompilerActivity activity = (CompilerActivity) getActivity();

      /*web languages are shown in the web output tab*/
      if (Arrays.asList(webLanguages)
        .contains(language)) {

        activity.binding.viewPager.setCurrentItem(1);
        Fragment fragment = activity.pagerAdapter.getFragment(1);
        if (fragment instanceof WebOutputFragment) {
          ((WebOutputFragment) fragment).showOutput(programCode);
        }
      }
      else {

        activity.binding.viewPager.setCurrentItem(1);
        Fragment fragment = activity.pagerAdapter.getFragment(1);
        if (fragment instanceof CompilerOutputFragment) {
          ((CompilerOutputFragment) fragment).runProgram(activity.language, programCode, input);
        }
      }
    }
    else if (getParentFragment() instanceof CompilerFragment) {
      CompilerFragment parentFragment = (CompilerFragment) getParentFragment();

      /*web languages are shown in the web output tab*/
      if (Arrays.asList(webLanguages)
        .contains(language)) {

        parentFragment.binding.viewPager.setCurrentItem(1);
        Fragment fragment = parentFragment.pagerAdapter.getFragment(1);
        if (fragment instanceof WebOutputFragment) {
          ((WebOutputFragment) fragment).showOutput(programCode);
        }
      }
      else {
        parentFragment.binding.viewPager.setCurrentItem(1);
        Fragment fragment = parentFragment.pagerAdapter.getFragment(1);
        if (fragment instanceof CompilerOutputFragment) {
          ((CompilerOutputFragment) fragment).runProgram(parentFragment.language, programCode, input);
        }
      }
    }
  }

  /**
   * Hides the keyboard and rejects code that is empty after trimming. It always builds the stdin
   * dialog, prefilled with the stored program's input when a program id is set, but shows it only
   * when always is true; the dialog's Run button then sends through RunInputClickListener. When
   * always is false, the code goes straight to sendToOutput if the network is available. The stdin
   * is the text of the dialog field that was never shown: the stored program's input, or "" when
   * no program id is set.
   */
  public final void runCode(String code, boolean always) {
    DialogUtils.hideKeyboard(requireActivity());

    if (code.trim()
      .equals("")) {
      DialogUtils.showMessage(getActivity(), "No code to run");
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.StyleAlertDialogTheme);
    View view = requireActivity().getLayoutInflater()
      .inflate(R.layout.dialog_input, binding.container, false);

    EditText input = view.findViewById(R.id.input);
    CheckBox checkBox = view.findViewById(R.id.cbInput);

    if (programId != DEFAULT_ID) {
      input.setText(program != null ? program.getInput() : "");
    }
    // The checkbox starts from the saved flag and writes each change back through the shared
    // AlwaysInputListener.
    checkBox.setChecked(AppPrefs.getPreferences().getBoolean("input_always", true));
    checkBox.setOnCheckedChangeListener(AlwaysInputListener.instance);

    builder.setView(view);
    builder.setPositiveButton(getString(R.string.run), new RunInputClickListener(this, input));
    builder.setNegativeButton(getString(R.string.cancel), new QuizDialogListener(this));

    if (always) {
      builder.show();
    }
    else {
      if (DialogUtils.isNetworkAvailable(getContext())) {
        sendToOutput(language, Objects.requireNonNull(binding.input.getText()).toString(), input.getText()
          .toString());
      }
      else {
        DialogUtils.showMessage(getActivity(), getString(R.string.connect_to_internet));
      }
    }
  }
}
