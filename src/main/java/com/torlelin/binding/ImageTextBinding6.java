/*
 * Pairs an icon and a title text view with a NameServerViewModel2, which subclasses receive
 * through setCardViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.NameServerViewModel2;

public abstract class ImageTextBinding6 extends ViewDataBinding {
  /**
   * The constructor leaves this unset, so it starts as null.
   */
  protected NameServerViewModel2 mCardViewModel;

  public final ImageView iconImage;

  public final TextView titleText;

  protected ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setCardViewModel(NameServerViewModel2 cardViewModel);
}
