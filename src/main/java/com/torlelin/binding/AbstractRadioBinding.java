/*
 * Base binding for a question shown as a radio group, holding the group view and a
 * RegistrationQuestionViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.RegistrationQuestionViewModel;

public abstract class AbstractRadioBinding extends ViewDataBinding {
  protected RegistrationQuestionViewModel viewModel;

  public final RadioGroup radioGroup;

  protected AbstractRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  /**
   * Returns the protected field as it stands, which is null until some code assigns it.
   */
  public RegistrationQuestionViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(RegistrationQuestionViewModel viewModel);
}
