/*
 * Binds an extension row, an icon and a text label, to an ExtensionViewModel whose root click
 * toggles the extension. Two dirty bits drive it: 0x1 is set by setViewModel and by change
 * notifications from the observed model, and 0x2 is set by invalidateAll. executeBindings
 * snapshots both under the lock. If either bit is set, it reads the description span, the check
 * visibility and a toggle listener from the model and writes them to the label, the icon and the
 * root.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_extension to ImageTextBinding5. Slot 0 is the root; the views of the base
 * take slots 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterExtensionBinding extends ImageTextBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1;

    public AdapterExtensionBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterExtensionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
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
        // Id 88 is the only variable accepted; any other id returns false.
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.ExtensionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.ExtensionViewModel viewModel) {
        // Observed as local field 0, so a toggle's notifications reach onChangeViewModel.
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
        switch (localFieldId) {
            case 0:
                // setViewModel makes the only registration, as local field 0, so any other local
                // id is ignored.
                return onChangeViewModel((com.torlelin.viewmodel.ExtensionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.torlelin.viewmodel.ExtensionViewModel viewModel, int fieldId) {
        // 0 is the whole model; 34 and 35 are the check mark and the label onToggle notifies.
        if (fieldId == 0 || fieldId == 34 || fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field the model reports, for example id 12, returns false and leaves the row
        // as it is.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // For example, after a notification with field id 34 the snapshot is 0x1, which masked
            // with 0x3 is nonzero, so all three views are written again; a snapshot of 0 skips
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.ExtensionViewModel viewModel = mViewModel;
        CharSequence viewModelDescriptionSpan = null;
        // These are the defaults when the model is null: no text, icon GONE and no click listener,
        // so a row without a model is blanked.
        int viewModelCheckedVisibility = View.GONE;
        View.OnClickListener viewModelOnToggle = null;
        // 0x1: the model or its check changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDescriptionSpan = viewModel.getDescriptionSpan();
                viewModelCheckedVisibility = viewModel.getCheckedVisibility();
                // The method reference captures this model, so the root click toggles the model
                // bound in this pass; a new listener object is made each pass.
                viewModelOnToggle = viewModel::onToggle;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelDescriptionSpan);
            this.iconView.setVisibility(viewModelCheckedVisibility);
            getRoot().setOnClickListener(viewModelOnToggle);
        }
    }
}
