/*
 * Binds one task row of a job summary to a TaskViewModel, writing its object id, status text and
 * last update into three text views. This class holds those views itself, since the base is built
 * with no views. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind;
 * executeBindings snapshots and clears the flags under the lock and rewrites all three lines when
 * the bit is set. The model is not registered for observation, so a change inside it shows only
 * after setViewModel or invalidateAll is called again.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout adapter_job_history_summary_item, one task of a job: slot 0 is the root, 1 the
 * task's object id, 2 its status or result message, 3 when it was last updated.
 */
public class AdapterJobHistorySummaryItemBinding extends MemberItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // views
    private final TextView objectView;
    private final TextView statusView;
    private final TextView updatedView;

    public AdapterJobHistorySummaryItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterJobHistorySummaryItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observed local fields; none are registered here.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.objectView = (TextView) bindings[1];
        this.objectView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.updatedView = (TextView) bindings[3];
        this.updatedView.setTag(null);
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
        // setVariable rejects every id, so the model must be handed in through setViewModel.
        return false;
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
        // The model is read into a local once, so all three lines come from the same instance in
        // this pass.
        com.torlelin.model.detail.TaskViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // With no view model the three lines are cleared.
            TextViewBindingAdapter.setText(this.objectView, viewModel != null ? viewModel.getObjectId() : null);
            TextViewBindingAdapter.setText(this.statusView, viewModel != null ? viewModel.getStatusText() : null);
            TextViewBindingAdapter.setText(this.updatedView, viewModel != null ? viewModel.getLastUpdate() : null);
        }
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.TaskViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No property-change notification is sent; the row is only scheduled for a rebind.
        requestRebind();
    }
}
