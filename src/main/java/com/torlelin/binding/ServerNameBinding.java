/*
 * Sets up a server name screen whose only binding work is a font on the TextView tvServerName in
 * slot 1. That view has no id entry and is held here, along with the ConstraintLayout root in slot
 * 0. mapBindings fills nine slots; slots 2 to 8 are found by id and passed to ToolbarImageBinding.
 * invalidateAll sets bit 0x1, and executeBindings applies the font only when that bit was set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class ServerNameBinding extends ToolbarImageBinding {

    /**
     * Starts at -1L, so the first pass applies the font.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout; 
    private final TextView tvServerName; 
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2, after the root and tvServerName.
        int i = 2;
        sViewsWithIds.put(R.id.imageView9, i);
            i = 3;
            sViewsWithIds.put(R.id.relativeLayout4, i);
            i = 4;
            sViewsWithIds.put(R.id.ivArrow, i);
            i = 5;
            sViewsWithIds.put(R.id.ivInfo, i);
            i = 6;
            sViewsWithIds.put(R.id.rlServerNames, i);
            i = 7;
            sViewsWithIds.put(R.id.tvServerNameOption, i);
        i = 8;
        sViewsWithIds.put(R.id.appBar, i);
    }

    //constructor

    public ServerNameBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8.
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
            // Copying and clearing under the lock keeps a bit set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (or the initial flags) re-applies the font. A pass with no new
        // bit leaves the TextView alone.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.tvServerName , "Roboto-Medium");
        }
    }

    private ServerNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observables are registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            ,(UniToolbarView) bindings[8]
            ,(ImageView) bindings[2]
            ,(ImageView) bindings[4]
            ,(ImageView) bindings[5]
            ,(RelativeLayout) bindings[3]
            ,(RelativeLayout) bindings[6]
            ,(TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Held here, not in the base, because it is the one view this class changes.
        this.tvServerName = (TextView) bindings[1];
        this.tvServerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
