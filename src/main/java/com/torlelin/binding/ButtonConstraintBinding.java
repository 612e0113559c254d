/*
 * Holds the button and ConstraintLayout of an inflated layout as public final fields of an
 * abstract ViewDataBinding; a subclass passes the found views to the protected constructor, which
 * first hands the binding component, root and local field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonConstraintBinding extends ViewDataBinding {
  public final Button button;

  public final Button actionButton;

  public final ConstraintLayout constraintLayout;

  protected ButtonConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout constraintLayout, LinearLayout linearLayout,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    // actionButton is given the same button argument, so both fields refer to one Button instance.
    this.actionButton = button;
    this.constraintLayout = constraintLayout;
  }
}
