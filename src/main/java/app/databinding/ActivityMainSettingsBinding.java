/*
 * Binds a settings screen made of a toolbar and a column of LinearLayout rows, and routes clicks
 * on those rows to one shared listener variable. Setting the listener raises dirty bit 0x1 and
 * invalidateAll raises 0x2; each requests a rebind. On either bit, executeBindings attaches the
 * same listener to nine rows. Because every row gets the same instance, the listener must tell the
 * rows apart from the View passed to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.BR;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class ActivityMainSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_pro, 2);
        sViewsWithIds.put(R.id.container_notifications, 3);
        sViewsWithIds.put(R.id.container_sound, 4);
        sViewsWithIds.put(R.id.container_faq, 5);
        sViewsWithIds.put(R.id.container_learning, 6);
        sViewsWithIds.put(R.id.container_blog, 7);
        // loggedInSection and the toolbar get fields but no listener in executeBindings; only the
        // container rows receive it.
        sViewsWithIds.put(R.id.logged_in_section, 8);
        sViewsWithIds.put(R.id.container_beta, 9);
        sViewsWithIds.put(R.id.container_terms, 10);
        sViewsWithIds.put(R.id.container_logout, 11);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout containerPro;
    @NonNull
    public final android.widget.LinearLayout containerNotifications;
    @NonNull
    public final android.widget.LinearLayout containerSound;
    @NonNull
    public final android.widget.LinearLayout containerFaq;
    @NonNull
    public final android.widget.LinearLayout containerLearning;
    @NonNull
    public final android.widget.LinearLayout containerBlog;
    @NonNull
    public final android.widget.LinearLayout loggedInSection;
    @NonNull
    public final android.widget.LinearLayout containerBeta;
    @NonNull
    public final android.widget.LinearLayout containerTerms;
    @NonNull
    public final android.widget.LinearLayout containerLogout;
    @Nullable
    public View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public ActivityMainSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root LinearLayout at 0 and the eleven ids above at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityMainSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.containerPro = (android.widget.LinearLayout) bindings[2];
        this.containerNotifications = (android.widget.LinearLayout) bindings[3];
        this.containerSound = (android.widget.LinearLayout) bindings[4];
        this.containerFaq = (android.widget.LinearLayout) bindings[5];
        this.containerLearning = (android.widget.LinearLayout) bindings[6];
        this.containerBlog = (android.widget.LinearLayout) bindings[7];
        this.loggedInSection = (android.widget.LinearLayout) bindings[8];
        this.containerBeta = (android.widget.LinearLayout) bindings[9];
        this.containerTerms = (android.widget.LinearLayout) bindings[10];
        this.containerLogout = (android.widget.LinearLayout) bindings[11];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2; both fall under the 0x3 mask, so the listener is
            // still reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            // Only BR.listener is recognised; every other id returns false and changes nothing.
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear about the change before the rebind is scheduled, and both happen
        // even if the value equals the listener already stored.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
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
            // Snapshot, then zero, under the lock: a setter running while the views below are
            // updated raises a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: setClickListener after the first pass turns 0 into 0x1, and 0x1 & 0x3 = 1, so
        // all nine rows are rebound; with flags of 0 the rows keep whatever listener they had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerPro.setOnClickListener(clickListener);
            this.containerNotifications.setOnClickListener(clickListener);
            this.containerSound.setOnClickListener(clickListener);
            this.containerFaq.setOnClickListener(clickListener);
            this.containerLearning.setOnClickListener(clickListener);
            this.containerBlog.setOnClickListener(clickListener);
            this.containerBeta.setOnClickListener(clickListener);
            this.containerTerms.setOnClickListener(clickListener);
            this.containerLogout.setOnClickListener(clickListener);
        }
    }
}
