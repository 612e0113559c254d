/*
 * Abstract data-binding base for a list row showing a photo and three text views. It adds a
 * MessageViewModel setter for the subclass and a protected selectedItem field the base class never
 * assigns.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ItemListBinding extends ViewDataBinding {

    public final ImageView photoImage;
    public final TextView offerAmountText;
    public final TextView ownerText;
    public final TextView signedText;

    protected MessageViewModel selectedItem;

    /**
     * dotImage, mainLayout and relativeLayout6 are accepted but not kept; the other four arguments
     * fill fields of the same names.
     */
    protected ItemListBinding(Object localBinder, View root, int localFieldCount,
            ImageView dotImage, ImageView photoImage, RelativeLayout mainLayout,
            RelativeLayout relativeLayout6, TextView offerAmountText,
            TextView ownerText, TextView signedText) {

        super(localBinder, root, localFieldCount);
        this.photoImage = photoImage;
        this.offerAmountText = offerAmountText;
        this.ownerText = ownerText;
        this.signedText = signedText;
    }

    public abstract void setViewModel(MessageViewModel viewModel);

}
