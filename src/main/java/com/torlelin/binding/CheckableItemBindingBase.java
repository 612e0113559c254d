/*
 * Abstract data-binding base for a list row with a check box, two image buttons, an icon and two
 * text views, bound to a CheckableItemViewModel. Callers set the model through the abstract
 * setItem and read it back through getItem. Both methods work on the protected mItem field.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.items.listing.CheckableItemViewModel;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
  /**
   * The only state getItem reads. Nothing here writes it, so it depends on the subclass's setItem.
   */
  protected CheckableItemViewModel mItem;

  public final AppCompatCheckBox checkEstibot;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageView iconView;

  public final RelativeLayout infoLayout;

  public final RelativeLayout mainLayout;

  public final TextView itemCheck;

  public final TextView itemContainer;

  protected CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkEstibot, ImageButton firstButton, ImageButton secondButton,
      ImageView iconView, RelativeLayout infoLayout, RelativeLayout mainLayout,
      FrameLayout checkParent, RelativeLayout rowLayout, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkEstibot = checkEstibot;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    // itemCheck holds the nameText argument and itemContainer holds detailText. The field names do
    // not follow the parameter names.
    this.itemCheck = nameText;
    this.itemContainer = detailText;
  }

  /**
   * Implemented by a concrete subclass. getItem reflects a new model only once that subclass has
   * stored it in mItem.
   */
  public abstract void setItem(CheckableItemViewModel item);

  @Nullable
  public CheckableItemViewModel getItem() {
    return mItem;
  }
}
