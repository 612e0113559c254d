/*
 * Exposes two buttons, two images and a text view of an inflated layout as public final fields of
 * an abstract ViewDataBinding, filled once by the protected constructor after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
  public final Button button1;

  public final Button button2;

  public final ImageView imageA;

  public final ImageView imageB;

  public final TextView textView;

  protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, ImageView imageA, ImageView imageB, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.imageA = imageA;
    this.imageB = imageB;
    // textView takes the constructor parameter named text.
    this.textView = text;
  }
}
