/*
 * Holds an icon and a label for one item tied to an ExtensionViewModel. The constructor stores
 * both views once, and a subclass supplies setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.ExtensionViewModel;

public abstract class ImageTextBinding5 extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelText;

  /**
   * No getter reads it here, and it stays null until assigned.
   */
  protected ExtensionViewModel mViewModel;

  protected ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelText) {
    // iconView and labelText fill the fields of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setViewModel(ExtensionViewModel viewModel);

}
