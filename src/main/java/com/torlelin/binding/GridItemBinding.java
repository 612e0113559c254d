/*
 * Abstract data-binding base for a contact card tied to a BrokerContactPresenter, with a toolbar,
 * a photo, several relative layouts and text views. The constructor forwards the root to
 * ViewDataBinding and maps arguments to public final fields. The toolbar and several layouts are
 * each exposed under two names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.market.BrokerContactPresenter;

public abstract class GridItemBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final ImageView photoImage;
    public final RelativeLayout mainLayout;
    public final RelativeLayout middleLayout;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout layoutPhone;
    public final RelativeLayout layoutSkype;
    public final TextView textName;
    public final TextView textPhone;
    public final RelativeLayout layoutEmail;
    public final android.widget.TextView textEmail;
    public final android.widget.TextView textSkype;
    public final TextView textTitle;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * Protected slot for the presenter; the base class never assigns it, so any value comes from
     * the subclass.
     */
    protected BrokerContactPresenter selectedItem;

    /**
     * dotImage, photoImage, photoImage1, relativeLayout6, ownerText, emailText and statusInfoText
     * are accepted but not stored.
     */
    protected GridItemBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, ImageView avatarImage, ImageView dotImage,
            ImageView photoImage, ImageView photoImage1, RelativeLayout mainLayout,
            RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
            RelativeLayout relativeLayout7, TextView ownerText, TextView offerAmountText,
            TextView signedText, TextView emailText, TextView currencyText,
            TextView statusText, TextView statusInfoText, TextView signedText1) {

        super(localBinder, root, localFieldCount);
        this.toolbarLayout = toolbar;
        // relativeLayout5 backs both layoutEmail and middleLayout. The field named relativeLayout5
        // holds the relativeLayout7 argument, which also backs layoutSkype. mainLayout likewise
        // backs layoutPhone, and textEmail takes offerAmountText.
        this.layoutEmail = relativeLayout5;
        this.textEmail = offerAmountText;
        this.textSkype = signedText1;
        this.toolbar = toolbar;
        this.photoImage = avatarImage;
        this.mainLayout = mainLayout;
        this.middleLayout = relativeLayout5;
        this.relativeLayout5 = relativeLayout7;
        this.layoutPhone = mainLayout;
        this.layoutSkype = relativeLayout7;
        this.textName = signedText;
        this.textPhone = currencyText;
        this.textTitle = statusText;
    }

    public abstract void setViewModel(BrokerContactPresenter viewModel);

}
