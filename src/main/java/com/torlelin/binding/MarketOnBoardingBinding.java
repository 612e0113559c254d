/*
 * Binds a small onboarding layout holding a toolbar and an activation view, passing both to the
 * parent and keeping the RelativeLayout root here. It declares no variables and observes nothing,
 * so binding passes only clear the dirty flags.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class MarketOnBoardingBinding extends OnBoardingBinding3 {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two id lookups, slots 1 and 2, plus root slot 0 give the 3 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.rlActivate, 2);
    }

    private long mDirtyFlags = -1;
    public MarketOnBoardingBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MarketOnBoardingBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (com.torlelin.view.custom.MarketOnBoardingView) bindings[2]
        );
        // The root isn't a parent argument, so it is stored in this class's field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind; the pass only resets them to 0.
        invalidateAll();
    }
    //endregion

    //region Instance Variables
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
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
        // Every variable id is refused, as none are declared.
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
            mDirtyFlags = 0;
        }
    }
    //endregion
}
