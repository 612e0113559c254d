package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.market.BrokerContactPresenter;

/**
 * Holds an offer item bound to a BrokerContactPresenter. Each field holds the argument assigned to
 * it below, which is not always the argument of the same name.
 */
public abstract class GridItemBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final ImageView photoImage;
    public final RelativeLayout mainLayout;
    public final RelativeLayout middleLayout;
    public final RelativeLayout relativeLayout5;
    public final TextView offerAmountText;
    public final TextView currencyText;
    public final TextView statusText;
    public final TextView statusInfoText;
    public final TextView signedText;

    /**
     * selectedItem has the same type as setViewModel's parameter.
     */
    protected BrokerContactPresenter selectedItem;

    protected GridItemBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, ImageView avatarImage, ImageView dotImage,
            ImageView photoImage, ImageView photoImage1, RelativeLayout mainLayout,
            RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
            RelativeLayout relativeLayout7, TextView ownerText, TextView offerAmountText,
            TextView signedText, TextView emailText, TextView currencyText,
            TextView statusText, TextView statusInfoText, TextView signedText1) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.photoImage = avatarImage;
        this.mainLayout = mainLayout;
        this.middleLayout = relativeLayout5;
        this.relativeLayout5 = relativeLayout7;
        this.offerAmountText = offerAmountText;
        this.currencyText = signedText;
        this.statusText = currencyText;
        this.statusInfoText = statusText;
        this.signedText = signedText1;
    }

    /**
     * The concrete binding implements this. The parameter type fixes which presenter the item
     * accepts.
     */
    public abstract void setViewModel(BrokerContactPresenter viewModel);

}
