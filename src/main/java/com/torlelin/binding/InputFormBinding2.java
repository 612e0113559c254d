/*
 * Exposes the done button, text input, containers, scroll view and input layout of a form as
 * public final fields of an abstract ViewDataBinding, each assigned once by the protected
 * constructor after ViewDataBinding receives the binding component, root and local field count.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.SmartButton;

public abstract class InputFormBinding2 extends ViewDataBinding {
  public final SmartButton btDone;

  public final TextInputEditText inputEditText;

  public final LinearLayout containerA;

  public final LinearLayout llChoices;

  public final NestedScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final TextView textView;

  /**
   * The three LinearLayout arguments differ only by position: the first becomes containerA and the
   * second llChoices, so reordering them in a call compiles but swaps the views.
   */
  protected InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SmartButton smartButton, TextInputEditText inputEditText, LinearLayout containerA,
      LinearLayout containerB, LinearLayout containerC, NestedScrollView scrollView,
      TextInputLayout inputLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = smartButton;
    this.inputEditText = inputEditText;
    this.containerA = containerA;
    this.llChoices = containerB;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }
}
