/*
 * Runs a program on the server and shows what came back in a scrollable, selectable monospace
 * text. runProgram builds the run request, shows a running message, and hands the reply to show.
 * show keeps the latest text in output, so a view created later by onCreateView starts with it,
 * and writes it straight into outputText while the view exists. Both callbacks check isAdded
 * before using resources, because the reply can arrive after the fragment has left its activity.
 */
package course.compiler;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.compiler.ModelRunRequest;
import com.torlania.java.models.compiler.ModelRunResponse;

import app.languages.LanguageDefaults;
import app.network.ApiCall;
import app.network.ApiCallback;
import retrofit2.Response;
import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Output tab of the playground for languages that are not shown in a web view: the code and its
 * input go to the server's run call, and what the run printed (or why it could not run) is shown.
 */
public class CompilerOutputFragment extends Fragment {

  public TextView outputText;
  private CharSequence output = "";

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_playground_output, container, false);
    ScrollView scrollView = new ScrollView(inflater.getContext());
    outputText = new TextView(inflater.getContext());
    outputText.setTypeface(Typeface.MONOSPACE);
    // 16 dp turned into pixels: at a density of 2.0 the padding is 32 px on every side.
    int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
    outputText.setPadding(padding, padding, padding, padding);
    outputText.setTextIsSelectable(true);
    // Restores the last shown text when the view is created again, for example after the pager
    // rebuilt this tab.
    outputText.setText(output);
    scrollView.addView(outputText);
    root.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so that show only stores the text while there is no view, rather than writing into a
    // detached TextView.
    outputText = null;
  }

  public void runProgram(String language, String code, String stdin) {
    LanguageModel model = new LanguageDefaults(language).languageModel;
    // With no model for the language, the request carries the language name as given and no
    // version. Otherwise it carries the model's server name and version.
    ModelRunRequest request = model == null
        ? new ModelRunRequest(language, null, code, stdin)
        : new ModelRunRequest(model.getServerLang(), model.getVersion(), code, stdin);
    show(getString(R.string.running_code));
    PhApplication.instance.getApiRepository().runCode(request).enqueue(new ApiCallback<ModelRunResponse>() {
      @Override
      public void onResponse(@NonNull ApiCall<ModelRunResponse> call, @NonNull Response<ModelRunResponse> response) {
        // getString needs an attached fragment, so a reply that arrives after detach is dropped.
        if (!isAdded()) return;
        ModelRunResponse body = response.body();
        if (body == null) {
          show(getString(R.string.msg_error));
        } else if (!"SUCCESS".equals(body.getMessage())) {
          show(body.getReason());
        } else {
          // Standard output followed by error output, with each null treated as empty. If both are
          // empty, the no-output message is shown instead.
          String text = (body.getOutput() == null ? "" : body.getOutput()) + (body.getError() == null ? "" : body.getError());
          show(text.isEmpty() ? getString(R.string.no_output) : text);
        }
      }

      @Override
      public void onFailure(@NonNull ApiCall<ModelRunResponse> call, @NonNull Throwable t) {
        if (isAdded()) show(getString(R.string.connect_to_internet));
      }
    });
  }

  private void show(CharSequence text) {
    output = text;
    if (outputText != null) {
      outputText.setText(text);
    }
  }
}
