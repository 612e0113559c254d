/*
 * Wraps a register screen whose root layout holds a toolbar and a scroll view, with no variables
 * to bind. The constructor maps 3 slots, hands the toolbar and scroll view to the superclass and
 * keeps the root layout privately. executeBindings only clears the dirty flag that invalidateAll
 * set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ScrollRegisterBinding extends ScrollToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 come from these ids and slot 0 is the tagged root, hence 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollViewRegister, 2);

    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    private long mDirtyFlags = -1L;

    public ScrollRegisterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScrollRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // The root is the only tagged view, so its tag is the only one cleared.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag ends the pending state that invalidateAll
            // started.
            mDirtyFlags = 0;
        }
    }
}
