/*
 * Shows one label string from an observable item in a single text view. The item is observed as
 * local field 0: setViewModel and whole-object change notices set bit 0x1, and invalidateAll sets
 * 0x2. On either bit, executeBindings reads getLabel once and writes it to the header text. Both
 * the root and the text are found by binding tags, so no id map is used.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextItemBinding extends AbstractLabelBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout root;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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


    /**
     * Only id 88 is handled and any other id returns false; a value of the wrong type under 88
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.ReminderPeriodItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.f.q1.market.ReminderPeriodItem) object, fieldId);
        }

        return false;
    }

    /**
     * Only fieldId 0, the all-properties notice, sets 0x1; other field ids return false and cause
     * no rebind.
     */
    private boolean onChangeItem(
        com.torlelin.f.q1.market.ReminderPeriodItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemLabel = null;
        com.torlelin.f.q1.market.ReminderPeriodItem item = this.viewModel;

        // Example: flags 0x1 after setViewModel give 0x1 & 0x3 = 1, so the label is read. With a
        // null item the label stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                ItemLabel = item.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, ItemLabel);
        }
    }
    // bit 0: item changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
/**
 * Registers the item first, then stores it and marks 0x1, so a notice from the new item can
 * already reach onChangeItem. The text itself changes only in executeBindings.
 */
@Override
    public void setViewModel(com.torlelin.f.q1.market.ReminderPeriodItem ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public SimpleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the 2-slot array is the header text, and the 1 declares one observed field.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
