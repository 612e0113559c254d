/*
 * Fills a registered-domain row from a RegisteredDomainItem held in the base class's viewModel
 * field. A new item from setViewModel and a property notification from the item both just set
 * dirty bit 0x1 and ask for a rebind. executeBindings later takes and clears the flags under the
 * lock. If the bit was set and an item is present, it copies the item's title, expiry text, status
 * colour, checkbox visibility and state, progress visibility, lock drawable and header background
 * onto the views. With a null item nothing is written, so the views keep their last values.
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
 * Binds layout adapter_manage_registered_domain_item to ItemCheckableBinding. Slot 0 is the root;
 * the views of the base take slots 1 to 11 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterManageRegisteredDomainItemBinding extends ItemCheckableBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterManageRegisteredDomainItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 12 views: the root in slot 0 and the 11 views passed to the base
        // constructor from slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdapterManageRegisteredDomainItemBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatCheckBox) bindings[1],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[2],
                (android.view.View) bindings[3], (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11]);
        setRootTag(root);
        // Sets the dirty bit at construction so the first pass runs even before any item is set;
        // that pass writes nothing while the item is null.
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
        // Only variable id 88 is taken; for any other id this returns false and stores nothing.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.RegisteredDomainItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.RegisteredDomainItem viewModel) {
        // Moves the field listener from the previous item to this one, so the item's later
        // notifications arrive in onFieldChange as localFieldId 0.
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
        // the row notifies its flags and its loading state: each redraws the row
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
            // Snapshot and clear under the lock: a notification that lands while the views are
            // being written sets the bit again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.RegisteredDomainItem viewModel = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.titleText, viewModel.getUnicodeId());
            TextViewBindingAdapter.setText(this.subtitleText, viewModel.getStyledExpiryText());
            this.subtitleText.setTextColor(viewModel.getStatusColor());
            this.checkBox.setVisibility(viewModel.getReadOnlyVisibility());
            this.checkBox.setChecked(viewModel.isHighlighted());
            this.progressBar.setVisibility(viewModel.getLoadingVisibility());
            this.imageFirst.setImageDrawable(viewModel.getLockDrawable());
            this.imageFirst.setVisibility(viewModel.getEditVisibility());
            this.headerLayout.setBackground(viewModel.getBackground());
        }
    }
}
