/*
 * Binds an inquiry notes screen: views are mapped into a 13-slot array, most are handed to the
 * superclass, and three section labels are kept here. There are no variables or observed sources,
 * so the only work is a full-refresh pass that applies the custom font to the three labels. The
 * constructor's invalidateAll sets up that pass, and a later pass without a new invalidation
 * changes nothing.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class InquiryNotesBinding extends LinearProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Views found by id take slots 4 to 12, while slots 0 to 3 hold the root and the three
        // labels, found by their binding tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llMainContainer, 4);
        viewsWithIds.put(R.id.llInquiryNotes, 5);
        viewsWithIds.put(R.id.tvInquiryNotes, 6);
        viewsWithIds.put(R.id.llCustomerNotes, 7);
        viewsWithIds.put(R.id.tvCustomerNotes, 8);
        viewsWithIds.put(R.id.llDomainNotes, 9);
        viewsWithIds.put(R.id.tvDomainNotes, 10);
        viewsWithIds.put(R.id.pbLoading, 11);
        viewsWithIds.put(R.id.appBar, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLabelInquiry;
    @NonNull
    private final android.widget.TextView tvLabelCustomer;
    @NonNull
    private final android.widget.TextView tvLabelDomain;

    public InquiryNotesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private InquiryNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelInquiry = (android.widget.TextView) bindings[1];
        this.tvLabelInquiry.setTag(null);
        this.tvLabelCustomer = (android.widget.TextView) bindings[2];
        this.tvLabelCustomer.setTag(null);
        this.tvLabelDomain = (android.widget.TextView) bindings[3];
        this.tvLabelDomain.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with bit 0x1, so the first pass applies the
        // fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so with no observed sources any change notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so an invalidateAll during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only one bit exists, so the fonts are set on the first pass and again after each
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.tvLabelInquiry, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.tvLabelCustomer, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.tvLabelDomain, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
