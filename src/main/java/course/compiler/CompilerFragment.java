/*
 * Hosts the compiler screen as two tabs: a CompilerConsoleFragment for code and an output tab
 * chosen by language. initView reads the language and program id arguments, sets up the toolbar,
 * fills the pager and passes both values to the console tab. A global layout listener watches for
 * the soft keyboard and calls setKeyboardVisible.
 */
package course.compiler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import base.BaseFragment;
import app.common.ClickHandler;
import app.databinding.FragmentCompilerBinding;

import com.torlania.java.modules.course.CourseLearnActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CompilerFragment extends BaseFragment {

  private static final int DEFAULT_ID = -1;
  /**
   * Decides whether tab 1 is a WebOutputFragment; this matches the console's own list, which
   * sendToOutput relies on when it looks for that fragment type.
   */
  public final String[] languages = new String[]{"Html", "HTML", "CSS", "JavaScript"};
  public FragmentCompilerBinding binding;
  public String language;
  public CompilerPagerAdapter pagerAdapter;
  public int programId = DEFAULT_ID;
  /**
   * Last keyboard state seen by LayoutListener, so the hide path runs only on a change.
   */
  public boolean keyboardVisible = false;
  /**
   * Stops initView from adding the layout listener twice and tells onDestroyView whether there is
   * one to remove.
   */
  public boolean listenerAdded = false;

  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutListener(this);

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compiler, container, false);
    return binding.getRoot();
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    if (getArguments() != null) {
      if (getArguments().containsKey("language")) {
        language = getArguments().getString("language");
      }
      if (getArguments().containsKey("program.id")) {
        programId = getArguments().getInt("program.id", DEFAULT_ID);
      }
    }

    activity.setSupportActionBar(binding.toolbar);
    Objects.requireNonNull(activity.getSupportActionBar()).setDisplayShowTitleEnabled(false);

    pagerAdapter = new CompilerPagerAdapter(getChildFragmentManager());

    /*tab-1*/
    CompilerConsoleFragment consoleFragment = new CompilerConsoleFragment();

    Bundle bundle = new Bundle();
    bundle.putString("language", language);
    bundle.putInt("program.id", programId);

    consoleFragment.setArguments(bundle);
    // Index 0 is the code tab; the console's sendToOutput expects the output fragment at index 1.
    pagerAdapter.addFragment(0, consoleFragment, getString(R.string.code));

    /*tab-2*/
    List<String> strList = Arrays.asList(languages);
    if (strList.contains(language)) {
      pagerAdapter.addFragment(1, new WebOutputFragment(), getString(R.string.output));
    }
    else {
      pagerAdapter.addFragment(1, new CompilerOutputFragment(), getString(R.string.output));
    }

    binding.viewPager.setAdapter(pagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    if (!listenerAdded) {
      binding.container.getViewTreeObserver()
        .addOnGlobalLayoutListener(layoutListener);
      listenerAdded = true;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The listener added in initView goes with the view, as CompilerActivity's does; the view is
    // already detached here, so it is taken off the window's observer it was merged into.
    if (listenerAdded) {
      activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      listenerAdded = false;
    }
  }

  /**
   * Shows the floating button with a new click handler while the keyboard is up, and hides it
   * otherwise (INVISIBLE, so it keeps its layout space). In both cases it then casts the host to
   * CourseLearnActivity and passes the flag to setBannerHeight, so any other host activity throws
   * ClassCastException.
   */
  public void setKeyboardVisible(boolean flag) {
    if (flag) {
      binding.fab.setVisibility(View.VISIBLE);
      binding.fab.setOnClickListener(new ClickHandler(this));
    }
    else {
      binding.fab.setVisibility(View.INVISIBLE);
    }

    ((CourseLearnActivity) activity).setBannerHeight(flag);
  }
}
