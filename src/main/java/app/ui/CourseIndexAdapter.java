/*
 * Binds the list of course topic indexes, where one row can be expanded at a time to show its
 * subtopics in a nested list. The constructor works out two things once from the session and
 * preferences. The first is whether the user has full access. The second is the first topic whose
 * first subtopic has unlock type 2, which is the only row that can show a lock. Clicks go to
 * ItemClickListener, which updates selectedPosition and refreshes the whole list, so each bind
 * rebuilds every row from that position.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPrefs;
import app.common.GradientUtil;
import app.databinding.RowCoursesIndexBinding;
import session.SessionManager;
import app.util.BaseCourseAdapter;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.getstarted.ModelIndex;
import com.torlania.java.models.progresssync.LanguageItem;

import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CourseIndexAdapter extends BaseCourseAdapter {

  public final List<ModelIndex> indexes;
  public final BackgroundGradient gradient;
  /**
   * The expanded row, or -1 when none is; set by ItemClickListener.
   */
  public int selectedPosition = -1;
  /**
   * Index of the first topic whose first subtopic has unlock type 2, or -1 if none; only this row
   * can show the lock icon.
   */
  public int expandedPosition = -1;
  /**
   * True when the user has full access, worked out once at construction; later session changes are
   * not seen by this adapter.
   */
  public final boolean unlocked;

  public CourseIndexAdapter(Context context, int languageId, List<ModelIndex> indexes) {
    super(context);
    this.indexes = indexes;
    this.gradient = PhApplication.instance.backgroundGradient;
    LanguageItem userCurrentStatus = null;
    // Looks for the login data entry with the same language id; the first match wins, and with no
    // login data or no list it stays null.
    if (SessionManager.getInstance().getLoginData() != null) {
      List<LanguageItem> languages = SessionManager.getInstance().getLoginData().getUserCurrentStatus();
      if (languages != null) {
        for (LanguageItem item : languages) {
          if (item.getLanguageId() == languageId) {
            userCurrentStatus = item;
            break;
          }
        }
      }
    }

    int coursePurchased = 0;
    if (userCurrentStatus != null && userCurrentStatus.getCoursePurchased() != null) {
      coursePurchased = userCurrentStatus.getCoursePurchased();
    }

    // A student flag of 1 or a purchase of this course unlocks everything; otherwise premium
    // status counts only while logged in.
    if (SessionManager.getInstance().getLoginData() != null
        && (SessionManager.getInstance().getLoginData().getStudent() == 1 || coursePurchased == 1)) {
      unlocked = true;
    } else {
      unlocked = AppPrefs.isPremiumUser() && SessionManager.getInstance().isLoggedIn();
    }

    if (indexes.size() > 0) {
      for (int i = 0; i < this.indexes.size(); i++) {
        ModelIndex index = this.indexes.get(i);
        // Each index must have at least one subtopic, since get(0) throws on an empty list.
        if (index.getSubtopics().get(0).getUnlockType() == 2) {
          expandedPosition = i;
          break;
        }
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    RowCoursesIndexBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.row_courses_index, parent, false);
    return new IndexViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(
      @NonNull RecyclerView.ViewHolder holder, int position) {
    IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
    final ModelIndex index = indexes.get(position);
    final boolean isSelected = position == selectedPosition;
    indexViewHolder.itemView.setActivated(isSelected);
    // The selected row shows its subtopics, and its arrow is rotated 0 degrees instead of 180.
    indexViewHolder.binding.recyclerViewSubtopics.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    indexViewHolder.binding.imageArrow.setRotation((isSelected) ? 0 : 180);
    indexViewHolder.binding.textTopicName.setText(index.getTopicName());
    // A new subtopic adapter is made on every bind, so the nested list always shows the current
    // index.
    indexViewHolder.binding.recyclerViewSubtopics.setAdapter(
        new SubtopicAdapter(
            context,
            index.getSubtopics()));
    // Without a stored gradient the icon keeps whatever background the layout gives it.
    if (gradient != null) {
      GradientDrawable gradientDrawable =
          GradientUtil.createGradient(gradient.getTopcolor(), gradient.getBottomcolor());
      gradientDrawable.setShape(GradientDrawable.OVAL);
      indexViewHolder.binding.layoutIcon.imageIcon.setBackground(gradientDrawable);
    }
    applyItemSize(
        isSelected, indexViewHolder.binding.layoutIcon.frameIcon, indexViewHolder.binding.textTopicName);
    indexViewHolder.binding.layoutIcon.imageIcon.invalidate();
    // The icon URL is a fixed folder with the index's icon name added to the end.
    String icon_url = "https://cdn.example/course_icons/andriod/";
    icon_url += index.getIconName();
    loadIcon(
        icon_url,
        indexViewHolder.binding.layoutIcon.imageIcon,
        indexViewHolder.binding.layoutIcon.shimmerIcon);
    // The lock is visible only on the expandedPosition row, and only while the user lacks full
    // access.
    indexViewHolder.binding.imageLock.setVisibility(
        (unlocked || expandedPosition != position) ? View.GONE : View.VISIBLE);
    indexViewHolder.itemView.setOnClickListener(new ItemClickListener(this, isSelected, position));
  }

  @Override
  public int getItemCount() {
    return indexes.size();
  }

  public class IndexViewHolder extends RecyclerView.ViewHolder {

    public final RowCoursesIndexBinding binding;

    public IndexViewHolder(RowCoursesIndexBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
