/*
 * Exposes an item layout's icon, a divider and eight text views as public final fields, with an
 * AddressItemViewModel slot. The constructor forwards the first three arguments to ViewDataBinding
 * and stores the views. A concrete subclass implements setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.AddressItemViewModel;

/**
 * No getter is declared here. viewModel is readable only from subclasses and the package.
 */
public abstract class DetailsBinding extends ViewDataBinding {

    protected AddressItemViewModel viewModel;
    public final ImageView icon;
    public final View divider;
    public final TextView titleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;

    /**
     * linearLayout and the second divider, divider2, have no field. Only the first divider
     * argument is exposed.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView icon, View divider,
                             LinearLayout linearLayout, TextView textView,
                             TextView secondText, TextView thirdText,
                             TextView fourthText, TextView fifthText,
                             TextView sixthText, TextView seventhText,
                             TextView eighthText, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        // textView becomes titleText. The seven text views after it map in order to labelOne
        // through labelSeven, for example fifthText to labelFour.
        this.titleText = textView;
        this.labelOne = secondText;
        this.labelTwo = thirdText;
        this.labelThree = fourthText;
        this.labelFour = fifthText;
        this.labelFive = sixthText;
        this.labelSix = seventhText;
        this.labelSeven = eighthText;
    }

    /**
     * The body lives in the subclass, so how the view model reaches the views is decided there.
     */
    public abstract void setViewModel(AddressItemViewModel viewModel);
}
