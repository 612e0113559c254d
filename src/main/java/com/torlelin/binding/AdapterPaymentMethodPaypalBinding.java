/*
 * Fills a PayPal payment-method row from a PayPalPaymentViewModel: the icon, type name, account
 * name, primary radio and more button, plus their click handlers. setViewModel observes the model
 * through slot 0, and onFieldChange marks bit 0x1 when that model reports a change. invalidateAll
 * uses the separate bit 0x2. executeBindings takes both bits and clears them under the lock, then
 * rebinds every view if either bit was set and a model is present.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_payment_method_paypal. Slot 0 is the root; its views take slots
 * 1 to 5, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterPaymentMethodPaypalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty mask: bit 0x1 marks a model change and bit 0x2 marks a full refresh. The -1 start
     * value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView emailText;
    @NonNull
    public final android.widget.RadioButton primaryRadio;
    @NonNull
    public final android.widget.ImageView moreButton;

    public AdapterPaymentMethodPaypalBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root at 0 and the five tagged views at 1 to 5, which the private
        // constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterPaymentMethodPaypalBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding_<slot> marker once the view is cached in its
        // field.
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[3];
        this.emailText.setTag(null);
        this.primaryRadio = (android.widget.RadioButton) bindings[4];
        this.primaryRadio.setTag(null);
        this.moreButton = (android.widget.ImageView) bindings[5];
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is a refresh bit of its own, and executeBindings tests the 0x3 mask. So a
            // rebind after invalidateAll still rewrites every view: 0x2 & 0x3 is nonzero.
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
        return false;
    }

    @Nullable
    private com.torlelin.viewmodel.PayPalPaymentViewModel mViewModel;

    public void setViewModel(@Nullable com.torlelin.viewmodel.PayPalPaymentViewModel viewModel) {
        // Registering the model lets its later property changes reach onFieldChange with id 0,
        // replacing whatever was observed in slot 0 before.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.torlelin.viewmodel.PayPalPaymentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any notification from the view model dirties the whole row
        // through bit 0x1. Returning true reports that a rebind is needed.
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
            // Reading and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.PayPalPaymentViewModel viewModel = mViewModel;
        // the PayPal row: its icon, type and account e-mail; the radio (collapsed) and the tap make it
        // primary, the more button (expanded) opens its options
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModel.getIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, viewModel.getTypeName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModel.getName());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.primaryRadio, viewModel.isChecked());
            this.primaryRadio.setVisibility(viewModel.getRadioVisibility());
            this.moreButton.setVisibility(viewModel.getActionVisibility());
            // The method references create new listeners on each rebind. The root and the radio
            // share onItemClick, so tapping either reaches the same handler.
            this.rootLayout.setOnClickListener(viewModel::onItemClick);
            this.primaryRadio.setOnClickListener(viewModel::onItemClick);
            this.moreButton.setOnClickListener(viewModel::onActionClick);
        }
    }
}
