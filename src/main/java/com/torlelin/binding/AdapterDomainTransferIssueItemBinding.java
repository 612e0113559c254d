/*
 * Binds a transfer-issue row from a TransferDomainActionsViewModel: the domain title, a progress
 * bar, a close button and an icon button. Unlike the other rows here, the model is observed.
 * setViewModel registers it as local field 0, so a property change arriving through onFieldChange
 * sets dirty bit 0x1 and the base schedules a rebind. executeBindings reads the title, three
 * visibilities and two click listeners from the model and applies them together. The two listener
 * objects are created once and rebound to the current model on each pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_domain_transfer_to_torlelin_issue_item to ImageActionBinding. Slot 0 is the
 * root; the views of the base take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag),
 * and slot 4 is the domain's title. The view model is observed, so a loading change shows.
 */
public class AdapterDomainTransferIssueItemBinding extends ImageActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView domainTitle;
    /**
     * Made lazily on the first pass with a non-null model and reused after that.
     */
    private MoreClickListener mMoreClickListener;
    private CancelClickListener mCancelClickListener;
    private long mDirtyFlags = -1;

    public AdapterDomainTransferIssueItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root, the three base views and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterDomainTransferIssueItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 tells the base there is one observed local field, slot 0, which updateRegistration
        // fills in setViewModel.
        super(bindingComponent, root, 1,
                (androidx.core.widget.ContentLoadingProgressBar) bindings[1],
                (android.widget.ImageButton) bindings[2], (android.widget.ImageView) bindings[3]);
        this.progress.setTag(null);
        this.closeButton.setTag(null);
        this.icon.setTag(null);
        this.domainTitle = (android.widget.TextView) bindings[4];
        this.domainTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 a new or changed model.
            // executeBindings tests both with mask 0x3.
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
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.TransferDomainActionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.TransferDomainActionsViewModel viewModel) {
        // Registering replaces any earlier registration for slot 0, so only the current model's
        // changes reach onFieldChange. Passing null stops observing.
        updateRegistration(0, viewModel);
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /** Any change (0) or the loading flag (57) rebinds: the progress and both actions follow it. */
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0 || fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base the binding changed, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.TransferDomainActionsViewModel viewModel = this.model;
        CharSequence viewModelDomainTitle = null;
        // Visibility values default to 0, which is View.VISIBLE. With a null model all three views
        // are therefore shown, while the title and both click listeners are cleared.
        int viewModelProgressVisibility = 0;
        int viewModelCancelVisibility = 0;
        int viewModelAuthCodeVisibility = 0;
        MoreClickListener viewModelOnMoreClick = null;
        CancelClickListener viewModelOnCancelClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDomainTitle = viewModel.getDomainTitle();
                viewModelProgressVisibility = viewModel.getProgressVisibility();
                viewModelCancelVisibility = viewModel.getCancelVisibility();
                viewModelAuthCodeVisibility = viewModel.getAuthCodeVisibility();
                // setValue returns null only for a null model, which this branch has excluded, so
                // both listeners are non-null here.
                viewModelOnMoreClick = ((mMoreClickListener == null) ? (mMoreClickListener = new MoreClickListener()) : mMoreClickListener).setValue(viewModel);
                viewModelOnCancelClick = ((mCancelClickListener == null) ? (mCancelClickListener = new CancelClickListener()) : mCancelClickListener).setValue(viewModel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainTitle, viewModelDomainTitle);
            this.progress.setVisibility(viewModelProgressVisibility);
            // The close button calls onCancelClick and the icon calls onMoreClick. Each click
            // handler is set before the matching visibility.
            this.closeButton.setOnClickListener(viewModelOnCancelClick);
            this.closeButton.setVisibility(viewModelCancelVisibility);
            this.icon.setOnClickListener(viewModelOnMoreClick);
            this.icon.setVisibility(viewModelAuthCodeVisibility);
        }
    }

    public static class MoreClickListener implements View.OnClickListener {
        private com.torlelin.model.detail.TransferDomainActionsViewModel value;

        public MoreClickListener setValue(com.torlelin.model.detail.TransferDomainActionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Dispatches to whatever model the last setValue stored.
            this.value.onMoreClick(arg0);
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        private com.torlelin.model.detail.TransferDomainActionsViewModel value;

        public CancelClickListener setValue(com.torlelin.model.detail.TransferDomainActionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Same sharing rule as MoreClickListener: the model stored by the latest setValue
            // receives the click.
            this.value.onCancelClick(arg0);
        }
    }
}
