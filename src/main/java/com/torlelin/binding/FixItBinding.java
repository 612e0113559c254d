/*
 * Abstract data-binding holder for a fix-it banner made of a message, an action button and a root
 * LinearLayout.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FixItBinding extends ViewDataBinding {
  public final Button btFix;

  public final LinearLayout rootLayout;

  public final TextView tvMessage;

  protected FixItBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // btFix takes the actionButton argument and tvMessage takes titleText.
    this.btFix = actionButton;
    this.rootLayout = rootLayout;
    this.tvMessage = titleText;
  }
}
