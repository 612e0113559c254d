/*
 * Abstract data-binding holder for a registration form with a container and a footer LinearLayout.
 * It is bound to a RegistrationFormViewModel that callers set through setViewModel and read back
 * through getViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.RegistrationFormViewModel;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  protected RegistrationFormViewModel mViewModel;

  public final LinearLayout formContainer;

  public final LinearLayout formFooter;

  protected RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainer, LinearLayout formFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.formFooter = formFooter;
  }

  /**
   * Returns whatever a subclass stored, or null if setViewModel has not stored anything yet.
   */
  public RegistrationFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by a concrete subclass. getViewModel sees the new model only after that subclass
   * writes mViewModel.
   */
  public abstract void setViewModel(RegistrationFormViewModel viewModel);
}
