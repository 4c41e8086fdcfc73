/*
 * One listener class serves both keyboard watchers: kind 0 targets a CompilerActivity and toggles
 * its bottom bar, while kind 1 targets a CompilerFragment and reports changes to
 * setKeyboardVisible. The constructor that is called sets kind, and onGlobalLayout casts target
 * back to the matching type.
 */
package course.compiler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torlania.java.modules.course.compiler.CompilerActivity;

/**
 * Compares the root view height with the visible display frame to detect the soft keyboard.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Object target;
  /**
   * 0 for CompilerActivity and 1 for CompilerFragment; any value other than 0 takes the fragment
   * branch.
   */
  public final int kind;

  public LayoutListener(CompilerActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public LayoutListener(CompilerFragment target) {
    this.kind = 1;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout() {
    switch (kind) {
      case 0: {
        CompilerActivity activity = (CompilerActivity) target;
        int navigationBarId = activity.getResources()
          .getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing system dimension counts as 0, which enlarges the difference tested below and
        // makes a keyboard more likely to be reported.
        int navigationBarHeight = navigationBarId > 0 ? activity.getResources().getDimensionPixelSize(navigationBarId) : 0;
        int statusBarId = activity.getResources()
          .getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0;

        Rect r = new Rect();
        activity.getWindow()
          .getDecorView()
          .getWindowVisibleDisplayFrame(r);

        // Example: a 2000 px root, a 1900 px visible frame, a 60 px status bar and a 40 px
        // navigation bar give 2000 - 2000 = 0, so there is no keyboard and the bar shows. A 1100
        // px frame gives 800, so the keyboard is up and the bar is removed.
        if (activity.binding.contentView.getRootView().getHeight() - (r.height() + (statusBarHeight + navigationBarHeight)) <= 0) {
          activity.binding.bottomBar.setVisibility(View.VISIBLE);
        }
        else {
          activity.binding.bottomBar.setVisibility(View.GONE);
        }
        return;
      }
      default: {
        CompilerFragment fragment = (CompilerFragment) target;
        int navigationBarId = fragment.getResources()
          .getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = navigationBarId > 0 ? fragment.getResources().getDimensionPixelSize(navigationBarId) : 0;
        int statusBarId = fragment.getResources()
          .getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? fragment.getResources().getDimensionPixelSize(statusBarId) : 0;

        Rect r = new Rect();
        fragment.activity.getWindow()
          .getDecorView()
          .getWindowVisibleDisplayFrame(r);

        if (fragment.binding.container.getRootView().getHeight() - (r.height() + (statusBarHeight + navigationBarHeight)) <= 0) {
          // Hiding is reported only on a change from visible, while a visible keyboard is reported
          // again on every layout pass.
          if (fragment.keyboardVisible) {
            fragment.setKeyboardVisible(false);
            fragment.keyboardVisible = false;
          }
        }
        else {
          fragment.setKeyboardVisible(true);
          fragment.keyboardVisible = true;
        }
        return;
      }
    }
  }
}
