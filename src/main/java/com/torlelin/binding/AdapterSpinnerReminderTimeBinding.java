/*
 * Pushes a reminder-time item's label and time text into the two text views of a spinner row. The
 * public constructor maps the view tree into a three-slot array and hands slots 1 and 2 to the
 * base. The constructor's invalidateAll and setViewModel both set the same single dirty bit, so
 * each rebind through executeBindings reads the model once and writes both views. The dirty state
 * is one long, guarded by the object's lock, that the setters and executeBindings share.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_spinner_reminder_time. Slot 0 is the root; the base's label (slot 1) shows
 * the time's label and its value (slot 2) the time, each tagged "binding_<slot>" in the layout.
 */
public class AdapterSpinnerReminderTimeBinding extends TwoLabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public AdapterSpinnerReminderTimeBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterSpinnerReminderTimeBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        // Clears the binding_<slot> tags that mapBindings used to find these views, now that the
        // base holds them as fields.
        this.label.setTag(null);
        this.value.setTag(null);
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

    /**
     * No variable id is accepted here, so a generic caller always gets false; the model only
     * arrives through setViewModel.
     */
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.ReminderTimeItem model = this.model;
        String label = null;
        String timeText = null;

        // With a null model both strings stay null and are still written, which clears text left
        // by a previous item.
        if ((dirtyFlags & 0x1L) != 0 && model != null) {
            label = model.getLabel();
            timeText = model.getTimeText();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, timeText);
        }
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.ReminderTimeItem value) {
        // The model field is written outside the lock; only the dirty bit is guarded.
        this.model = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
