/*
 * Abstract data-binding base for a selectable list row with a RadioButton, a
 * CheckableRelativeLayout and several text views. It adds an AddressViewModel setter for the
 * subclass and a protected selectedItem field the base class never assigns.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.AddressViewModel;

public abstract class RadioListBinding extends ViewDataBinding {

    public final RadioButton logoutRadio;
    public final CheckableRelativeLayout itemLayout;
    public final TextView textNameCard;
    public final TextView textNumberCard;
    public final TextView textExpiryDateCard;
    public final TextView textView17;
    public final TextView textView8;
    public final TextView textNumberCard1;
    public final TextView textView9;

    protected AddressViewModel selectedItem;

    /**
     * view2 and footerLayout are not kept, and the other arguments go to new names: addressText,
     * phoneText and accountText fill textNameCard, textNumberCard and textExpiryDateCard.
     * textView9 fills textNumberCard1, and textView16 fills the field named textView9.
     */
    protected RadioListBinding(Object localBinder, View root, int localFieldCount,
            View view2, LinearLayout footerLayout, RadioButton radioButton,
            CheckableRelativeLayout checkableRelativeLayout, TextView addressText,
            TextView phoneText, TextView accountText, TextView textView17,
            TextView textView8, TextView textView9, TextView textView16) {

        super(localBinder, root, localFieldCount);
        this.logoutRadio = radioButton;
        this.itemLayout = checkableRelativeLayout;
        this.textNameCard = addressText;
        this.textNumberCard = phoneText;
        this.textExpiryDateCard = accountText;
        this.textView17 = textView17;
        this.textView8 = textView8;
        this.textNumberCard1 = textView9;
        this.textView9 = textView16;
    }

    public abstract void setViewModel(AddressViewModel viewModel);

}
