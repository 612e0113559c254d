/*
 * Binds a WireTransferViewModel to a row made of a background view, a RadioButton and a
 * CheckableRelativeLayout. The three views are fixed at construction, and the model is set later
 * through the abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.WireTransferViewModel;

public abstract class CheckableItemBinding4 extends ViewDataBinding {

  @NonNull
  public final View background;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final CheckableRelativeLayout checkableLayout;

  /**
   * Null by default, and setItem accepts null, so readers must allow for an empty value.
   */
  protected WireTransferViewModel item;

  /**
   * Views are stored in argument order: background first, then the radio button, then the
   * checkable layout.
   */
  protected CheckableItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      View background, RadioButton radioButton, CheckableRelativeLayout checkableLayout,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.radioButton = radioButton;
    this.checkableLayout = checkableLayout;
  }

  public abstract void setItem(@Nullable WireTransferViewModel item);
}
