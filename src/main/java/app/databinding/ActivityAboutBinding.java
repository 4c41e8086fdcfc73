/*
 * Binds the about screen's layout. It looks up the toolbar, the version text and five tappable
 * containers once from the root view, and keeps one click listener that it hands to all five
 * containers. Setting the listener, either directly or through setVariable with BR.listener, sets
 * a dirty bit and requests a rebind. executeBindings then reads and clears the flags under the
 * object lock, and applies the listener only when a bit in 0x3 is set. The constructor calls
 * invalidateAll, so the first pass applies the listener even if none was set, leaving the
 * containers with a null listener.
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

public class ActivityAboutBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the seven ids
     * fill slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvVersion, 2);
        sViewsWithIds.put(R.id.container_instagram, 3);
        sViewsWithIds.put(R.id.container_facebook, 4);
        sViewsWithIds.put(R.id.container_linkedin, 5);
        sViewsWithIds.put(R.id.container_twitter, 6);
        sViewsWithIds.put(R.id.container_play_store, 7);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.LinearLayout containerInstagram;
    @NonNull
    public final android.widget.LinearLayout containerFacebook;
    @NonNull
    public final android.widget.LinearLayout containerLinkedin;
    @NonNull
    public final android.widget.LinearLayout containerTwitter;
    @NonNull
    public final android.widget.LinearLayout containerPlayStore;
    @Nullable
    public View.OnClickListener mClickListener;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means everything must be rebound; the
     * starting -1 is replaced by 0x2 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.tvVersion = (android.widget.TextView) bindings[2];
        this.containerInstagram = (android.widget.LinearLayout) bindings[3];
        this.containerFacebook = (android.widget.LinearLayout) bindings[4];
        this.containerLinkedin = (android.widget.LinearLayout) bindings[5];
        this.containerTwitter = (android.widget.LinearLayout) bindings[6];
        this.containerPlayStore = (android.widget.LinearLayout) bindings[7];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setClickListener((View.OnClickListener) variable);
        } else {
            // Any other variable id is reported as not handled by returning false.
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: a listener set before the first frame leaves the flags at 0x2 | 0x1 = 0x3, so
        // all five containers get it. A later rebind with flags 0 skips this block and keeps the
        // current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerInstagram.setOnClickListener(clickListener);
            this.containerFacebook.setOnClickListener(clickListener);
            this.containerLinkedin.setOnClickListener(clickListener);
            this.containerTwitter.setOnClickListener(clickListener);
            this.containerPlayStore.setOnClickListener(clickListener);
        }
    }
}
