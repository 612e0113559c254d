/*
 * Shows one form question in a Material text field: the model's label becomes the hint, its value
 * the text and its visibility that of the root. setViewModel registers the model as observed field
 * 0 and sets dirty bit 0, and onFieldChange does the same when the model reports a change.
 * requestRebind later runs executeBindings, which pushes the three values. With a null model the
 * views keep what they last showed.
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
 * Binds layout view_til_edittext_tld_form to InputLayoutBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class TextInputBinding3 extends InputLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public TextInputBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base one observer slot, the slot that
        // updateRegistration(0, …) uses.
        super(bindingComponent, root, 1,
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[2]);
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
            setViewModel((com.torlelin.viewmodel.ElementQuestionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.ElementQuestionItem viewModel) {
        // Moves the slot-0 observer from the previous model to this one, so changes in a replaced
        // model no longer cause rebinds.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change the view model notifies redraws the views
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding sets the bit again and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.ElementQuestionItem viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            this.inputLayout.setHint(viewModel.getLabelText());
            // The adapter leaves the EditText alone when the content is unchanged, so a rebind
            // does not replace what the user is typing with identical text.
            TextViewBindingAdapter.setText(this.editText, viewModel.getValueText());
            this.getRoot().setVisibility(viewModel.getVisibility());
        }
    }
}
