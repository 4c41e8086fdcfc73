/*
 * Builds the terms and privacy page as two tappable text rows under the inflated layout. Each row
 * keeps a string resource id for its address and resolves it only when tapped, then passes the
 * text to the host's openUrl. The host must be a SubSettingsActivity, or the cast fails on the
 * tap.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.modules.settings.SubSettingsActivity;

import app.databinding.FragmentPrivacyTermsBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/** Terms & privacy page of the settings: each row opens its page in a custom tab. */
public class TermsPrivacyFragment extends Fragment {

    public FragmentPrivacyTermsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_terms, container, false);
        // PreferenceSwitch.column is reused here only for its vertical container; no switches are
        // added.
        LinearLayout column = PreferenceSwitch.column((ViewGroup) binding.getRoot());
        addLink(column, R.string.terms_of_use, R.string.url_terms);
        addLink(column, R.string.privacy_policy, R.string.url_privacy);
        return binding.getRoot();
    }

    private void addLink(LinearLayout column, int titleRes, int urlRes) {
        TextView row = new TextView(column.getContext());
        int padding = (int) (16 * column.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(titleRes);
        // requireActivity throws if the fragment is already detached when the tap arrives.
        row.setOnClickListener(v -> ((SubSettingsActivity) requireActivity()).openUrl(getString(urlRes)));
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
