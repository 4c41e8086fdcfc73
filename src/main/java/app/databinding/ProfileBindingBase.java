/*
 * Abstract holder for the profile screen binding. It keeps the bindable click handler and twelve
 * non-null view references: the blur overlay, image views, certificate and language lists, scroll
 * container and count labels. ProfileBinding supplies every view from its bindings array,
 * implements setClickHandler, and attaches the handler to frameContainer and coverImage.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.custom.view.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public abstract class ProfileBindingBase extends ViewDataBinding {
  /**
   * Written by ProfileBinding.setClickHandler and read back in its executeBindings.
   */
  @Bindable
  public View.OnClickListener mClickHandler;

  @NonNull
  public final BlurView blurView;

  /**
   * One of the two views that receive the click delegate; ProfileBinding takes it from slot 2.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * The other click target, taken from slot 1.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView certificateImage;

  /**
   * Holds the view with id progress_sync (slot 14), cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout syncProgressLayout;

  @NonNull
  public final RecyclerView certificatesList;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * achievedCountText and totalCountText come from slots 11 and 12.
   */
  @NonNull
  public final TextView achievedCountText;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView userNameText;

  public ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout frameContainer, CircleImageView avatarImage,
      ImageView coverImage, ImageView certificateImage, LinearLayout achievedCertificatesLayout,
      LinearLayout syncProgressLayout, RecyclerView certificatesList,
      RecyclerView languagesList, NestedScrollView scrollContainer, TextView achievedCountText,
      TextView totalCountText, TextView editProfileText, TextView userNameText, View dividerView) {
    // achievedCertificatesLayout, editProfileText and dividerView are accepted but kept in no
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.certificateImage = certificateImage;
    this.syncProgressLayout = syncProgressLayout;
    this.certificatesList = certificatesList;
    this.languagesList = languagesList;
    this.scrollContainer = scrollContainer;
    this.achievedCountText = achievedCountText;
    this.totalCountText = totalCountText;
    this.userNameText = userNameText;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
