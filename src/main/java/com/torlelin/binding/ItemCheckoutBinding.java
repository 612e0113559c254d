/*
 * Binds the checkout item layout to ToolbarSwitchBinding, mapping 20 slots by view ID or by
 * position and keeping the two linear layouts at slots 4 and 5 as private fields. The only binding
 * work is fixed styling: on a pass after invalidateAll, executeBindings applies the Roboto-Medium
 * font to labelTwo and labelSix through ViewBindings.setCustomFont. No variables or observed
 * fields are bound, so that styling runs again only when invalidateAll is called again.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class ItemCheckoutBinding extends ToolbarSwitchBinding {

    /**
     * Null because no nested binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 19 are found by view ID; slots 0 to 5 are not in this map and are the six views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Held from slot 4 only so its tag can be cleared in the constructor; nothing else in this
     * class reads it.
     */
    @NonNull
    private final LinearLayout mLayoutOne;
    @NonNull
    private final LinearLayout mLayoutTwo;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.llMainContainer, 7);
        sViewsWithIds.put(R.id.tvCompletedDate, 8);
        sViewsWithIds.put(R.id.llWirePrice, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.rlHeader, 11);
        sViewsWithIds.put(R.id.ivAvatar, 12);
        sViewsWithIds.put(R.id.tvName, 13);
        sViewsWithIds.put(R.id.tvEmail, 14);
        sViewsWithIds.put(R.id.appBar, 15);
        sViewsWithIds.put(R.id.llBottomContainer, 16);
        sViewsWithIds.put(R.id.tvTerms, 17);
        sViewsWithIds.put(R.id.switchTerms, 18);
        sViewsWithIds.put(R.id.btCheckout, 19);
    }

    public ItemCheckoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array size of 20 covers slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                @NonNull final Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast must match the superclass
        // parameter at the same position.
        super(bindingComponent, root, 0
                , (UniToolbarView) bindings[15]
                , (Button) bindings[19]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[11]
                , (NestedScrollView) bindings[6]
                , (SwitchCompat) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[17]
        );
        this.coordinator.setTag(null);
        this.secondSection.setTag(null);
        // Slots 4 and 5 are not passed to the superclass constructor, so they are read from the
        // array here after it returns.
        this.mLayoutOne = (LinearLayout) bindings[4];
        this.mLayoutOne.setTag(null);
        this.mLayoutTwo = (LinearLayout) bindings[5];
        this.mLayoutTwo.setTag(null);
        this.labelTwo.setTag(null);
        this.labelSix.setTag(null);
        // Stores this binding on the root view before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, and it triggers the font step.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll from another thread sets
            // the flag again for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after the constructor the flags are 1, so 1 & 1 is non-zero and both fonts are
        // set; if executeBindings runs again with no new invalidateAll, the flags read 0 and the
        // fonts are left alone.
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setCustomFont(this.labelTwo, "Roboto-Medium");
            ViewBindings.setCustomFont(this.labelSix, "Roboto-Medium");
        }
    }

}
