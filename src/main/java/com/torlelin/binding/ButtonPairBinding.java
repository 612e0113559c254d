/*
 * Exposes a toolbar, two buttons and a text view from an inflated layout as public final fields of
 * an abstract ViewDataBinding; the protected constructor forwards the binding component, root and
 * local field count and then assigns the fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button button1;

  public final Button button2;

  public final TextView textView;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button button1, Button button2, ImageView icon,
      LinearLayout buttonsContainer, LinearLayout container, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button1 = button1;
    this.button2 = button2;
    // textView takes the subtitleText argument, not a parameter of its own name.
    this.textView = subtitleText;
  }
}
