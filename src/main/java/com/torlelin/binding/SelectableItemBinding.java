/*
 * Binds one expandable row to a ParameterizedLinkItem. setViewModel stores the item and schedules
 * a pass, and executeBindings writes the item's count text onto the TextView and attaches a click
 * listener aimed at the item. The listener is created on first use and reused, with setValue
 * pointing it at the current item on each pass. The item is not observed, so changes inside it
 * show only after setViewModel or invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout view_transfer_history_expand_domains to AbstractDialogBinding: slot 0 is the root,
 * slot 1 the TextView that shows the "and more" count and opens the rest of the names when tapped
 * (as TemplateItemBinding binds view_summary_expand_domains). 0x1 is the view model and 0x2 a full
 * invalidation.
 */
public class SelectableItemBinding extends AbstractDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private TemplateItemBinding.TemplateClickListener mViewModelStartTargetActivityListener;

    public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields: the item is held as a plain variable and is never registered for change
        // callbacks.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 88 is the id that routes to setViewModel; any other id is refused and returns false.
        if (88 == variableId) {
            setViewModel((com.torlelin.transfer.actions.ParameterizedLinkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.transfer.actions.ParameterizedLinkItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, under the same id,
        // before the pass is scheduled.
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
        String viewModelCountText = null;
        TemplateItemBinding.TemplateClickListener viewModelStartTargetActivityListener = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.transfer.actions.ParameterizedLinkItem viewModel = this.viewModel;
        // Example: the constructor leaves 0x2, and a setViewModel before the first pass ORs in 0x1
        // to give 0x3; either bit passes this test, so one pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelCountText = viewModel.countText();
                // setValue aims the cached listener at this item, and its result is the listener
                // attached below.
                viewModelStartTargetActivityListener = (mViewModelStartTargetActivityListener == null
                        ? (mViewModelStartTargetActivityListener = new TemplateItemBinding.TemplateClickListener())
                        : mViewModelStartTargetActivityListener).setValue(viewModel);
            }
            // With no item both values stay null, so the previous click listener is removed and
            // the text cleared rather than left over from an earlier item.
            this.mboundView1.setOnClickListener(viewModelStartTargetActivityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountText);
        }
    }
}
