/*
 * Keeps a payment-method row in step with a PaymentFeeViewModel. The constructor captures the
 * tagged views and schedules a first full pass. setSettingsModel and onFieldChange raise dirty
 * bits under the binding's lock, and executeBindings takes and clears those bits before copying
 * the model's texts, visibilities and allowed state onto the views. With no model, every text is
 * cleared, the limit message and fee row are hidden and the switch is disabled.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout layout_market_payment_method to MarketPaymentMethodBinding. Slot 0 is the root;
 * the info icon, the switch and the fees block are the views tagged binding_2, binding_7 and
 * binding_9; the method's label, its limit message, the method fee row and its amount, the
 * transaction fee and the payout are binding_1, binding_3, binding_4, binding_5, binding_6 and
 * binding_8. The model is observed through local slot 0, so a change of payer shows.
 */
public class SalePriceBindingImpl extends MarketPaymentMethodBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView labelText;
    private final android.widget.TextView limitText;
    private final android.widget.LinearLayout feeRow;
    private final android.widget.TextView feeText;
    private final android.widget.TextView transactionFeeText;
    private final android.widget.TextView payoutText;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public SalePriceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-entry array: index 0 is the root and 1 to
        // 9 are the views tagged binding_1 to binding_9. Both null tables mean no includes and no
        // untagged views with ids are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SalePriceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the local field count, giving one observed slot, id 0, which setSettingsModel
        // fills with the model; the info icon, switch and fees block become base fields.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2],
                (androidx.appcompat.widget.SwitchCompat) bindings[7],
                (android.widget.LinearLayout) bindings[9]);
        this.labelText = (android.widget.TextView) bindings[1];
        // Each binding tag is cleared once its view is captured, so the mapping tags do not stay
        // on the views.
        this.labelText.setTag(null);
        this.limitText = (android.widget.TextView) bindings[3];
        this.limitText.setTag(null);
        this.feeRow = (android.widget.LinearLayout) bindings[4];
        this.feeRow.setTag(null);
        this.feeText = (android.widget.TextView) bindings[5];
        this.feeText.setTag(null);
        this.transactionFeeText = (android.widget.TextView) bindings[6];
        this.transactionFeeText.setTag(null);
        this.payoutText = (android.widget.TextView) bindings[8];
        this.payoutText.setTag(null);
        this.toggleSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view, giving the empty state
        // even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the full-rebind bit alone is enough, because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass, since the flags start at -1 and
            // then become 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a generic setVariable call always returns false; the
        // model only comes in through setSettingsModel.
        return false;
    }

    @Override
    public void setSettingsModel(@Nullable com.torlelin.viewmodel.PaymentFeeViewModel settingsModel) {
        // Moves the listener of observed slot 0 from the previous model to this one (null
        // unregisters it), so an old model's changes no longer reach onFieldChange.
        updateRegistration(0, settingsModel);
        this.mSettingsModel = settingsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is deferred to the next frame, so several setter calls before then collapse
        // into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property of the model changed (setPayer notifies them all)
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base schedule a rebind; a notify for any single property id
            // falls through to false and leaves the views unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while the views are being
            // written sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.PaymentFeeViewModel settingsModel = mSettingsModel;
        java.lang.String label = null;
        java.lang.CharSequence limitMessage = null;
        // These defaults are what the views show when no model is set: null texts, limit message
        // and fee row GONE, switch disabled.
        int limitVisibility = View.GONE;
        int feeVisibility = View.GONE;
        java.lang.String fee = null;
        java.lang.String transactionFee = null;
        java.lang.String payout = null;
        boolean allowed = false;

        // 0x3 covers both bits. For example, setSettingsModel on an idle binding leaves 0x1, and
        // 0x1 & 0x3 is nonzero, so every view is rewritten; a fully clean 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (settingsModel != null) {
                label = settingsModel.getPaymentLabel();
                limitMessage = settingsModel.limitMessage();
                limitVisibility = settingsModel.getLimitMessageVisibility();
                feeVisibility = settingsModel.getFeeVisibility();
                fee = settingsModel.getSellerFeeText();
                transactionFee = settingsModel.getTotalFeeText();
                payout = settingsModel.getPayoutText();
                allowed = settingsModel.isPaymentAllowed();
            }
            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // one, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, limitMessage);
            this.limitText.setVisibility(limitVisibility);
            this.feeRow.setVisibility(feeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, fee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionFeeText, transactionFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payoutText, payout);
            // Only the enabled state follows the model; the switch's checked state is never
            // written here.
            this.toggleSwitch.setEnabled(allowed);
        }
    }
}
