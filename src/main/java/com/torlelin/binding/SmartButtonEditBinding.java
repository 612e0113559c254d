/*
 * Holds a toolbar, a SmartButton, an input field and a hint text as final fields, set once by the
 * constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SmartButtonEditBinding extends ViewDataBinding {
  public final TextView hintText;

  public final EditText inputField;

  public final SmartButton smartButton;

  public final UniToolbarView toolbar;

  /**
   * smartButton2 is the EditText stored as inputField, and smartButton3 is the TextView stored as
   * hintText. Arguments are matched by their position in the signature.
   */
  protected SmartButtonEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, SmartButton smartButton, EditText smartButton2, TextView smartButton3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.smartButton = smartButton;
    this.inputField = smartButton2;
    this.hintText = smartButton3;
  }
}
