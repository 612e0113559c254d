/*
 * Binds one row of a template list, a radio button beside a title, to an EmailTemplateViewModel.
 * The model arrives through setViewModel, or through setVariable with id 88, and is registered as
 * observable local field 0, so any change it reports reaches onFieldChange and sets bit 0x1.
 * requestRebind later runs executeBindings, which snapshots and clears the flags under the lock
 * and then writes the title and the checked state from the model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_email_template to RadioItemBinding5. Slot 0 is the root; the views of the
 * base take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterEmailTemplateBinding extends RadioItemBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterEmailTemplateBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterEmailTemplateBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.RadioButton) bindings[1],
                (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[3]);
        // With the views mapped, their binding_ tags are cleared, and setRootTag then stores this
        // binding on the root.
        this.radioButton.setTag(null);
        this.rowLayout.setTag(null);
        this.labelText.setTag(null);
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
        // Only id 88 is taken; for any other id the method returns false, so the caller learns
        // nothing was set.
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.EmailTemplateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.EmailTemplateViewModel viewModel) {
        // Replacing the model moves observation from the old model to the new one; passing null
        // just stops observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property the model reports rebinds the whole row, whatever fieldId it names.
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
            // Reading and clearing together under the lock means a change flagged while the views
            // are written sets the bit again and earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.EmailTemplateViewModel viewModel = this.viewModel;
        // the row shows the template's title, checked when it is the chosen one
        if ((dirtyFlags & 0x1L) != 0) {
            // A null model clears the title and leaves the button unchecked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModel != null ? viewModel.getTitle() : null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModel != null && viewModel.isSelected());
        }
    }
}
