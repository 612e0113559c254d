/*
 * Exposes an item layout's image and three text views as public final fields, with a
 * MessageViewModel slot that a concrete subclass fills through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

/**
 * Layout binding for UI with image and text.
 */
public abstract class ImageTextBinding3 extends ViewDataBinding {

    protected MessageViewModel viewModel;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * The icon field comes from the second image argument, iconImage, not from the argument named
     * icon. Neither RelativeLayout argument has a field.
     */
    protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon, ImageView iconImage,
                                RelativeLayout infoPanel, RelativeLayout priceLayout,
                                TextView textView, TextView secondText,
                                TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = iconImage;
        // The three text views are kept in order as titleText, subtitleText and valueText.
        this.titleText = textView;
        this.subtitleText = secondText;
        this.valueText = thirdText;
    }

    /**
     * Abstract: the body and the use of the protected viewModel field belong to the subclass.
     */
    public abstract void setViewModel(MessageViewModel viewModel);
}
