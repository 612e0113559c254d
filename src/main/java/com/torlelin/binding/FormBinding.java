/*
 * Holds the views of an input form: a toolbar, a header layout, a text input with its layout, a
 * radio group, an options layout, a scroll view and a continue button. The linearLayout2 parameter
 * is passed in but not kept.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FormBinding extends ViewDataBinding {
  public final TextInputEditText etEmail;

  public final TextInputLayout inputLayout;

  public final NestedScrollView scrollView;

  public final RadioGroup rgSuggestions;

  public final Button btContinue;

  public final RelativeLayout headerLayout;

  public final LinearLayout optionsLayout;

  public final UniToolbarView toolbar;
  public final android.widget.LinearLayout llBottomContainer;

  protected FormBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button submitButton, RelativeLayout headerLayout,
      TextInputEditText inputField, LinearLayout optionsLayout, LinearLayout linearLayout2,
      RadioGroup optionGroup, NestedScrollView scrollView, TextInputLayout inputLayout) {
    super(bindingComponent, root, localFieldCount);
    // llBottomContainer and optionsLayout both refer to the one options layout passed in, so
    // either name reaches the same view.
    this.llBottomContainer = optionsLayout;
    this.toolbar = toolbar;
    // The submitButton parameter is exposed as btContinue, inputField as etEmail and optionGroup
    // as rgSuggestions.
    this.btContinue = submitButton;
    this.headerLayout = headerLayout;
    this.etEmail = inputField;
    this.optionsLayout = optionsLayout;
    this.rgSuggestions = optionGroup;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
  }
}
