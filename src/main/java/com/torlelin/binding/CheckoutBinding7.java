/*
 * Sets up a checkout screen whose content container in slot 2 includes two layouts,
 * view_checkout_payment in slot 3 and view_checkout_address in slot 4, held by the base class as
 * modelA and modelB. mapBindings fills sixteen slots, and the private constructor passes them to
 * SwitchProgressBinding. Dirty bits 0x1 and 0x2 come from the two included bindings, and 0x4 comes
 * from a full invalidation. executeBindings sets a font on textB only for 0x4 and then runs both
 * included bindings. Pending state and invalidation are forwarded to both children, so the screen
 * counts as settled only when all three are clean.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class CheckoutBinding7 extends SwitchProgressBinding {

    private final RelativeLayout rootLayout; private final LinearLayout llContentContainer; 
    /**
     * All bits are set at first. onPaymentChanged raises 0x1, onAddressChanged raises 0x2, and
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        // Sixteen slots. The layout in slot 2 includes two layouts, listed by layout name and
        // resource id in matching order, whose bindings go to slots 3 and 4.
        sIncludes =  new ViewDataBinding.IncludedLayouts(16);
            sIncludes.setIncludes(2, new String[]{"view_checkout_payment", "view_checkout_address"},
                new int[]{3, 4},
                new int[]{R.layout.view_checkout_payment, R.layout.view_checkout_address});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 5. Slots 0 to 4 are the root, a TextView with no id entry,
        // the container and the two includes.
        int i = 5;
        sViewsWithIds.put(R.id.appBar, i);
        i = 6;
        sViewsWithIds.put(R.id.rlContent, i);
            i = 7;
            sViewsWithIds.put(R.id.scrollView, i);
                i = 8;
                sViewsWithIds.put(R.id.llSummary, i);
                    i = 9;
                    sViewsWithIds.put(R.id.llServices, i);
                        i = 10;
                        sViewsWithIds.put(R.id.tvTrialDays, i);
                    i = 11;
                    sViewsWithIds.put(R.id.llBottomContainer, i);
                        i = 12;
                        sViewsWithIds.put(R.id.tvTerms, i);
                        i = 13;
                        sViewsWithIds.put(R.id.switchTerms, i);
                        i = 14;
                        sViewsWithIds.put(R.id.btCheckout, i);
            i = 15;
            sViewsWithIds.put(R.id.pbLoading, i);
    }

    //constructor

    public CheckoutBinding7(DataBindingComponent bindingComponent, View root) {
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private boolean onPaymentChanged(SummaryItemBinding Payment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onAddressChanged(RelativeItemBinding Address, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each included binding keeps its own dirty state, so each one must be asked. One pending
        // child is enough to report true.
        if (modelB.hasPendingBindings()) {
            return true;
        }
        if (modelA.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any 0x1 or 0x2 bits with just 0x4, the bit that re-applies the font.
                // The included bindings are invalidated separately right after.
                mDirtyFlags = 0x4L;
        }        modelB.invalidateAll();
        modelA.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is treated as the payment binding and 1 as the address binding.
                // Any other id reports no change.
                return onPaymentChanged((SummaryItemBinding) object, fieldId);
            case 1 :
                return onAddressChanged((RelativeItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so the font is applied. A later change
        // reported by the payment binding leaves only 0x1, so the font step is skipped.
        if (( dirtyFlags & 0x4L) != 0) {
            ViewBindings.setCustomFont(this.textB , "Roboto-Medium");
        }
        // Runs the pending work of both included bindings in this same pass, regardless of which
        // bits were set.
        executeBindingsOn(modelB);
        executeBindingsOn(modelA);
    }

    private CheckoutBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one for each included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            ,(UniToolbarView) bindings[5]
            ,(Button) bindings[14]
            ,(LinearLayout) bindings[11]
            ,(LinearLayout) bindings[9]
            ,(LinearLayout) bindings[8]
            ,(ContentLoadingProgressBar) bindings[15]
            ,(RelativeLayout) bindings[6]
            ,(ScrollView) bindings[7]
            ,(SwitchCompat) bindings[13]
            ,(TextView) bindings[12]
            ,(TextView) bindings[1]
            ,(TextView) bindings[10]
            ,(SummaryItemBinding) bindings[4]
            ,(RelativeItemBinding) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llContentContainer = (LinearLayout) bindings[2];
        this.llContentContainer.setTag(null);
        this.textB.setTag(null);
        // Marks both included bindings as contained, so their rebind requests go through this
        // binding rather than scheduling passes of their own.
        setContainedBinding(this.modelA);
        setContainedBinding(this.modelB);
        setRootTag(root);
        invalidateAll();
    }

}
