/*
 * Holds one root LinearLayout under two names, rootLayout and linearLayout, both set from the
 * single constructor argument.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public final android.widget.LinearLayout linearLayout;

  protected LinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields point at the same view, so either name reaches it.
    this.linearLayout = rootLayout;
    this.rootLayout = rootLayout;
  }

}
