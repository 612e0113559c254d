/*
 * Holds one text field and its TextInputLayout for a question item of type ElementQuestionItem. A
 * subclass sets the item through the abstract setViewModel, and getViewModel reads back
 * mViewModel.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.viewmodel.ElementQuestionItem;

public abstract class InputLayoutBinding extends ViewDataBinding {
  public final TextInputEditText editText;

  public final TextInputLayout inputLayout;

  protected ElementQuestionItem mViewModel;

  protected InputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The inputText argument is stored as editText.
    this.editText = inputText;
    this.inputLayout = inputLayout;
  }

  public abstract void setViewModel(ElementQuestionItem viewModel);

  /**
   * Returns mViewModel unchanged, which is null until something assigns it.
   */
  public ElementQuestionItem getViewModel() {
    return mViewModel;
  }
}
