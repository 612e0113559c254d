/*
 * Shows a TransferDomainViewModel's domain title and status label, and colors the status text with
 * the item's status color. The item is not observed: no local field is registered, so
 * onFieldChange ignores every change. Only setItem (bit 0x1) or invalidateAll (bit 0x2) mark
 * dirtyFlags, and executeBindings then takes and clears the bits and writes all three view
 * properties together.
 */
package com.torlelin.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ColoredTextBinding extends EmptyItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView firstView;
    private final LinearLayout rootLayout;
    private final TextView secondView;

    public ColoredTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ColoredTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, which is why setItem never calls
        // updateRegistration.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstView = (TextView) bindings[1];
        this.firstView.setTag(null);
        this.secondView = (TextView) bindings[2];
        this.secondView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of dirtyFlags with 0x2, so the first
        // pass writes every view.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 a new item; both bits fall inside the 0x3 mask
                // in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((com.torlelin.model.detail.TransferDomainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can reach here; edits inside the item appear only
        // after setItem is called again.
        return false;
    }

    @Override
	public void setItem(com.torlelin.model.detail.TransferDomainViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // binding sets a new bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpannableString itemDomainTitle = null;
        java.lang.String itemStatusLabel = null;
        com.torlelin.model.detail.TransferDomainViewModel item = this.item;
        // This stays 0 for a null item, so the status text then gets color int 0, which is fully
        // transparent in ARGB.
        int itemStatusColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.domainTitle
                    itemDomainTitle = item.getDomainTitle();
                    // read item.statusLabel
                    itemStatusLabel = item.getStatusLabel();
                    // read item.statusColor
                    itemStatusColor = item.getStatusColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstView, itemDomainTitle);
            TextViewBindingAdapter.setText(this.secondView, itemStatusLabel);
            this.secondView.setTextColor(itemStatusColor);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
