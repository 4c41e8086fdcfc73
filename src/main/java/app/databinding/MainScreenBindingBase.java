/*
 * Base binding for the main screen layout. Its constructor receives twenty-one views, covering the
 * app bar, toolbar, content frames, lists, pager and labels. It keeps only the
 * MultiSwipeRefreshLayout as a public, non-null field. It declares no bindable variables and no
 * abstract setters, so any subclass needs only to supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.custom.view.BannerViewPager;
import com.torlania.java.custom.view.MultiSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

public abstract class MainScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final MultiSwipeRefreshLayout refreshLayout;

  public MainScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnStartLearning, CoordinatorLayout ccMain, FrameLayout flContent,
      ImageView ivLogo, ImageView ivMore, LinearLayout llLayout, FrameLayout mainFrameLayout,
      PageIndicatorView pageIndicator, NestedScrollView recentLessonScrollView,
      ShimmerFrameLayout shimmerTopics, RecyclerView topicRecycler,
      MultiSwipeRefreshLayout refreshLayout, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView txtTitle, TextView tvGreet, TextView tvNoData,
      TextView tvToolbarLanguageName, View viewToolbar, BannerViewPager viewpager) {
    // ViewDataBinding's constructor must run first. Then the refresh layout is the single argument
    // stored; the others are not retained here.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
