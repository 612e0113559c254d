/*
 * Shows a portfolio's title in the labelText view held by the SingleTextBinding5 base.
 * setViewModel, called directly or through setVariable with id 88, stores the model in the base's
 * mViewModel, sets bit 0x1, notifies property 88 and requests a rebind. executeBindings then
 * copies getPortfolioTitle into labelText when that bit is set. The model is not observed, so
 * edits inside it show only after the model is set again or the binding is invalidated.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout adapter_portfolio_move_sub_item to SingleTextBinding5. Slot 0 is the root; the views
 * of the base take slots 1 to 1 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterPortfolioMoveSubItemBinding extends SingleTextBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterPortfolioMoveSubItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: the root at 0 and the label text view at 1, which the base constructor
        // receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterPortfolioMoveSubItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed fields; label changes come only from setViewModel and invalidateAll.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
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
        // Only id 88 is accepted. A model of another type under that id fails at the cast, while
        // any other id returns false.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.PortfolioViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.PortfolioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of variable 88 before the rebind is requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.PortfolioViewModel viewModel = this.mViewModel;
        // With a null model the mask is cleared and the label keeps its last text.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.labelText, viewModel.getPortfolioTitle());
        }
    }
}
