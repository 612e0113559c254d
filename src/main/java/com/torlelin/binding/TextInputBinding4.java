/*
 * Holds typed references to a screen's toolbar, submit button, TextInputLayout and its
 * TextInputEditText, and declares one variable, a DomainForwardViewModel, set through the abstract
 * setModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.DomainForwardViewModel;

public abstract class TextInputBinding4 extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Starts null. This class never assigns it, which leaves that to a subclass's setModel.
   */
  protected DomainForwardViewModel model;

  protected TextInputBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button submitButton, TextInputEditText inputTextView,
      LinearLayout inputContainer, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    // inputEditText is filled from the inputTextView argument.
    this.inputEditText = inputTextView;
    this.inputLayout = inputLayout;
  }

  public abstract void setModel(@Nullable DomainForwardViewModel model);
}
