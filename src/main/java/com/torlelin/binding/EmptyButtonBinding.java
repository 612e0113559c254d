/*
 * Offers a binding base with no fields of its own and passes the binding component, root and field
 * count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyButtonBinding extends ViewDataBinding {

  protected EmptyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
