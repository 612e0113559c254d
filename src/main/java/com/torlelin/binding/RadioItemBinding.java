/*
 * Abstract binding for a selectable row with an icon, a divider, a RadioButton, a
 * CheckableRelativeLayout container, and label and description texts. It is tied to a protected
 * AccountBalancePaymentViewModel through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.viewmodel.AccountBalancePaymentViewModel;

public abstract class RadioItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView icon;
  public final View divider;
  public final android.widget.RadioButton radioButton;
  public final com.torlelin.view.custom.CheckableRelativeLayout itemContainer;
  public final android.widget.TextView label;
  public final android.widget.TextView description;
  protected AccountBalancePaymentViewModel model;

  /**
   * Two View arguments appear: divider is stored, while the last one, dashDivider, gets no field.
   * Every other argument is stored under its own name.
   */
  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon, android.view.View divider, android.widget.RadioButton radioButton,
      com.torlelin.view.custom.CheckableRelativeLayout itemContainer, android.widget.TextView label,
      android.widget.TextView description, android.view.View dashDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.radioButton = radioButton;
    this.itemContainer = itemContainer;
    this.label = label;
    this.description = description;
  }

  public abstract void setViewModel(AccountBalancePaymentViewModel model);

}
