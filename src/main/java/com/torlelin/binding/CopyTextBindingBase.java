/*
 * Abstract data-binding base for a copyable text block: a container, a copy label, a hint and the
 * value text.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CopyTextBindingBase extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView tvCopy;

  public final TextView tvHint;

  public final TextView tvText;

  protected CopyTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView copyText, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Mapping by position: container takes rootLayout, tvCopy takes copyText, tvHint takes
    // titleText and tvText takes valueText.
    this.container = rootLayout;
    this.tvCopy = copyText;
    this.tvHint = titleText;
    this.tvText = valueText;
  }
}
