/*
 * Abstract data-binding holder for a simple row that keeps only its root LinearLayout as a field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {
  public final LinearLayout layoutRoot;

  protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView textTitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the root is stored; the title and value texts are reached through the layout if needed.
    this.layoutRoot = layoutRoot;
  }
}
