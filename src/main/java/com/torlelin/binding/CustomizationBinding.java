/*
 * Binds a layout holding a rounded image, a RelativeLayout, a source text view and a select button
 * to the view fields of RoundedAvatarBinding, and keeps its own reference to the root
 * RelativeLayout. It declares no variables and observes no fields, so only invalidateAll marks it
 * dirty, and executeBindings merely clears the flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class CustomizationBinding extends RoundedAvatarBinding {

    // variables
    private long mDirtyFlags = -1;

    // views
    private final RelativeLayout root;

    public CustomizationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.rlCustomization, 2);
        sViewsWithIds.put(R.id.tvSource, 3);
        sViewsWithIds.put(R.id.btSelect, 4);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private CustomizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Slot 0 of the mapped array is the root view itself, since sViewsWithIds starts at 1. The
        // cast requires the layout's root to be a RelativeLayout.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
