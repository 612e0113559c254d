/*
 * Abstract base that holds a layout's address and price views as public final fields, set once by
 * a subclass constructor in parameter order. It also keeps a protected ContactViewModel that
 * subclasses store through setPageModel.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that AddressInfoBinding2 binds, under the names its callers
 * use.
 */
public abstract class PriceListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llAddressInfo;

    @NonNull
    public final android.widget.RelativeLayout container;

    @NonNull
    public final android.widget.TextView totalLabel;

    @NonNull
    public final android.widget.TextView titleLabel;

    @NonNull
    public final android.widget.TextView taxLabel;

    @NonNull
    public final android.widget.TextView priceLabel;

    @NonNull
    public final android.widget.TextView periodLabel;

    @NonNull
    public final android.widget.TextView nameLabel;

    @NonNull
    public final android.widget.TextView feeLabel;

    @NonNull
    public final android.widget.TextView discountLabel;

    @NonNull
    public final android.widget.TextView addressLabel;

    /**
     * Starts null; setPageModel is the only setter declared here, and how it is handled is left to
     * the subclass.
     */
    @Nullable
    protected com.torlelin.model.detail.ContactViewModel pageModel;

    /**
     * Each field receives exactly the view passed at the matching position. Nine of the parameters
     * are TextViews, so a subclass that swaps two of them still compiles but shows text in the
     * wrong label.
     */
    protected PriceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llAddressInfo, android.widget.RelativeLayout container,
            android.widget.TextView totalLabel, android.widget.TextView titleLabel,
            android.widget.TextView taxLabel, android.widget.TextView priceLabel,
            android.widget.TextView periodLabel, android.widget.TextView nameLabel,
            android.widget.TextView feeLabel, android.widget.TextView discountLabel,
            android.widget.TextView addressLabel) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddressInfo = llAddressInfo;
        this.container = container;
        this.totalLabel = totalLabel;
        this.titleLabel = titleLabel;
        this.taxLabel = taxLabel;
        this.priceLabel = priceLabel;
        this.periodLabel = periodLabel;
        this.nameLabel = nameLabel;
        this.feeLabel = feeLabel;
        this.discountLabel = discountLabel;
        this.addressLabel = addressLabel;
    }

    /**
     * Abstract, so each subclass decides how storing the model marks its views for rebinding.
     */
    public abstract void setPageModel(@Nullable com.torlelin.model.detail.ContactViewModel PageModel);
}
