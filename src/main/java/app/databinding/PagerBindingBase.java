/*
 * Base binding for a pager screen. It keeps the start button, the previous/next container and the
 * ViewPager as non-null fields. The page indicator it receives is stored nowhere.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class PagerBindingBase extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ViewPager viewPager;

  public PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartLearning, LinearLayout layoutPrevNext, PageIndicatorView pageIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // actionButton comes from btnStartLearning, and containerLayout from layoutPrevNext.
    this.actionButton = btnStartLearning;
    this.containerLayout = layoutPrevNext;
    this.viewPager = viewPager;
  }
}
