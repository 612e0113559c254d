/*
 * Abstract data-binding holder for one row with two icons and five text views, bound to a
 * MessageViewModel. Subclasses implement setRowModel. getRowModel returns the protected rowModel
 * field, which is null until something stores a model there.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView hintText;

  protected MessageViewModel rowModel;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonIconOne, ImageView buttonIconTwo, RelativeLayout actionItemRoot,
      TextView titleText, TextView subtitleText, TextView valueText, TextView hintText,
      TextView labelText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = buttonIconOne;
    this.iconTwo = buttonIconTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    // labelText receives the argument named hintText, and hintText receives the argument named
    // labelText, so the two fields are swapped relative to the parameter names.
    this.labelText = hintText;
    this.hintText = labelText;
  }

  public abstract void setRowModel(MessageViewModel rowModel);

  @Nullable
  public MessageViewModel getRowModel() {
    return rowModel;
  }
}
