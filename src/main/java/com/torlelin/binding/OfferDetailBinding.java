/*
 * Shows a payment method summary from an observable PaymentMethodViewModel: its icon, name,
 * details, an optional total, and which of two states is visible, either the method with its
 * button or an add button. setViewModel registers the model in observed slot 0, so its property
 * changes reach onFieldChange and mark the binding dirty. Each pass reads every value once and
 * writes all the views. One reused AccountClickListener forwards taps on the layout and on both
 * buttons to the model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_summary_payment_method to ButtonGridBinding2. Slot 0 is the root; the views
 * of the base take slots 1 to 8 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class OfferDetailBinding extends ButtonGridBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // listeners
    private AccountClickListener accountListener;

    public OfferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at 0 and the eight base views at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OfferDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 1 as the observed field count, so slot 0 can hold the view model's registration.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8]);
        // The binding tags on the root and the eight views were only needed by mapBindings. They
        // are cleared here, before setRootTag attaches the binding to the root.
        root.setTag(null);
        this.firstButton.setTag(null);
        this.addButton.setTag(null);
        this.iconView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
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
        // Refuses every id; the model must come in through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.PaymentMethodViewModel viewModel) {
        // Drops the registration on any previous model and registers on the new one; a null model
        // only unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setPayment notifies each property the views show
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change mattered, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.PaymentMethodViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable icon = null;
        String name = null;
        String details = null;
        String summary = null;
        // Both visibilities default to 0, which is View.VISIBLE, and the other locals default to
        // null. A dirty pass with no model therefore shows both states, with empty content and no
        // click listener.
        int paymentVisibility = 0;
        int noPaymentVisibility = 0;
        AccountClickListener onAccountClick = null;

        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            icon = viewModel.getIcon();
            name = viewModel.getMethodName();
            details = viewModel.getDetails();
            summary = viewModel.getSummary();
            paymentVisibility = viewModel.getPaymentVisibility();
            noPaymentVisibility = viewModel.getNoPaymentVisibility();
            // Creates the listener on first use and rebinds it to the current model on each pass.
            // The model is non-null here, so bind returns the listener itself.
            onAccountClick = ((accountListener == null) ? (accountListener = new AccountClickListener()) : accountListener).bind(viewModel);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, details);
            // a caller with no total to show (a subscription's payment card) hands an empty summary
            boolean hasSummary = !android.text.TextUtils.isEmpty(summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText,
                    hasSummary ? this.footerText.getResources().getString(com.torlelin.R.string.total_value, summary) : null);
            this.footerText.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
            // The layout and the first button share paymentVisibility while the add button uses
            // the other value, so the model decides which state appears.
            this.leftLayout.setVisibility(paymentVisibility);
            this.leftLayout.setOnClickListener(onAccountClick);
            this.firstButton.setVisibility(paymentVisibility);
            this.firstButton.setOnClickListener(onAccountClick);
            this.addButton.setVisibility(noPaymentVisibility);
            this.addButton.setOnClickListener(onAccountClick);
        }
    }

    // Listener Stub Implementations
    public static class AccountClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.PaymentMethodViewModel viewModel;

        public AccountClickListener bind(com.torlelin.viewmodel.PaymentMethodViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so setOnClickListener clears the listener instead of
            // installing one with no model to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view to the model bound last.
            viewModel.onAccountClick(view);
        }
    }
}
