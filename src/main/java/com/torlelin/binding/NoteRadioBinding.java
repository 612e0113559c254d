/*
 * Concrete data binding for a row with a checkable layout, a note field, a radio button and a
 * label, built from a root view. The public constructor maps the view tree into a four-slot array,
 * passes the slots to the RadioEditBinding constructor and marks everything dirty. setViewModel
 * records the model, sets a dirty bit and requests a rebind. executeBindings later snapshots and
 * clears the flags under the lock and copies the model's text into the label.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.ChoiceWrapper;

/**
 * Binds the text of a ChoiceWrapper into labelText. The note field and radio button are only
 * located here and never written.
 */
public class NoteRadioBinding extends RadioEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the note field and radio button in slots 2 and 3 of the bindings array. Slots 0 and
     * 1, the row layout and the label, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etNote, 2);
        sViewsWithIds.put(R.id.radio, 3);
    }


    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the starting value of -1
     * leaves every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public NoteRadioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoteRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckableRelativeLayout) bindings[0]
                , (AppCompatEditText) bindings[2]
                , (RadioButton) bindings[3]
                , (TextView) bindings[1]
        );
        this.rowLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is handled; any other id returns false, so the caller can tell the
        // value was ignored.
        if (88 == variableId) {
            setViewModel((ChoiceWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChoiceWrapper viewModel = this.viewModel;

        CharSequence viewModelText = null;
        // Mask 0x3 covers both bits. For example, after the constructor's invalidateAll (0x2) and
        // a later setViewModel (0x1) the flags are 0x3, so the label is written. A null model
        // still reaches setText with null, which leaves the label empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelText);
        }
    }

    @Override
    public void setViewModel(ChoiceWrapper ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

}
