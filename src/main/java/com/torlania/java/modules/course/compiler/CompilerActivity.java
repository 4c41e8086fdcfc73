/*
 * Hosts a two-tab pager for writing and running code. The language and program id are read from
 * the launching intent and passed as arguments to a console fragment on the first tab. The second
 * tab's output fragment is chosen by whether the language is one of the web tab titles. A
 * global-layout listener is attached to the content view once in onCreate and detached in
 * onDestroy.
 */
package com.torlania.java.modules.course.compiler;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ActivityCompilerBinding;

import course.compiler.CompilerConsoleFragment;
import course.compiler.CompilerPagerAdapter;
import course.compiler.CompilerOutputFragment;
import course.compiler.LayoutListener;
import course.compiler.WebOutputFragment;

import java.util.Arrays;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CompilerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Held in a final field so the same instance registered in onCreate can be passed to
     * removeOnGlobalLayoutListener in onDestroy; removal needs the identical object.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new LayoutListener(this);
    public ActivityCompilerBinding binding;
    public String language;
    /**
     * Stays -1 when the intent carries no "program.id" extra, and that value is forwarded to the
     * console fragment unchanged.
     */
    public int programId = -1;

    /**
     * Languages that get the web output tab; List.contains compares exactly and case-sensitively.
     */
    public final String[] tabTitles = new String[]{"Html", "HTML", "CSS", "JavaScript"};
    public CompilerPagerAdapter pagerAdapter;
    public boolean layoutListenerAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compiler);

        setSupportActionBar(binding.toolbar);
        binding.titleText.setText(getString(R.string.title_activity_compiler));
        // The title is shown through titleText, so the toolbar's own title is blanked.
        binding.toolbar.setTitle("");
        (Objects.requireNonNull(getSupportActionBar())).setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent.hasExtra("language")) {
            language = intent.getStringExtra("language");
        }
        if (intent.hasExtra("program.id")) {
            // Since hasExtra was checked, the -1 fallback applies only when the extra holds a
            // non-int value.
            programId = intent.getIntExtra("program.id", DEFAULT_VALUE - 1);
        }

        pagerAdapter = new CompilerPagerAdapter(getSupportFragmentManager());
        Fragment codeFragment = new CompilerConsoleFragment();
        Bundle arguments = new Bundle();
        arguments.putString("language", language);
        arguments.putInt("program.id", programId);
        codeFragment.setArguments(arguments);
        pagerAdapter.addFragment(DEFAULT_VALUE, codeFragment, getString(R.string.code));
        // For example "CSS" gets a WebOutputFragment, while "Ruby" or a null language gets a
        // CompilerOutputFragment.
        if (Arrays.asList(tabTitles).contains(language)) {
            pagerAdapter.addFragment(1, new WebOutputFragment(), getString(R.string.output));
        } else {
            pagerAdapter.addFragment(1, new CompilerOutputFragment(), getString(R.string.output));
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The flag prevents registering the listener twice and tells onDestroy whether there is
        // anything to remove.
        if (!layoutListenerAdded) {
            binding.contentView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener);
            layoutListenerAdded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (layoutListenerAdded) {
            binding.contentView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity and returns to whatever is beneath it on the
        // back stack.
        finish();
        return true;
    }
}
