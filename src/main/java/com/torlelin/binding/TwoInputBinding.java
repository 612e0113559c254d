/*
 * Holds a two-field form's toolbar, root coordinator, submit button, first edit text and both
 * input layouts. The second edit text and the two container layouts are passed in but not stored,
 * so of the second field only its TextInputLayout is kept.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class TwoInputBinding extends ViewDataBinding {
  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final CoordinatorLayout rootCoordinator;

  public final Button submitButton;

  public final UniToolbarView toolbar;

  protected TwoInputBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button submitButton, CoordinatorLayout rootCoordinator,
      TextInputEditText inputField1, TextInputEditText inputField2, LinearLayout inputContainer,
      LinearLayout inputTopContainer, TextInputLayout inputLayout1, TextInputLayout inputLayout2) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.rootCoordinator = rootCoordinator;
    // firstInput pairs with firstInputLayout. inputLayout2 is exposed as secondInputLayout, and no
    // field holds a matching edit text.
    this.firstInput = inputField1;
    this.firstInputLayout = inputLayout1;
    this.secondInputLayout = inputLayout2;
  }
}
