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

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Output tab of the playground for languages that need a compiler. The app's server offers no
 * call that runs code, so a run shows that the online compiler is not available.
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
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        outputText.setPadding(padding, padding, padding, padding);
        outputText.setTextIsSelectable(true);
        outputText.setText(output);
        scrollView.addView(outputText);
        root.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        outputText = null;
    }

    public void runProgram(String language, String code, String stdin) {
        output = getString(R.string.compiler_unavailable, language);
        if (outputText != null) {
            outputText.setText(output);
        }
    }
}
