/*
 * Shows the programs of one category for a language, with the language id and name kept in a
 * ProgramsViewModel. initView builds the layout, a blur overlay and slide animations for a
 * category dropdown. It then either opens a single program view directly, or sets up a two-column
 * category grid and loads the list fragment for the chosen category. initData wires the dropdown
 * button, toolbar and search view, and posts each search-text change on the default EventBus as a
 * NameHolder. Between onStart and onStop the activity is subscribed to EventBus and reacts to
 * Bundle events that toggle header controls and a loading view.
 */
package com.torlania.java.modules.course.programs;

import app.callbacks.FadeInAnimationListener;
import app.callbacks.FadeOutAnimationListener;
import app.callbacks.NameHolder;
import app.callbacks.ProgramCategoryAdapter;
import app.callbacks.ProgramDetailClickListener;
import app.callbacks.ProgramListFragment;
import app.callbacks.ProgramSearchCloseListener;
import app.callbacks.ProgramViewFragment;
import app.callbacks.ProgramsViewModel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ActivityProgramDetailBinding;

import app.util.GlideRequestManager;

import base.BaseActivity;

import com.torlania.java.models.course.programs.ModelProgram;

import app.util.ImageLoader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import blur.ActivityDecorCallback;
import blur.BlurSetup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ProgramDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ActivityProgramDetailBinding binding;
    public ProgramsViewModel viewModel;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;
    public ProgramCategoryAdapter programAdapter;

    /**
     * onClick reads this to decide between starting the slide-down animation and calling
     * hideDropdown.
     */
    public boolean dropdownOpen = false;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_detail);

        View activityView = getWindow().getDecorView();
        ViewGroup contentView = activityView.findViewById(android.R.id.content);
        // The window background is given to the blur setup as its frame clear drawable, so blurred
        // frames are painted over it.
        Drawable windowBackground = activityView.getBackground();

        //Blur view setup
        BlurSetup blurSetup = (BlurSetup) binding.blurView.setupWith(contentView);
        blurSetup.frameClearDrawable = windowBackground;
        blurSetup.blurActivityCallback = new ActivityDecorCallback(this);
        blurSetup.blurRadius = 5f;
        // Blur stays off until the dropdown opens; onClick enables it and hideDropdown disables it
        // again.
        binding.blurView.setBlurEnabled(false);

        //Dropdown menu view
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.top_down);
        slideDownAnimation.setAnimationListener(new FadeInAnimationListener(this));
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.down_top);
        slideUpAnimation.setAnimationListener(new FadeOutAnimationListener(this));

        //ViewModel
        viewModel = new ViewModelProvider(this).get(ProgramsViewModel.class);

        // Without the extra, languageId keeps whatever value the view model already holds.
        if (getIntent().hasExtra("languageId"))
            viewModel.languageId = getIntent().getIntExtra("languageId", DEFAULT_VALUE);
        if (getIntent().hasExtra("language"))
            viewModel.language = getIntent().getStringExtra("language");

        // Without a "category" extra nothing further is set up: the grid gets no adapter and no
        // fragment is shown.
        if (getIntent().hasExtra("category")) {
            String category = getIntent().getStringExtra("category");
            // Direct-open path, taken only when both extras exist. INVISIBLE hides the header
            // controls but keeps their layout space. The return skips the grid setup, so
            // programAdapter is never created on this path and nothing reading it may run.
            if (getIntent().hasExtra("skip") && getIntent().hasExtra("program.name")) {
                binding.searchView.setVisibility(View.INVISIBLE);
                binding.dropdownContent.setVisibility(View.INVISIBLE);
                binding.dropdownButton.setVisibility(View.INVISIBLE);
                replaceFragment(R.id.container_program,
                        ProgramViewFragment.newInstance(viewModel.languageId,
                                getIntent().getStringExtra("language"),
                                getIntent().getStringExtra("program.name")));
                return;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            binding.categoriesList.setLayoutManager(layoutManager);

            // The adapter must be assigned before the two calls below, because loadCategoryIcon
            // and showProgramFragment both read its selectedCategory.
            programAdapter = new ProgramCategoryAdapter(this, viewModel.getPrograms());
            programAdapter.hasSelection = true;
            programAdapter.selectedCategory = category;
            programAdapter.listener = new ProgramSearchCloseListener(this, 0);
            binding.categoriesList.setAdapter(programAdapter);
            loadCategoryIcon();
            showProgramFragment();
        }
    }

    @Override
    public void initData() {
        // The activity itself handles the button, and onClick routes by view id. initData uses
        // binding, so it can only run after initView has inflated the layout.
        binding.dropdownButton.setOnClickListener(this);
        binding.toolbar.setNavigationOnClickListener(new ProgramDetailClickListener(this, 0));

        //Configuration for Search Bar
        ((EditText) binding.searchView.findViewById(androidx.constraintlayout.widget.R.id.search_src_text))
                .setHint(getString(R.string.menu_search));
        binding.searchView.setQueryHint(getString(R.string.menu_search));
        binding.searchView.setOnSearchClickListener(new ProgramDetailClickListener(this, 1));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change is broadcast, including the empty string when the field is cleared,
                // so subscribers must handle an empty name.
                EventBus.getDefault().post(new NameHolder(newText));
                return true;
            }
        });
        binding.searchView.setOnCloseListener(new ProgramSearchCloseListener(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When opening, the overlay is shown and blurred before the slide-down starts, so the blur
        // is already in place behind the menu.
        if (v.getId() == R.id.btnProgramDropdown) {
            if (!dropdownOpen) {
                binding.blurView.setVisibility(View.VISIBLE);
                binding.blurView.setBlurEnabled(true);
                binding.dropdownContent.startAnimation(slideDownAnimation);
            } else {
                hideDropdown();
            }
        }
    }

    @Subscribe
    public void onNavEvent(Bundle data) {
        // The "type" int selects the action, and unknown or missing types (read as 0) fall through
        // and do nothing. For both handled types, "serializable" must hold a Boolean, since
        // unboxing a missing value throws NullPointerException.
        switch (data.getInt("type")) {
            case 101:
                boolean expanded = (Boolean) data.getSerializable("serializable");
                if (expanded) {
                    binding.searchView.setVisibility(View.GONE);
                    binding.dropdownButton.setVisibility(View.GONE);
                } else {
                    binding.searchView.setVisibility(View.VISIBLE);
                    binding.dropdownButton.setVisibility(View.VISIBLE);
                }
                break;

            case 601:
                boolean loading = (Boolean) data.getSerializable("serializable");
                if (loading) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    binding.loadingView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so events arrive only while the
        // activity is started. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void hideDropdown() {
        binding.blurView.setVisibility(View.INVISIBLE);
        binding.blurView.setBlurEnabled(false);
        // The overlay is hidden before the slide-up runs; the menu content is left to the
        // animation and its listener.
        binding.dropdownContent.startAnimation(slideUpAnimation);
    }

    public final void showProgramFragment() {
        String selectedCategory = programAdapter.selectedCategory;
        // A null or empty category leaves the title and the fragment container as they are.
        if (TextUtils.isEmpty(selectedCategory)) {
            return;
        }
        binding.categoryTitle.setText(selectedCategory);
        Bundle arguments = new Bundle();
        arguments.putInt("languageId", viewModel.languageId);
        arguments.putString("language", viewModel.language);
        arguments.putString("category", selectedCategory);
        Fragment programListFragment = new ProgramListFragment();
        programListFragment.setArguments(arguments);
        replaceFragment(R.id.container_program, programListFragment);
    }

    public final void loadCategoryIcon() {
        String selectedCategory = programAdapter.selectedCategory;
        for (ModelProgram program : viewModel.getPrograms()) {
            // The first program whose category matches case-insensitively supplies the icon, and
            // the return stops the search there. If nothing matches, for example because the
            // category is null, the icon view is not touched. While loading, or if loading fails,
            // the launcher icon is shown.
            if (program.getCategory().equalsIgnoreCase(selectedCategory)) {
                ((GlideRequestManager) ImageLoader.withActivity(this)).asDrawable()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(program.getIconName())
                        .into(binding.categoryIcon);
                return;
            }
        }
    }
}
