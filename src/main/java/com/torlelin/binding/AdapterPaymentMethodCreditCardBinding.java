/*
 * Fills a saved card row from a CreditCardViewModel, which this class holds itself and observes
 * through slot 0. Dirty bit 0x2 comes from invalidateAll, and bit 0x1 from setViewModel or any
 * notification of the model. When either is set and a model is present, executeBindings writes the
 * card's icon, masked number, holder, expiry, primary state, background, three visibilities and
 * three click handlers. setVariable refuses every id, so the model arrives only through
 * setViewModel, and a null model leaves the views as they were.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_payment_method_credit_card. Slot 0 is the root; its views take slots
 * 1 to 7, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterPaymentMethodCreditCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    /**
     * Held privately; it takes the card background and the row click handler.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView holderText;
    @NonNull
    public final android.widget.TextView expiryText;
    @NonNull
    public final android.widget.RadioButton primaryRadio;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final android.view.View divider;

    public AdapterPaymentMethodCreditCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root and the seven views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterPaymentMethodCreditCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Field count 1 matches the single registration slot 0 used in setViewModel.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) here and below drops the binding tag through which mapBindings found
        // the view.
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.numberText = (android.widget.TextView) bindings[2];
        this.numberText.setTag(null);
        this.holderText = (android.widget.TextView) bindings[3];
        this.holderText.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[4];
        this.expiryText.setTag(null);
        this.primaryRadio = (android.widget.RadioButton) bindings[5];
        this.primaryRadio.setTag(null);
        this.moreButton = (android.widget.ImageView) bindings[6];
        this.moreButton.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: construction leaves the flags at 0x2; setViewModel then makes them 0x3, and
            // a single pass clears both.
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
    private com.torlelin.viewmodel.CreditCardViewModel mViewModel;

    public void setViewModel(@Nullable com.torlelin.viewmodel.CreditCardViewModel viewModel) {
        // Moves the field listener to the new model first, so notifications from a replaced card
        // stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.torlelin.viewmodel.CreditCardViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id from the model counts, so any notified change rebinds the whole row.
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
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a change notified during the pass sets bit 0x1 again and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.CreditCardViewModel viewModel = mViewModel;
        // the card row: its brand icon, masked number, holder and expiry; the radio (collapsed) and
        // the tap make it primary, the more button (expanded) opens its options
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModel.getCardIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModel.getMaskedCardNumber());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderText, viewModel.getCardHolderName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, viewModel.getExpiryText());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.primaryRadio, viewModel.isPrimaryCard());
            // Background and the three visibilities are rewritten on every pass, so the model's
            // getters decide them anew each time.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModel.getCardBackground());
            this.primaryRadio.setVisibility(viewModel.getRadioVisibility());
            this.moreButton.setVisibility(viewModel.getLeftIconVisibility());
            this.divider.setVisibility(viewModel.getDividerVisibility());
            // Row and radio both call onPrimaryClick, the more button onSecondaryClick; each
            // reference is bound to the model of this pass.
            this.rootLayout.setOnClickListener(viewModel::onPrimaryClick);
            this.primaryRadio.setOnClickListener(viewModel::onPrimaryClick);
            this.moreButton.setOnClickListener(viewModel::onSecondaryClick);
        }
    }
}
