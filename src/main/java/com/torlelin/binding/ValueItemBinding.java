/*
 * Binds a row with an icon, a container, and title and value labels, and declares an abstract hook
 * for a PaymentViewModel2. The constructor stores each view under its argument name after the
 * ViewDataBinding call.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.PaymentViewModel2;

public abstract class ValueItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final RelativeLayout rowContainer;
    public final TextView titleText;
    public final TextView valueText;

    protected ValueItemBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView iconView,
                                RelativeLayout rowContainer, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rowContainer = rowContainer;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Abstract, so a concrete subclass supplies the implementation; mViewModel is the protected
     * field it can use.
     */
    public abstract void setViewModel(PaymentViewModel2 viewModel);

    protected PaymentViewModel2 mViewModel;
}
