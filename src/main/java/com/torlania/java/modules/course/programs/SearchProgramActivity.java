/*
 * Searches the local Realm store for one language's programs as the user types. initView reads
 * languageId and language from the intent. A TextWatcher then runs two queries on every non-empty
 * change: distinct categories starting with the text, and programs whose name contains the text or
 * whose category starts with it. Results are copied out of Realm, each Realm is closed, and the
 * results fill two grids along with a message line; empty text clears both lists. A connectivity
 * check at the end clears the message only when some network is connected.
 */
package com.torlania.java.modules.course.programs;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ProgramCategoryAdapter;
import app.callbacks.ProgramSearchAdapter;
import app.callbacks.SearchClickListener;

import app.course.ui.RealmQueryUtil;

import app.data.realm.ProgramRepository;

import app.databinding.ActivitySearchProgramBinding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseActivity;

import com.torlania.java.models.course.programs.ModelProgram;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class SearchProgramActivity extends BaseActivity {

    public final static int DEFAULT_VALUE = 0;
    public ActivitySearchProgramBinding binding;
    public ProgramRepository realmHelper;
    public int languageId;
    public String language;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_program);
        // The repository uses the default Realm configuration; each query below opens and closes
        // its own Realm from it.
        realmHelper = new ProgramRepository(Realm.getDefaultConfiguration());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.categoryList.setLayoutManager(layoutManager);
        binding.categoryList.setNestedScrollingEnabled(false);
        binding.nameList.setNestedScrollingEnabled(false);

        binding.categoryList.setAdapter(null);
        binding.messageText.setText("");
        resetResults();
        // Get the language id
        languageId = getIntent().getIntExtra("languageId", DEFAULT_VALUE);

        // Get the language name
        language = getIntent().getStringExtra("language");

        //Configuration for Search Bar
        binding.header.title.setText(getString(R.string.list_of_programs));
        binding.searchBar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, runs both queries; empty text takes the
                // reset branch.
                if (!s.toString().isEmpty()) {
                    // Distinct categories matching the query
                    Realm categoryRealm = realmHelper.openRealm();
                    RealmQuery categoryQuery = RealmQueryUtil.createQuery(categoryRealm, categoryRealm, ModelProgram.class);
                    categoryQuery.equalTo("language_id", languageId);
                    // beginsWith anchors the match at the start, so "ar" finds "Arrays" and
                    // "arithmetic" but not "Sorting arrays".
                    categoryQuery.beginsWith("category", s.toString(), io.realm.Case.INSENSITIVE);
                    // distinct keeps one program per category, so the grid shows each category
                    // once.
                    categoryQuery.distinct("category");
                    categoryQuery.sort("category", Sort.ASCENDING);
                    // copyFromRealm detaches the results so the list stays usable after the close
                    // on the next line; closing first would invalidate them.
                    List<ModelProgram> searchCategoryResultList = categoryRealm.copyFromRealm(categoryQuery.findAll());
                    categoryRealm.close();

                    ProgramCategoryAdapter adapter = new ProgramCategoryAdapter(SearchProgramActivity.this, searchCategoryResultList);
                    adapter.listener = new CallbackDispatcher(SearchProgramActivity.this, adapter);
                    binding.categoryList.setAdapter(adapter);

                    // Programs whose name or category matches the query
                    Realm programRealm = realmHelper.openRealm();
                    RealmQuery programQuery = RealmQueryUtil.createQuery(programRealm, programRealm, ModelProgram.class);
                    programQuery.equalTo("language_id", languageId);
                    // The group makes the language filter apply to both alternatives: language AND
                    // (name contains OR category begins with).
                    programQuery.beginGroup();
                    // contains matches anywhere in the name, so "sort" finds "Bubble sort".
                    programQuery.contains("name", s.toString(), io.realm.Case.INSENSITIVE);
                    programQuery.or();
                    programQuery.beginsWith("category", s.toString(), io.realm.Case.INSENSITIVE);
                    programQuery.endGroup();
                    programQuery.sort("category", Sort.ASCENDING);
                    List<ModelProgram> searchResultList = programRealm.copyFromRealm(programQuery.findAll());
                    programRealm.close();

                    ProgramSearchAdapter adapter1 = new ProgramSearchAdapter(SearchProgramActivity.this, searchResultList);
                    adapter1.listener = new CallbackDispatcher(SearchProgramActivity.this, searchResultList);
                    binding.nameList.setAdapter(adapter1);


                    // Only when both queries come back empty is the no-result message formatted
                    // with the query and the header hidden; one hit in either list shows the
                    // results header.
                    if (searchCategoryResultList.size() <= 0 && searchResultList.size() <= 0) {
                        binding.messageText.setText(String.format(getString(R.string.no_result_found), s));
                        binding.header.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.messageText.setText(String.format(getString(R.string.results_for), s));
                        binding.header.getRoot().setVisibility(View.VISIBLE);
                    }
                } else {
                    // The category grid is cleared here because resetResults only clears the name
                    // list.
                    binding.categoryList.setAdapter(null);
                    binding.messageText.setText("");
                    resetResults();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The second argument tells the shared listener class which button it serves: 1 for back
        // and 0 for clear.
        binding.searchBar.backButton.setOnClickListener(new SearchClickListener(this, 1));
        binding.searchBar.clearButton.setOnClickListener(new SearchClickListener(this, 0));
        boolean isNetworkAvailable = false;
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            Network[] networks = connMgr.getAllNetworks();
            // The loop stops at the first connected network; with none, or with no
            // ConnectivityManager, isNetworkAvailable stays false.
            for (Network network : networks) {
                NetworkInfo networkInfo = connMgr.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    isNetworkAvailable = true;
                    break;
                }
            }
        }
        if (isNetworkAvailable) {
            binding.messageText.setText("");
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Hides the header, drops the name-list adapter and empties the message, but leaves the
     * category grid untouched.
     */
    public final void resetResults() {
        binding.header.getRoot().setVisibility(View.GONE);
        binding.nameList.setAdapter(null);
        binding.messageText.setText("");
    }
}
