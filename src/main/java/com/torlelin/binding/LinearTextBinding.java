/*
 * Exposes a LinearLayout and a title text view as public final fields of an abstract
 * ViewDataBinding, assigned by the protected constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView tvTitle;

  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // tvTitle takes the textView argument.
    this.tvTitle = textView;
  }
}
