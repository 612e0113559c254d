/*
 * Resolves a ten-slot layout with a terms switch, a confirm button and a toolbar into
 * SwitchBinding. Its only binding work is applying a font to termsText during a rebind. That
 * rebind happens only after invalidateAll, since nothing else sets the flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class TransferLockBinding extends SwitchBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 9 are found by id; slots 0 and 1 are the tagged views.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.rlTransferLock, 4);
        sViewsWithIds.put(R.id.tvComplementText, 5);
        sViewsWithIds.put(R.id.llBottomContainer, 6);
        sViewsWithIds.put(R.id.tvTerms, 7);
        sViewsWithIds.put(R.id.switchTerms, 8);
        sViewsWithIds.put(R.id.btConfirm, 9);
    }

    private long mDirtyFlags = -1L;

    public TransferLockBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 covers slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransferLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[2], (Button) bindings[9], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (SwitchCompat) bindings[8], (TextView) bindings[5]
            , (TextView) bindings[1], (TextView) bindings[7]);
        // Clears the binding tags on the coordinator and termsText, the two tagged views.
        this.coordinator.setTag(null);
        this.termsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it drives the font step.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // No variables are declared, so every id is reported as not handled.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never request a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll sets 1, so the first pass applies the font and
        // clears the flags to 0; later passes do nothing until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.termsText, "Roboto-Medium");
        }
    }

}
