/*
 * Binds a screen whose root DrawerLayout holds fourteen mapped child views plus an included
 * drawer_layout, which is kept as the nested DrawerLayoutBinding drawerMenu. A click listener
 * given to setVariable or setListener sets bit 0x1. The next executeBindings attaches it to ivMenu
 * and btnPro, then runs drawerMenu's own bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to drawerMenu, so callers only drive this
 * outer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlania.java.BR;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityCourseLearnBinding2 extends ViewDataBinding {

    /**
     * Describes the include: drawer_layout is inflated inside the view at index 0 (the root), and
     * its binding goes to slot 15. The constructor argument 16 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Child view ids mapped to slots 1 through 14; slot 15 is taken by the include, not by an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"drawer_layout"}, new int[] {15}, new int[] {R.layout.drawer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivMenu, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.pulseView, 4);
        sViewsWithIds.put(R.id.layoutPro, 5);
        sViewsWithIds.put(R.id.ivProBackground, 6);
        sViewsWithIds.put(R.id.btnPro, 7);
        sViewsWithIds.put(R.id.layoutProUser, 8);
        sViewsWithIds.put(R.id.progressCourse, 9);
        sViewsWithIds.put(R.id.textProgress, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
        sViewsWithIds.put(R.id.blur_view, 14);
    }

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final pl.bclogic.pulsator4droid.library.PulsatorLayout pulseView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout layoutPro;
    @NonNull
    public final android.widget.ImageView ivProBackground;
    @NonNull
    public final android.widget.Button btnPro;
    @NonNull
    public final android.widget.ImageView layoutProUser;
    @NonNull
    public final android.widget.ProgressBar progressCourse;
    @NonNull
    public final android.widget.TextView textProgress;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * Binding of the included drawer layout, filled from slot 15.
     */
    @NonNull
    public final DrawerLayoutBinding drawerMenu;
    @Nullable
    public View.OnClickListener mListener;

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation. The field starts at -1 until
     * the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityCourseLearnBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: root 0, children 1–14, included binding 15. sIncludes is passed so that
        // slot 15 holds a binding object rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCourseLearnBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root doubles as the drawerLayout field and as the view whose tag is cleared below.
        this.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.ivMenu = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.pulseView = (pl.bclogic.pulsator4droid.library.PulsatorLayout) bindings[4];
        this.layoutPro = (com.facebook.shimmer.ShimmerFrameLayout) bindings[5];
        this.ivProBackground = (android.widget.ImageView) bindings[6];
        this.btnPro = (android.widget.Button) bindings[7];
        this.layoutProUser = (android.widget.ImageView) bindings[8];
        this.progressCourse = (android.widget.ProgressBar) bindings[9];
        this.textProgress = (android.widget.TextView) bindings[10];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[11];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[12];
        this.bannerContainer = (android.widget.LinearLayout) bindings[13];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[14];
        this.drawerMenu = (DrawerLayoutBinding) bindings[15];
        // Registers drawerMenu as contained in this binding, so its rebind requests are routed
        // through the parent.
        setContainedBinding(this.drawerMenu);
        ((androidx.drawerlayout.widget.DrawerLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding (bit 0x2) and drawerMenu fully dirty, then schedules a single rebind; the
     * child's work runs inside this binding's executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        drawerMenu.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or drawerMenu has unapplied changes. The child is checked after the
     * lock is released, since it guards its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawerMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.listener is accepted; other ids return false. A non-listener value fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The value is stored before bit 0x1 is set, so any pass triggered afterwards sees it.
     */
    public void setListener(@Nullable View.OnClickListener value) {
        this.mListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Forwards the owner to drawerMenu so both bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawerMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.mListener;
        // Either bit triggers the assignment. Both views get the same listener instance, so the
        // handler tells them apart by the View it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMenu.setOnClickListener(listener);
            this.btnPro.setOnClickListener(listener);
        }
        // drawerMenu's pending bindings run after this binding's own, even when no local bit was
        // set.
        executeBindingsOn(drawerMenu);
    }
}
