package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_order_history to ErrorListBinding3. Slot 0 is the root; the views of the
 * base take slots 1 to 5 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class OrderHistoryBinding extends ErrorListBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private com.torlelin.presenter.InvoiceHistoryPresenter mErrorModel;
    private long mDirtyFlags = -1;

    public OrderHistoryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderHistoryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (com.torlelin.view.custom.ViewError) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setErrorModel((com.torlelin.presenter.InvoiceHistoryPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorModel(@Nullable com.torlelin.presenter.InvoiceHistoryPresenter errorModel) {
        this.mErrorModel = errorModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The presenter holds no value a view shows: the activity fills the list and the error view from its callbacks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
