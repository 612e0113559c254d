/*
 * Gives the themes list screen typed references to its toolbar, loading indicator, recycler view
 * and error view. The ConstraintLayout root is kept in this class because ErrorListBinding does
 * not receive it. Construction maps five slots, passes four views to the superclass, clears the
 * root tag and queues a pass. No variables or observed fields exist, so that pass changes no view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ThemesBinding2 extends ErrorListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id views fill slots 1 to 4, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.rvThemes, 2);
        sViewsWithIds.put(R.id.viewError, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ThemesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 5 covers the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThemesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in superclass order: the progress bar from slot 4 comes before the
        // recycler view from slot 2.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.torlelin.view.custom.ViewError) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout, the only view not handed to the superclass.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind; the initial -1 already made hasPendingBindings true.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // The pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
