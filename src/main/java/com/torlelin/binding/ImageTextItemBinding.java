/*
 * Holds an icon and a label for one item tied to a DomainRequirementsViewModel. A subclass
 * supplies setViewModel, and the constructor keeps two of its three views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.DomainRequirementsViewModel;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelText;

  /**
   * No getter reads it here, and it stays null until assigned.
   */
  protected DomainRequirementsViewModel mViewModel;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView spareText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    // spareText is stored in no field. labelText, the third view argument, fills labelText.
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public abstract void setViewModel(DomainRequirementsViewModel viewModel);

}
