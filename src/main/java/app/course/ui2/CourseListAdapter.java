/*
 * Drives a RecyclerView course index that mixes four row kinds: course, quiz, certificate and
 * why-pro. Their order comes from the viewTypes list, and a course row reads the course at its own
 * adapter position. The constructor fixes the pro status and finds the course that carries the
 * unlock banner. Expansion is driven by learningPosition and firstLearningPosition.
 * findLearningPosition sets both, CourseRowClickListener changes the second and rebinds every row,
 * and binding reads them to show or hide each row's nested subtopic list. The scroll listeners on
 * those nested lists write lastScrollPosition and currentVisible back here. The certificate holder
 * is captured during binding, so the visibility setters work only after that row has been bound.
 */
package app.course.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.TaskDispatcher;
import app.common.AppPrefs;
import app.common.DialogUtils;
import app.common.GradientUtil;
import app.databinding.LayoutCertificateIndexBinding;
import app.databinding.RowCoursesLearnIndexBinding;
import app.databinding.PagerBindingBase;
import app.databinding.LayoutQuizIndexBinding;
import session.SessionManager;
import app.util.BaseCourseAdapter;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.home.ModelBanner;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class CourseListAdapter extends BaseCourseAdapter<RecyclerView.ViewHolder> {

    /**
     * These codes are the values stored in viewTypes; getItemViewType falls back to
     * ITEM_TYPE_COURSE for any other value.
     */
    static final int ITEM_TYPE_COURSE = 0;
    static final int ITEM_TYPE_QUIZ = 1;
    static final int ITEM_TYPE_CERTIFICATE = 2;
    static final int ITEM_TYPE_WHY_PRO = 3;
    /**
     * Fixed at construction, so a change in login or purchase state is not reflected until a new
     * adapter is built.
     */
    private final boolean isPro;
    // Ongoing subtopic position of a course's subtopic list, stored when its scroll state changes
    public int lastScrollPosition = -1;
    // Position of the first course that is being learned and not yet visited
    public int learningPosition = -1;
    // Position of the course expanded by a row click or by findLearningPosition(); -1 when collapsed
    public int firstLearningPosition = -1;
    /**
     * Index of the first course whose first subtopic has unlock type 2, or -1 if there is none.
     * With -1, no row shows the unlock layout.
     */
    private int unlockPosition = -1;
    /**
     * Whether the ongoing subtopic of the last scrolled subtopic list lies within its visible items.
     */
    public boolean currentVisible;
    /**
     * Null until a certificate row has been bound; it holds the most recently bound certificate
     * holder.
     */
    public CertificateViewHolder certificateHolder;
    public AdapterCallback adapterCallback;
    public ScrollCallback scrollCallback;
    public CourseActionListener actionListener;
    private final List<ModelCourse> courses;
    /**
     * One entry per row, so this list, not courses, gives the item count.
     */
    private final ArrayList<Integer> viewTypes;
    /**
     * Read once from the application instance; when it is null, course icons get no gradient
     * background.
     */
    private final BackgroundGradient gradient;
    public CourseSubtopicAdapter.OnSubtopicSelectedListener itemListener;

    /**
     * Ctor
     *
     * @param context the activity context
     * @param courses list of courses data
     */
    public CourseListAdapter(@NonNull Context context, int languageId, List<ModelCourse> courses, ArrayList<Integer> viewTypes) {
        super(context);
        this.viewTypes = viewTypes;
        this.courses = courses;
        this.gradient = PhApplication.instance.backgroundGradient;

        // Stays 0 when the language item or its purchase flag is missing.
        int coursePurchased = 0;
        if (DialogUtils.getLanguageItem(languageId) != null) {
            if (DialogUtils.getLanguageItem(languageId).getCoursePurchased() != null) {
                coursePurchased = DialogUtils.getLanguageItem(languageId).getCoursePurchased();
            }
        }

        // A logged-in student, or a user whose language course was purchased, is pro. Any other
        // user is pro only if they are both premium and logged in. For example, login data with
        // student 0 and purchase 0 still yields pro when the premium preference is set and the
        // session is logged in.
        if ((SessionManager.getInstance().getLoginData() != null) &&
                (SessionManager.getInstance().getLoginData().getStudent() == 1 || coursePurchased == 1)) {
            isPro = true;
        } else {
            isPro = AppPrefs.isPremiumUser() && SessionManager.getInstance().isLoggedIn();
        }

        if (courses != null && courses.size() > 0) {
            for (int i = 0; i < this.courses.size(); i++) {
                // get(0) requires every course to have at least one subtopic.
                ModelSubtopic subtopic = this.courses.get(i).getModelSubtopics().get(0);
                if (subtopic != null && (subtopic.getUnlockType() == 2)) {
                    unlockPosition = i;
                    // Stopping at the first match keeps the unlock banner on one row only.
                    break;
                }
            }
        }
    }

    /**
     * Finds the first course that is being learned and not yet visited, stores it as the learning
     * and expanded position and returns the learning position.
     */
    public int findLearningPosition() {
        // If no course matches, neither field changes, so the previous learningPosition (initially
        // -1) is returned. For example, with courses [learning and visited, learning and not
        // visited] the result is 1.
        for (int i = 0; i < courses.size(); i++) {
            ModelCourse course = courses.get(i);
            if (course != null && course.isLearning() && !course.isVisited()) {
                learningPosition = i;
                firstLearningPosition = i;
                break;
            }
        }

        return learningPosition;
    }

    public void setCertificateVisibility(int visibility) {
        // This throws if no certificate row has been bound yet, because certificateHolder is still
        // null.
        certificateHolder.binding.containerLayout.setVisibility(visibility);
    }

    /** Shows or hides the certificate row's progress while the completion is synced. */
    public void setProgressVisibility(int visibility) {
        certificateHolder.binding.progressBar.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a stored 7 is not one of the four codes and falls through to a course row,
        // which then reads courses.get(position).
        switch (viewTypes.get(position)) {
            case ITEM_TYPE_COURSE:
                return ITEM_TYPE_COURSE;
            case ITEM_TYPE_QUIZ:
                return ITEM_TYPE_QUIZ;
            case ITEM_TYPE_CERTIFICATE:
                return ITEM_TYPE_CERTIFICATE;
            case ITEM_TYPE_WHY_PRO:
                return ITEM_TYPE_WHY_PRO;
        }
        return ITEM_TYPE_COURSE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the three listed here, including ITEM_TYPE_COURSE, inflates a course
        // row.
        switch (viewType) {
            case ITEM_TYPE_QUIZ:
                return new QuizViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.layout_quiz_index, parent, false));
            case ITEM_TYPE_CERTIFICATE:
                return new CertificateViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.layout_certificate_index, parent, false));
            case ITEM_TYPE_WHY_PRO:
                return new WhyProViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.layout_why_pro, parent, false));
        }
        return new CourseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.row_courses_learn_index, parent, false));
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_QUIZ:
                ((QuizViewHolder) holder).binding.actionButton.setOnClickListener(new CourseActionClickListener(this, 0));
                break;
            case ITEM_TYPE_CERTIFICATE:
                // Rebinding replaces the stored holder, so the visibility setters always act on
                // the latest bound certificate row.
                certificateHolder = (CertificateViewHolder) holder;
                certificateHolder.binding.buttonCertificate.setOnClickListener(new CourseActionClickListener(this, 2));
                break;
            case ITEM_TYPE_WHY_PRO:
                WhyProViewHolder whyProHolder = (WhyProViewHolder) holder;

                // The side padding, together with setClipToPadding(false), lets neighbouring pages
                // show at the edges. The page gap is one fifth of the padding; for example, 200 px
                // of padding gives a 40 px gap.
                int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_80);
                whyProHolder.binding.viewPager.setPadding(horizontalMargin, 0, horizontalMargin, 0);
                whyProHolder.binding.viewPager.setPageMargin(horizontalMargin / 5);
                whyProHolder.binding.viewPager.setClipToPadding(false);

                List<ModelBanner> banners = new ArrayList<>();
                banners.add(new ModelBanner(context.getString(R.string.unlock_everything), R.drawable.ic_slider_unlock_courses));
                banners.add(new ModelBanner(context.getString(R.string.get_certificate), R.drawable.ic_slider_certificate));
                banners.add(new ModelBanner(context.getString(R.string.became_job_ready), R.drawable.ic_slider_get_job));
                // Passing false selects the slider layout. With the offer preference on, the pages
                // show the offer images instead of these three banners.
                BannerPagerAdapter bannersAdapter = new BannerPagerAdapter(false, banners, null);
                whyProHolder.binding.viewPager.setAdapter(bannersAdapter);

                whyProHolder.binding.actionButton.setOnClickListener(new CourseActionClickListener(this, 1));
                break;
            case ITEM_TYPE_COURSE:
                CourseViewHolder courseHolder = (CourseViewHolder) holder;
                // Course rows must sit at adapter positions equal to their indexes in courses,
                // because both this lookup and unlockPosition use the adapter position.
                ModelCourse course = courses.get(position);

                // The unlock layout appears only for non-pro users, and only on the unlock course.
                courseHolder.binding.unlockLayout.setVisibility(!isPro && unlockPosition == position ? View.VISIBLE : View.GONE);
                courseHolder.binding.arrow.setVisibility(position == learningPosition ? View.GONE : View.VISIBLE);
                // collapsed is true for the learning row and the clicked row, and that row is
                // shown expanded with its subtopic list visible. The learning row stays expanded
                // even after firstLearningPosition is reset to -1.
                boolean collapsed = position == learningPosition || position == firstLearningPosition;
                courseHolder.binding.title.setSelected(collapsed);
                courseHolder.itemView.setActivated(collapsed);
                courseHolder.binding.title.setText(course.getTopicName());
                courseHolder.binding.subtopicList.setVisibility(collapsed ? View.VISIBLE : View.GONE);

                // Counts visited subtopics with a Realm query. For example, 3 visited out of 5
                // hides the badge and shows the counts 3 and 5 in the completed text.
                RealmQuery<ModelSubtopic> visitedQuery = course.getModelSubtopics().where();
                visitedQuery.equalTo("visited", true);
                int mutlated = (int) visitedQuery.count();
                int saved = course.getModelSubtopics().size();

                courseHolder.binding.iconLayout.completedBadge.setVisibility((mutlated == saved) ? View.VISIBLE : View.GONE);
                courseHolder.binding.completedText.setText(String.format(
                        courseHolder.outer.context.getString(R.string.label_completed_count), mutlated, saved));

                // The arrow rotation is 0 when the row is expanded and 180 when it is folded.
                courseHolder.binding.arrow.setRotation(collapsed ? 0 : 180);

                // A new subtopic adapter is built on every bind, so the nested list always
                // reflects the current course.
                CourseSubtopicAdapter adapter = new CourseSubtopicAdapter(courseHolder.outer.context, course);
                courseHolder.binding.subtopicList.setAdapter(adapter);
                adapter.subtopicSelectedListener = new TaskDispatcher(courseHolder);
                LinearLayoutManager layoutManager = (LinearLayoutManager) courseHolder.binding.subtopicList.getLayoutManager();
                // Old listeners are cleared first, so a recycled holder does not keep listeners
                // that point at adapters from earlier binds.
                courseHolder.binding.subtopicList.clearOnScrollListeners();
                courseHolder.binding.subtopicList.addOnScrollListener(new VisibilityScrollListener(courseHolder, adapter, layoutManager));
                // The listener captures this bind's collapsed value: a click on an expanded row
                // folds it, and a click on any other row expands that row.
                courseHolder.itemView.setOnClickListener(new CourseRowClickListener(courseHolder, collapsed));

                if (courseHolder.outer.gradient != null) {
                    GradientDrawable gradient = GradientUtil.createGradient(courseHolder.outer.gradient.getTopcolor(),
                            courseHolder.outer.gradient.getBottomcolor());
                    gradient.setShape(GradientDrawable.OVAL);
                    courseHolder.binding.iconLayout.icon.setBackground(gradient);
                }
                // The item size is applied using the same collapsed value as the row's expansion
                // state.
                courseHolder.outer.applyItemSize(collapsed, courseHolder.binding.iconLayout.container, courseHolder.binding.title);
                courseHolder.binding.iconLayout.icon.invalidate();
                // The icon address is a fixed base path followed by the course's icon name.
                courseHolder.outer.loadIcon("https://storage.example/course_icons/andriod/" + course.getIconName(),
                        courseHolder.binding.iconLayout.icon, courseHolder.binding.iconLayout.shimmer);
                break;
        }
    }

    /**
     * This holder is an inner class, unlike the others, so its listeners can reach the adapter's
     * state through outer.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the row's listeners
        public final CourseListAdapter outer = CourseListAdapter.this;
        public final RowCoursesLearnIndexBinding binding;

        public CourseViewHolder(RowCoursesLearnIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // executePendingBindings applies the binding immediately, so the views are populated
            // before the holder is first bound.
            this.binding.executePendingBindings();
        }
    }

    public static class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final LayoutCertificateIndexBinding binding;

        public CertificateViewHolder(LayoutCertificateIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();
        }
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder {
        public final LayoutQuizIndexBinding binding;

        public QuizViewHolder(LayoutQuizIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();
        }
    }

    public static class WhyProViewHolder extends RecyclerView.ViewHolder {
        public final PagerBindingBase binding;

        public WhyProViewHolder(PagerBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();
        }
    }

    public interface AdapterCallback {
    }

    public interface ScrollCallback {
    }

    public interface CourseActionListener {
    }
}
