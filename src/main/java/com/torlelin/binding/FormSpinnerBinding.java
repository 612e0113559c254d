/*
 * Binds a form question to one TextQuestionItem: the answer goes into a text input, the label
 * becomes the input layout's hint, and the root container's visibility comes from the item.
 * setItem, or setVariable with id 88, observes the item as field 0 and sets dirty bit 1.
 * executeBindings snapshots and clears the flags under the lock, then reads the three values and
 * applies them all at once.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.viewmodel.TextQuestionItem;

public class FormSpinnerBinding extends SpinnerFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Holds the root LinearLayout from slot 0. It is kept here rather than in the parent so its
     * visibility can follow the item.
     */
    private final LinearLayout mContainer;

    static {
        // Only the spinner is found by id. It is passed to the parent, but executeBindings binds
        // no value to it.
        sViewsWithIds.put(R.id.spinner, 3);
    }

    public FormSpinnerBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 means the whole item changed and sets bit 1. Other ids return false, so a change
     * to one property alone triggers no pass.
     */
    private boolean onChangeItem(TextQuestionItem textQuestionItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and 1 the item change. Mask 3 in executeBindings catches
            // both.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((TextQuestionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((TextQuestionItem) obj, fieldId);
    }

    @Override
    public void setItem(TextQuestionItem textQuestionItem) {
        updateRegistration(0, textQuestionItem);
        this.item = textQuestionItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String label;
        String answer;
        int visibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextQuestionItem commandItem = this.item;
        // The default is 0, which is View.VISIBLE. With a null item the container stays shown
        // while the answer and hint are cleared.
        int containerVisibility = 0;
        if ((dirtyFlags & 3) == 0 || commandItem == null) {
            answer = null;
            label = null;
        } else {
            label = commandItem.getLabel();
            containerVisibility = commandItem.getContainerVisibility();
            answer = commandItem.getAnswer();
        }
        if ((dirtyFlags & 3) != 0) {
            // The answer goes into buttonSchedule, the TextInputEditText from slot 2, not into the
            // spinner.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSchedule, answer);
            visibility = containerVisibility;
            this.mContainer.setVisibility(visibility);
            this.inputLayout.setHint(label);
        }
    }

    private FormSpinnerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // views[2] is the edit text, views[3] the spinner and views[1] the input layout.
        // fieldCount 1 allows the single registration that setItem makes.
        super(component, view, 1, (TextInputEditText) views[2], (AppCompatSpinner) views[3], (TextInputLayout) views[1]);
        this.buttonSchedule.setTag(null);
        this.mContainer = (LinearLayout) views[0];
        this.mContainer.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
