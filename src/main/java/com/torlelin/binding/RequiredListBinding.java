/*
 * Binds the required-items list screen. mapBindings finds seven views by index, six of them go to
 * RecyclerScreenBinding, and the root RelativeLayout is kept as rootLayout. Nothing is observed
 * and setVariable takes no variable, so mDirtyFlags only signals a pending rebind. invalidateAll
 * sets it and executeBindings clears it without changing any view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequiredListBinding extends com.torlelin.binding.RecyclerScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes start at 1 because index 0 holds the root. The highest index, 6, is why
        // mapBindings gets 7 slots.
        sViewsWithIds.put(com.torlelin.R.id.tvHeader, 1);
        sViewsWithIds.put(com.torlelin.R.id.rvRequiredList, 2);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainer, 3);
        sViewsWithIds.put(com.torlelin.R.id.btNext, 4);
        sViewsWithIds.put(com.torlelin.R.id.appBar, 5);
        sViewsWithIds.put(com.torlelin.R.id.pbLoading, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RequiredListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RequiredListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base class in parameter order, not index order: bindings[5] goes first
        // and bindings[1] last.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it is stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests the first pass, so hasPendingBindings is true until that pass
        // runs.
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
        // Returns false for every id, since this binding holds no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears all flags under the lock the other methods use. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
