/*
 * Binds a drawer layout: ten views are found once by id and kept as typed fields, and one
 * OnClickListener variable is data-bound. Setting the listener through setVariable or setListener
 * marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2. When either bit is set,
 * executeBindings installs the current listener on the profile row and the settings, rate-us,
 * about and more-apps TextViews. The other views are left to callers.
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

public class DrawerLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids fill slots 1 to 10 of the 11-slot array; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutProfile, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivProBadge, 4);
        sViewsWithIds.put(R.id.tvEmail, 5);
        sViewsWithIds.put(R.id.switchNightMode, 6);
        sViewsWithIds.put(R.id.tvSettings, 7);
        sViewsWithIds.put(R.id.tvRateUs, 8);
        sViewsWithIds.put(R.id.tvAbout, 9);
        sViewsWithIds.put(R.id.tvMoreApps, 10);
    }

    @NonNull
    public final android.widget.LinearLayout layoutProfile;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.ImageView ivProBadge;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchNightMode;
    @NonNull
    public final android.widget.TextView tvSettings;
    @NonNull
    public final android.widget.TextView tvRateUs;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvMoreApps;
    /**
     * Holds the bound listener variable; executeBindings copies it to five views.
     */
    @Nullable
    public View.OnClickListener mListener;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means everything was invalidated; -1 sets
     * both and is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public DrawerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DrawerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutProfile = (android.widget.LinearLayout) bindings[1];
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.ivProBadge = (android.widget.ImageView) bindings[4];
        this.tvEmail = (android.widget.TextView) bindings[5];
        this.switchNightMode = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.tvSettings = (android.widget.TextView) bindings[7];
        this.tvRateUs = (android.widget.TextView) bindings[8];
        this.tvAbout = (android.widget.TextView) bindings[9];
        this.tvMoreApps = (android.widget.TextView) bindings[10];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 because bit 0x1 belongs to the listener; either bit passes the 0x3 test in
            // executeBindings.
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
        // Only the listener variable is recognised, and unknown ids return false. A value of
        // another type fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable View.OnClickListener value) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any observers of this binding that the listener property changed.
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
        View.OnClickListener listener = this.mListener;
        // Example: construction leaves 0x2, and setListener adds 0x1 to give 0x3. Since 0x3 & 0x3
        // is nonzero, all five views get the listener and the flags return to 0. A null listener
        // is applied the same way and sets each of those views' listener to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutProfile.setOnClickListener(listener);
            this.tvSettings.setOnClickListener(listener);
            this.tvRateUs.setOnClickListener(listener);
            this.tvAbout.setOnClickListener(listener);
            this.tvMoreApps.setOnClickListener(listener);
        }
    }
}
