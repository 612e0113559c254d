package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_transfer_issue_domain_item to its base. Slot 0 is the root; the views of the
 * base take slots 1 to 8 in the order of its constructor, each tagged "binding_<slot>" in the
 * layout. The row shows the domain's name, its message in its colour and its progress, and the
 * more icon (badgeImage) opens the domain's actions (showPopupMenu); the view model is observed,
 * so an action's loading and the reloaded domain show.
 */
public class AdapterTransferIssueDomainItemBinding extends ImageCardItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private MoreClickListener mMoreClickListener;

    public AdapterTransferIssueDomainItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdapterTransferIssueDomainItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.core.widget.ContentLoadingProgressBar) bindings[1],
                (android.view.View) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8]);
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
        return false;
    }

    /** Any change of the view model (its loading, the reloaded domain) rebinds the row. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.TransferDomainViewModel2 viewModel = this.mViewModel;
        if (viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel.getDomainName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModel.getDisplayMessage());
            this.subtitleText.setVisibility(android.text.TextUtils.isEmpty(viewModel.getDisplayMessage()) ? View.GONE : View.VISIBLE);
            this.subtitleText.setTextColor(viewModel.getMessageColor());
            this.progressBar.setVisibility(viewModel.getLoadingVisibility());
        }
        this.badgeImage.setOnClickListener(((mMoreClickListener == null) ? (mMoreClickListener = new MoreClickListener()) : mMoreClickListener).setValue(viewModel));
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.TransferDomainViewModel2 value) {
        updateRegistration(0, value);
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public static class MoreClickListener implements View.OnClickListener {
        private com.torlelin.model.detail.TransferDomainViewModel2 value;

        public MoreClickListener setValue(com.torlelin.model.detail.TransferDomainViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showPopupMenu(arg0);
        }
    }
}
