/*
 * Abstract binding base for a payment-method selection layout: a toolbar, a fee-payer spinner, a
 * container of payment methods, fee info and title texts, and a next button inside a coordinator
 * layout. Each view goes into a final field, two of them under a second name as well, and the
 * class binds no data itself.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that PaymentMethodsBinding binds, under the names its
 * callers use.
 */
public abstract class SettingsBinding6 extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.Button primaryButton;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final android.widget.LinearLayout llPaymentMethods;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;

    @NonNull
    public final android.widget.TextView tvPaymentFeeInfo;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Eleven views come in and thirteen fields go out: appBar is also toolbarLayout and
     * llPaymentMethods is also contentLayout, so each pair refers to one view.
     */
    protected SettingsBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btNext,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer,
            android.widget.LinearLayout llPaymentMethods,
            android.widget.RelativeLayout rlPremiumFeePayer,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.AppCompatSpinner spinnerPayer,
            android.widget.TextView tvPaymentFeeInfo, android.widget.TextView tvSalesMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // Renamed fields: btNext is primaryButton, rlPremiumFeePayer is relativeLayout,
        // spinnerPayer is spinner and tvSalesMethod is titleText.
        this.primaryButton = btNext;
        this.coordinatorLayout = coordinatorLayout;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.llPaymentMethods = llPaymentMethods;
        // Because these are aliases, a visibility or listener change made through toolbarLayout or
        // contentLayout acts on the same view as appBar or llPaymentMethods.
        this.toolbarLayout = appBar;
        this.contentLayout = llPaymentMethods;
        this.relativeLayout = rlPremiumFeePayer;
        this.scrollView = scrollView;
        this.spinner = spinnerPayer;
        this.tvPaymentFeeInfo = tvPaymentFeeInfo;
        this.titleText = tvSalesMethod;
    }
}
