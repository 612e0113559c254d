/*
 * Holds a root linear layout and two text views, tvTitle and tvPrice, all final and set once by
 * the constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding4 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView tvPrice;

  public final TextView tvTitle;

  /**
   * Takes the root layout first and the two text views after it, matched by position.
   */
  protected TwoTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView text, TextView linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    // tvPrice takes text, and tvTitle takes linearLayout2, which is a TextView.
    this.tvPrice = text;
    this.tvTitle = linearLayout2;
  }
}
