/*
 * Gives DualButtonBinding the views of an update prompt: toolbar, title and subtitle texts, and
 * two buttons. Its only binding work is applying the Roboto-Medium font to the subtitle. The
 * constructor maps eight slots and invalidates, which sets bit 1. executeBindings reads and clears
 * the flags, then applies the font only when bit 1 was set, so the font is applied on each
 * invalidateAll pass and on no other.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class UpdateAppBinding extends DualButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.appBar, 2);
            VIEW_IDS.put(R.id.llMainContainerWhoIs, 3);
            VIEW_IDS.put(R.id.tvTitle, 4);
            VIEW_IDS.put(R.id.llBottomContainer, 5);
            VIEW_IDS.put(R.id.btNotNow, 6);
            VIEW_IDS.put(R.id.btUpdate, 7);
    }

    public UpdateAppBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                            View root) {
        // Eight slots, indices 0 to 7. Slots 0 (root) and 1 (subtitle) are not in VIEW_IDS and are
        // found by their tags.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private UpdateAppBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                             View root, Object[] bindings) {
        // Local field count 0: no observed fields, so onFieldChange returns false.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
        );
        this.drawerLayout.setTag(null);
        // Clears the subtitle's binding tag after mapping.
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass applies the subtitle font.
        invalidateAll();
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
            // Bit 1 is the only trigger for the font step in executeBindings.
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so an invalidateAll arriving mid-pass sets a bit
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // With flags 1, for example after the constructor's invalidateAll, the font is applied;
        // with flags 0 the step is skipped.
        if ((dirtyFlags & 1) != 0) {
                ViewBindings.setCustomFont(subtitleText, "Roboto-Medium");
        }
    }

}
