/*
 * Abstract binding exposing a single TextView as a public final field, with no model and no
 * setter.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.TextView text;

  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
