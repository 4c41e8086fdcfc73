/*
 * Binds the certificate download screen. The public constructor has the data binding library
 * collect ten views by id into an eleven-slot array, the private constructor copies the slots into
 * final fields, and invalidateAll schedules the first pass. The one variable is a click listener:
 * setVariable or setListener stores it and raises a dirty bit, and executeBindings later attaches
 * that same listener to seven of the views. Handlers must therefore tell clicks apart by view.
 * contentLayout, ivCertificate and progressBar never get the listener here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

/**
 * Binding of res/layout/fragment_certificate_download.xml.
 */
public class FragmentCertificateDownloadBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the array the constructor reads. Slot 0 is kept for the
        // root, so the ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.ivCertificate, 2);
        sViewsWithIds.put(R.id.tvDownload, 3);
        sViewsWithIds.put(R.id.btnShareOnLinkedIn, 4);
        sViewsWithIds.put(R.id.ivFb, 5);
        sViewsWithIds.put(R.id.ivTwitter, 6);
        sViewsWithIds.put(R.id.ivInsta, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
        sViewsWithIds.put(R.id.tvWhatNext, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView ivCertificate;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.Button btnShareOnLinkedIn;
    @NonNull
    public final android.widget.ImageView ivFb;
    @NonNull
    public final android.widget.ImageView ivTwitter;
    @NonNull
    public final android.widget.ImageView ivInsta;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.TextView tvWhatNext;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @Nullable
    public android.view.View.OnClickListener mListener;
    /** One bit per variable, the highest for a full rebind. */
    private long mDirtyFlags = -1;

    public FragmentCertificateDownloadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCertificateDownloadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.ivCertificate = (android.widget.ImageView) bindings[2];
        this.tvDownload = (android.widget.TextView) bindings[3];
        this.btnShareOnLinkedIn = (android.widget.Button) bindings[4];
        this.ivFb = (android.widget.ImageView) bindings[5];
        this.ivTwitter = (android.widget.ImageView) bindings[6];
        this.ivInsta = (android.widget.ImageView) bindings[7];
        this.ivShare = (android.widget.ImageView) bindings[8];
        this.tvWhatNext = (android.widget.TextView) bindings[9];
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Must come after every field is set, because the pass it schedules reads them. It also
        // replaces the flags' initial all-ones value with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending listener bit 0x1 is dropped. Nothing is
            // lost, because executeBindings acts on either bit through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still owed; only executeBindings sets the flags
            // back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the only variable this layout declares. A value that is not an OnClickListener
        // fails the cast with ClassCastException. Any other id returns false, so the caller knows
        // the value was not taken.
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        // The field is written outside the lock; it is the bit set under the lock that makes the
        // next pass read the new listener.
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 2 that the listener changed, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A setListener call that
            // lands during this pass sets a fresh bit and earns another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = this.mListener;
        // Runs on either bit: 0x1 after setListener, 0x2 after invalidateAll. For example, flags
        // 0x1 give 0x1 & 0x3 = 0x1, so all seven views are rewired. A null listener is passed on
        // as is, which leaves the seven views without a click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDownload.setOnClickListener(listener);
            this.btnShareOnLinkedIn.setOnClickListener(listener);
            this.ivFb.setOnClickListener(listener);
            this.ivTwitter.setOnClickListener(listener);
            this.ivInsta.setOnClickListener(listener);
            this.ivShare.setOnClickListener(listener);
            this.tvWhatNext.setOnClickListener(listener);
        }
    }
}
