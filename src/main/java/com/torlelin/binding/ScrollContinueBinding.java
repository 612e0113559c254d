/*
 * Binds a scrolling content layout with a bottom continue button, passing its views to the parent,
 * where the RelativeLayout root becomes the parent's relativeLayout field. There are no variables
 * or observed fields; invalidateAll schedules a pass, and the pass only clears the dirty flags.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ScrollContinueBinding extends ScrollContentBinding {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 by id, plus root slot 0, give the 6 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.llBottomContainer, 4);
        sViewsWithIds.put(R.id.btContinue, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets 1, and executeBindings sets
     * 0.
     */
    private long mDirtyFlags = -1;
    public ScrollContinueBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScrollContinueBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 0 means no observable fields; bindings[0], the root, goes to the parent as a
        // RelativeLayout.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
        );
        // Clears the binding tag that mapBindings used to find the root.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region General Methods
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, as none are declared.
        return false;
    }

    //region Binding Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Layout Methods
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    //endregion
}
