/*
 * Shows playground code as a page in a WebView that has JavaScript enabled. showOutput wraps the
 * code according to the host's language (through toPage and hostLanguage) and loads it. If it is
 * called before the view exists, it keeps the code in pendingCode, and onCreateView loads it once
 * the WebView is made. hostLanguage reads the language from a CompilerActivity host, or else from
 * a CompilerFragment parent.
 */
package course.compiler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlania.java.modules.course.compiler.CompilerActivity;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Output tab of the playground for web languages: the code runs in a WebView. HTML is shown as
 * it is; CSS is applied to an empty page and JavaScript runs inside one.
 */
public class WebOutputFragment extends Fragment {

  public WebView webView;
  private String pendingCode;

  @SuppressLint("SetJavaScriptEnabled")
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_playground_web_output, container, false);
    webView = new WebView(inflater.getContext());
    webView.getSettings().setJavaScriptEnabled(true);
    root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Code that was sent while there was no view is loaded now.
    if (pendingCode != null) {
      showOutput(pendingCode);
    }
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    webView = null;
  }

  public void showOutput(String code) {
    if (webView == null) {
      pendingCode = code;
      return;
    }
    pendingCode = null;
    // Null base URL and null history URL; the page is loaded as UTF-8 HTML.
    webView.loadDataWithBaseURL(null, toPage(code), "text/html", "UTF-8", null);
  }

  private String toPage(String code) {
    String language = hostLanguage();
    if ("CSS".equals(language)) {
      return "<html><head><style>" + code + "</style></head><body></body></html>";
    }
    if ("JavaScript".equals(language)) {
      return "<html><body><script>" + code + "</script></body></html>";
    }
    // Any other language, including a null one when neither host type matches, loads the code
    // unchanged as HTML.
    return code;
  }

  @Nullable
  private String hostLanguage() {
    if (getActivity() instanceof CompilerActivity) {
      return ((CompilerActivity) getActivity()).language;
    }
    if (getParentFragment() instanceof CompilerFragment) {
      return ((CompilerFragment) getParentFragment()).language;
    }
    return null;
  }
}
