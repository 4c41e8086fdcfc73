/*
 * Shows one reference page from app-private storage in a WebView, taking the file name and
 * language from the fragment arguments. On first creation it builds a file URL from the files
 * directory, the sanitized language folder and the file name. After recreation it restores the
 * WebView's saved state instead, which onSaveInstanceState stores. Each view creation also logs an
 * OpenReference analytics event for the language.
 */
package app.reference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;
import app.common.FileUtils;
import app.billing.internal.EventParams;

import com.torlania.java.custom.view.BetterWebView;

import java.io.File;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ReferenceDetailFragment extends Fragment {
    public BetterWebView webView;
    public String fileName;
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, fileName and language survive configuration changes
        // without the arguments being read again.
        setRetainInstance(true);
        if (getArguments() != null) {
            fileName = getArguments().getString("filename");
            getArguments().getString("title");
            language = getArguments().getString("language");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refrence_detail, container, false);

        RelativeLayout rlFooter = view.findViewById(R.id.rlFooter);

        webView = view.findViewById(R.id.wvReference);
        Context context = getContext();
        // Throws here if the fragment is not attached, rather than failing later inside getColor.
        Objects.requireNonNull(context);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    try {
                        view.getTitle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    view.getTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (savedInstanceState == null) {
            Context filesContext = getContext();
            Objects.requireNonNull(filesContext);
            webView.loadUrl("file://" + filesContext.getFilesDir().getAbsolutePath() + File.separator
                    + FileUtils.sanitizeFileName(language) + File.separator + fileName);

        } else {
            // Restoring instead of reloading keeps the page the user had navigated to, along with
            // its back and forward history.
            webView.restoreState(savedInstanceState);
        }

        getContext();
        Analytics.logEvent("OpenReference", EventParams.forLanguage(language));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on onCreateView having assigned webView. The state saved here is what the else
        // branch in onCreateView restores.
        webView.saveState(outState);
    }
}
