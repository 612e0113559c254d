/*
 * Exposes a text input field, an image and a text view as public final fields of an abstract
 * ViewDataBinding and holds a NameServerViewModel that subclasses receive through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.model.detail.NameServerViewModel;

public abstract class InputFieldBinding3 extends ViewDataBinding {
  public final TextInputEditText inputEditText;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * Holds null until something assigns it; being protected, subclasses read it directly.
   */
  protected NameServerViewModel viewModel;

  protected InputFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEditText, ImageView imageView, TextInputLayout textInputLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Each concrete subclass must implement this; the abstract class itself never assigns viewModel.
   */
  public abstract void setViewModel(NameServerViewModel viewModel);
}
