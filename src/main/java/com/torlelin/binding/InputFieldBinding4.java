/*
 * Holds the views of a password entry screen: one text input with its TextInputLayout, a
 * FrameLayout and two RelativeLayouts, one of them a fingerprint area. It has no view model field.
 * The single input view is reachable under two names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding4 extends ViewDataBinding {
  public final TextInputEditText inputText;

  public final FrameLayout progress;

  public final RelativeLayout fingerprintContainer;

  public final TextInputEditText password;

  public final RelativeLayout passwordContainer;

  public final TextInputLayout passwordLayout;

  /**
   * containerLayout and actionLayout share a type, so their order decides which field each fills.
   * Only these views are held as fields, inputText also as password.
   */
  protected InputFieldBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputText, TextView areaText, ImageView locationIcon, FrameLayout menuLayout,
      RelativeLayout containerLayout, RelativeLayout actionLayout, TextInputLayout inputLayout,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    // The FrameLayout passed as menuLayout fills progress.
    this.progress = menuLayout;
    this.fingerprintContainer = containerLayout;
    // password and inputText are the same TextInputEditText, so text read or set through one shows
    // through the other.
    this.password = inputText;
    // The first RelativeLayout becomes fingerprintContainer and the second becomes
    // passwordContainer.
    this.passwordContainer = actionLayout;
    this.passwordLayout = inputLayout;
  }

}
