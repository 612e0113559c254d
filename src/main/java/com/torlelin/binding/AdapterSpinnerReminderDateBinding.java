/*
 * Shows a reminder period's label in the base's header text and its date text in a second view.
 * setViewModel stores the ReminderPeriodItem in the base's viewModel field, sets the single dirty
 * bit and queues a rebind. executeBindings reads and clears the bit under the lock and writes both
 * texts.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_spinner_reminder_date. Slot 0 is the root; the base's header text (slot 1)
 * shows the period's label and slot 2 its date, each tagged "binding_<slot>" in the layout.
 */
public class AdapterSpinnerReminderDateBinding extends AbstractLabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One bit, 0x1, covers a new view model and a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterSpinnerReminderDateBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root, the header text and the date text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterSpinnerReminderDateBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The header view goes to the base, which exposes it as headerText; the date view stays in
        // this class.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1]);
        this.headerText.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // No variable id is accepted, so setViewModel is the only route for the model.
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
            // The reset happens under the lock that guards the read, so a setViewModel arriving
            // after it keeps its bit.
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.ReminderPeriodItem viewModel = this.viewModel;
        String label = null;
        String dateText = null;

        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            label = viewModel.getLabel();
            dateText = viewModel.getDateText();
        }
        // Runs with a null model too, setting both texts to null.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateText);
        }
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.ReminderPeriodItem value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only a rebind is requested; no property-change notice is sent.
        requestRebind();
    }
}
