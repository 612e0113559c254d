/*
 * Shows one requirement row, made of an icon, a text and a click on the whole row, all read from a
 * DomainRequirementsViewModel. setViewModel stores the model in the base's field, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then pulls the icon, the text and a click listener
 * from the model and writes them in one pass. One RequirementsClickListener is made lazily and
 * reused across rebinds, rebound to each new model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_domain_required_information to ImageTextItemBinding. Slot 0 is the root; the
 * views of the base take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterDomainRequiredInformationBinding extends ImageTextItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // listeners
    private RequirementsClickListener requirementsListener;

    public AdapterDomainRequiredInformationBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root plus the three views handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterDomainRequiredInformationBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 1 becomes the icon, slot 2 the label and slot 3 the base's third view, in that
        // order. Changing the layout's tags means changing these indexes.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists here, so a full invalidation and a new model mean the same
            // thing.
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
            setViewModel((com.torlelin.viewmodel.DomainRequirementsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.DomainRequirementsViewModel viewModel) {
        this.mViewModel = viewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.DomainRequirementsViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable icon = null;
        CharSequence requirementsText = null;
        RequirementsClickListener onRequirementsClick = null;

        // Values are gathered first, so a null model leaves them all null.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            icon = viewModel.getIcon();
            requirementsText = viewModel.getRequirementsText();
            // bind returns null only for a null model. Here the model is non-null, so the shared
            // listener itself comes back.
            onRequirementsClick = ((requirementsListener == null) ? (requirementsListener = new RequirementsClickListener()) : requirementsListener).bind(viewModel);
        }
        // This block also runs on a null model: the row's click listener is removed and the icon
        // and label are cleared.
        if ((dirtyFlags & 0x1L) != 0) {
            getRoot().setOnClickListener(onRequirementsClick);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, requirementsText);
        }
    }

    // Listener Stub Implementations
    public static class RequirementsClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.DomainRequirementsViewModel viewModel;

        public RequirementsClickListener bind(com.torlelin.viewmodel.DomainRequirementsViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null lets the caller pass the result straight to setOnClickListener and
            // clear the click handling.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the model from the most recent bind. Because the listener is shared, a click
            // after a rebind reaches the new model.
            viewModel.onRequirementsClick(view);
        }
    }
}
