/*
 * Sets up a legal notes layout whose only binding work is a font on two label TextViews in slots 1
 * and 2. These labels have no id entries and are held here. mapBindings fills ten slots; slots 3
 * to 9 are found by id and passed to FooterLayoutBinding. invalidateAll sets bit 0x1, and
 * executeBindings applies the font only when that bit was set, then leaves the flags at zero.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class LegalNotesBinding extends FooterLayoutBinding {

    private final RelativeLayout rootLayout; 
    /**
     * The initial -1L includes 0x1, so the first pass applies the fonts even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    private final TextView tvLabelPrimary; 
    private final TextView tvLabelSecondary; 
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 and 2 are the two labels. These are not found by id, so
        // the table starts at 3.
        int i = 3;
        sViewsWithIds.put(R.id.llMainContainer, i);
            i = 4;
            sViewsWithIds.put(R.id.llInquiryLegalNotes, i);
            i = 5;
            sViewsWithIds.put(R.id.tvInquiryLegalNotes, i);
            i = 6;
            sViewsWithIds.put(R.id.llDomainLegalNotes, i);
            i = 7;
            sViewsWithIds.put(R.id.tvDomainLegalNotes, i);
            i = 8;
            sViewsWithIds.put(R.id.pbLoading, i);
        i = 9;
        sViewsWithIds.put(R.id.appBar, i);
    }

    //constructor

    public LegalNotesBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 through 9.
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps the bit from a concurrent invalidateAll
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so both labels get the
        // "Roboto-Medium" name passed to ViewBindings.setCustomFont. A later pass without
        // invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.tvLabelPrimary , "Roboto-Medium");
            ViewBindings.setCustomFont(this.tvLabelSecondary , "Roboto-Medium");
        }
    }

    private LegalNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets a local field count of 0 and only the id-mapped views, slots 3 to 9.
        super(bindingComponent, root, 0
            ,(UniToolbarView) bindings[9]
            ,(LinearLayout) bindings[6]
            ,(LinearLayout) bindings[4]
            ,(LinearLayout) bindings[3]
            ,(ContentLoadingProgressBar) bindings[8]
            ,(TextView) bindings[7]
            ,(TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The labels are held here because the base constructor takes only the id-mapped views.
        this.tvLabelPrimary = (TextView) bindings[1];
        this.tvLabelPrimary.setTag(null);
        this.tvLabelSecondary = (TextView) bindings[2];
        this.tvLabelSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
