/*
 * Course search screen with a two-column grid of placeholder cards and a two-column result list.
 * On each text change, it filters languages stored in Realm by a case-insensitive name match.
 * Clearing the text falls back to the popular list held in the languages field. When any network
 * is connected, a shimmer hides the list while popular languages are requested, and showList ends
 * that loading state.
 */
package com.torlania.java.modules.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;

import app.ui2.SearchClickListener;
import app.ui2.LanguageListCallback;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.data.realm.LanguageRepository;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

import app.databinding.ActivitySearchCourseBinding;

import app.course.ui.LanguageAdapter;
import app.course.ui.RealmQueryUtil;

public class SearchCourseActivity extends BaseActivity {

    public ActivitySearchCourseBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public LanguageRepository repository;
    public List<ModelLanguage> languages = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_course);

        binding.searchBar.searchInput.setHint(R.string.try_search);

        repository = new LanguageRepository(Realm.getDefaultConfiguration());

        binding.placeholderList.setNestedScrollingEnabled(false);
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.placeholderList.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Five blank ModelLanguage objects fill the placeholder grid, which makes three rows in
        // two columns. Only this adapter gets the true flag.
        List<ModelLanguage> firstSet = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            firstSet.add(new ModelLanguage());
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(this, firstSet, true, "Search");
        binding.placeholderList.setAdapter(languageAdapter);

        binding.languageList.setLayoutManager(new GridLayoutManager(this, 2));

        // This is called before the popular request, so the list starts from whatever the
        // languages field holds, which is empty at construction. An empty list leaves the header
        // blank.
        showPopularLanguages();

        binding.searchBar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke with non-empty text runs a fresh query and installs a new
                // adapter.
                if (!s.toString().isEmpty()) {

                    Realm realm = repository.openRealm();
                    RealmQuery<ModelLanguage> query = RealmQueryUtil.createQuery(realm, realm, ModelLanguage.class);
                    query.contains("name", s.toString(), io.realm.Case.INSENSITIVE);
                    // copyFromRealm detaches the results, so the adapter can still read them after
                    // the realm closes on the next line.
                    List<ModelLanguage> filteredLanguages = realm.copyFromRealm(query.findAll());
                    realm.close();
                    LanguageAdapter languagesAdapter = new LanguageAdapter(SearchCourseActivity.this, filteredLanguages, false, "Search");
                    binding.languageList.setAdapter(languagesAdapter);

                    // For example, typing "ja" with two matching names sets the header to
                    // results_for with "ja" and hides the no-result view. Zero matches uses
                    // no_result_found and shows that view.
                    if (filteredLanguages.size() > 0) {

                        binding.headerText.setText(String.format(getString(R.string.results_for), s));
                        binding.noResultView.setVisibility(View.GONE);
                    } else {

                        binding.headerText.setText(String.format(getString(R.string.no_result_found), s));
                        binding.noResultView.setVisibility(View.VISIBLE);
                    }
                } else {

                    showPopularLanguages();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.searchBar.backButton.setOnClickListener(new SearchClickListener(this, 1));
        binding.searchBar.clearButton.setOnClickListener(new SearchClickListener(this, 0));


        // The device counts as online when any network reported by the ConnectivityManager is
        // connected. With no manager or no connected network, the shimmer and the request are
        // skipped and the list stays visible.
        boolean hasInternet = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {

            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    hasInternet = true;
                    break;
                }
            }

            if (hasInternet) {
                binding.shimmerLayout.startShimmer();
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.languageList.setVisibility(View.GONE);
                PhApplication.instance.getApiRepository().fetchPopularLanguages()
                        .enqueue(new LanguageListCallback(SearchCourseActivity.this));

                // Clears the header while loading; a later showPopularLanguages call with a
                // non-empty list replaces it with most_popular.
                binding.headerText.setText("");
            }
        }
    }

    /**
     * Reverses the loading state set before the popular request: it stops and hides the shimmer
     * and shows the list.
     */
    public void showList() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.languageList.setVisibility(View.VISIBLE);
    }

    public final void showPopularLanguages() {

        // A null languages field skips the adapter and header update, but the no-result view is
        // still hidden.
        if (languages != null) {

            LanguageAdapter languagesAdapter = new LanguageAdapter(SearchCourseActivity.this, languages, false, "Search");
            binding.languageList.setAdapter(languagesAdapter);

            if (languages.size() > 0) {

                binding.headerText.setText(R.string.most_popular);
            } else {

                binding.headerText.setText("");
            }
        }

        binding.noResultView.setVisibility(View.GONE);
    }
}
