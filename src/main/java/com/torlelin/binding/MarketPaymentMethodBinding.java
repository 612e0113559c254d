package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.PaymentFeeViewModel;

/**
 * The market payment method row (layout_market_payment_method): an info icon, the switch that
 * turns the method on and the fees block it shows, bound to a PaymentFeeViewModel.
 */
public abstract class MarketPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView infoButton;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

    /** The same switch, under the name the checkout screen reads. */
    public final androidx.appcompat.widget.SwitchCompat checkBox;

    @NonNull
    public final android.widget.LinearLayout llFees;

    @Nullable
    protected PaymentFeeViewModel mSettingsModel;

    protected MarketPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView infoButton, androidx.appcompat.widget.SwitchCompat toggleSwitch,
            android.widget.LinearLayout llFees) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.toggleSwitch = toggleSwitch;
        this.checkBox = toggleSwitch;
        this.llFees = llFees;
    }

    public abstract void setSettingsModel(@Nullable PaymentFeeViewModel settingsModel);

    @Nullable
    public PaymentFeeViewModel getViewModel() {
        return mSettingsModel;
    }

    public PaymentFeeViewModel getSettingsModel() {
        return mSettingsModel;
    }
}
