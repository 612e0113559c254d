/*
 * Abstract binding for a checkable row that exposes a CheckableRelativeLayout and a label TextView
 * and keeps a protected OptionViewModel. It declares no setter for that model, and its radioState
 * argument gets no field.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.OptionViewModel;

public abstract class CheckableItemBinding extends androidx.databinding.ViewDataBinding {

  public final CheckableRelativeLayout checkableLayout;
  public final android.widget.TextView label;
  protected OptionViewModel model;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableRelativeLayout checkableLayout, android.widget.RadioButton radioState,
      android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkableLayout = checkableLayout;
    this.label = label;
  }

}
