/*
 * Keeps references to a code entry screen's toolbar, text field and two SmartButtons. The info
 * container and the scroll view are passed in but not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class EditBinding extends ViewDataBinding {
  public final SmartButton btNext;

  public final SmartButton btResend;

  public final EditText etCode;

  public final UniToolbarView toolbar;

  protected EditBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, SmartButton cancelButton, SmartButton saveButton,
      EditText inputField, LinearLayout infoContainer, NestedScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    // The parameter named cancelButton is stored as btNext and saveButton is stored as btResend,
    // so callers must go by the field names to find each button.
    this.btNext = cancelButton;
    this.btResend = saveButton;
    this.etCode = inputField;
  }
}
