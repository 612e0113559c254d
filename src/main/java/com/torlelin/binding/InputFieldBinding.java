/*
 * Abstract binding exposing two text inputs, their two TextInputLayouts and a FrameLayout
 * container, with no model.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

  public final TextInputEditText input;
  public final FrameLayout container;
  public final TextInputLayout tilPassword;
  public final com.google.android.material.textfield.TextInputEditText etNewPassword;
  public final TextInputLayout tilRetypePassword;

  /**
   * Field names differ from argument names: etNewPassword gets helper, tilPassword gets
   * inputLayout, and tilRetypePassword gets helperLayout. This means input and etNewPassword are
   * two distinct edit texts.
   */
  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputEditText helper, FrameLayout container,
      TextInputLayout inputLayout, TextInputLayout helperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPassword = helper;
    this.input = input;
    this.container = container;
    this.tilPassword = inputLayout;
    this.tilRetypePassword = helperLayout;
  }
}
