/*
 * Holds the views of a checkable list row tied to an AddressViewModel. The row has an icon, a
 * container, a CheckableRelativeLayout and text lines for title, subtitle, price, status, address,
 * phone, name and verification. A subclass binds the view model through the abstract setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.AddressViewModel;

public abstract class CheckableListItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout containerLayout;

  public final CheckableRelativeLayout checkableLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView addressText;

  public final TextView phoneText;

  public final TextView nameText;

  public final TextView verifyText;

  /**
   * This class gives no getter for it, and it holds null until assigned.
   */
  protected AddressViewModel mViewModel;

  protected CheckableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout footerLayout, LinearLayout containerLayout,
      CheckableRelativeLayout checkableLayout, TextView titleText, TextView subtitleText,
      TextView priceText, TextView statusText, TextView addressText, TextView phoneText,
      TextView nameText, TextView verifyText) {
    // Each text argument fills the field of the same name, in argument order, while the
    // footerLayout argument is stored in no field.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.checkableLayout = checkableLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.verifyText = verifyText;
  }

  public abstract void setViewModel(AddressViewModel viewModel);

}
