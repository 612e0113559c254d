/*
 * Binds the view_assignment_target row to RadioSpinnerBinding. mapBindings fills a 7-slot array,
 * and the private constructor casts slots 1 to 6 in order and clears the layout tags on five of
 * those views. setVariable accepts one id and passes the value to setViewModel. setViewModel
 * stores the model, sets the dirty bit, notifies observers and requests a rebind. executeBindings
 * then copies the brokerage label, its visibility and the partner name from the model into the two
 * TextViews.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout view_assignment_target to RadioSpinnerBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 6 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class BrokerTargetBindingImpl extends RadioSpinnerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public BrokerTargetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root at 0 plus the radio button, the checkable layout, the container, the
        // spinner and two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BrokerTargetBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RadioButton) bindings[1],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[3],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        // Drops the "binding_<slot>" tags these views got from the layout; this runs after super,
        // which has already stored them in the base fields.
        this.rlCheckable.setTag(null);
        this.rlContainer.setTag(null);
        this.spinner.setTag(null);
        this.tvFirstLabel.setTag(null);
        this.tvSecondLabel.setTag(null);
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
        // Only id 88 is accepted, the same id setViewModel notifies. A value of another type
        // throws ClassCastException on the cast, and any other id returns false so the caller
        // knows nothing was bound.
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.AssignmentTargetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.AssignmentTargetViewModel viewModel) {
        // Stored before the bit is set, so the pass that requestRebind schedules reads the new
        // model.
        this.viewModel = viewModel;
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
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setViewModel call arriving during
            // the pass sets the bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three writes below use the same model even if setViewModel runs
        // meanwhile.
        com.torlelin.viewmodel.AssignmentTargetViewModel viewModel = this.viewModel;
        // the row names the brokerage (hidden when it repeats the partner) and the partner or its commission
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // The adapter leaves the view untouched when the new text equals what it already
            // shows, which avoids needless relayouts on repeat passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstLabel, viewModel.getBrokerageLabel());
            this.tvFirstLabel.setVisibility(viewModel.getBrokerageVisibility());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondLabel, viewModel.getPartnerDisplayName());
        }
    }
}
