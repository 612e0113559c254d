/*
 * Holds a form screen's views as public final fields: a toolbar, a submit button, six text inputs,
 * two spinners, two TextInputLayout wrappers, two linear layouts, a progress bar, and a scroll
 * view inside a coordinator. The constructor fixes every field once and takes the views by
 * position, so the long signature must be followed exactly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FormInputBinding extends ViewDataBinding {
  public final Button submitButton;

  public final CoordinatorLayout coordinator;

  public final TextInputEditText engGInput;

  public final TextInputEditText engGVmwareInput;

  public final TextInputEditText engGVmwareKeyInput;

  /**
   * Unlike the other five inputs, this one is a plain EditText rather than a TextInputEditText.
   */
  public final EditText engGVmwareSecretInput;

  public final TextInputEditText engGZoneInput;

  public final TextInputEditText sixthInput;

  public final AppCompatSpinner envInput;

  public final AppCompatSpinner expInput;

  public final TextInputLayout tilNode;

  public final TextInputLayout tilNode2;

  public final LinearLayout layout2;

  public final LinearLayout layoutOne;

  public final ContentLoadingProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final UniToolbarView toolbar;

  /**
   * The vm-named arguments fill the input fields in order, from vmNodeTextVIew into engGInput
   * through vmInstanceInput into sixthInput. linearLayout fills layout2, linearLayout2 fills
   * layoutOne, and the TextInputLayout linearLayout3 fills tilNode2. expInput and envInput arrive
   * after scrollView, in the reverse of their field declaration order.
   */
  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button submitButton, CoordinatorLayout coordinator,
      TextInputEditText vmNodeTextVIew, TextInputEditText vmNodeInput,
      TextInputEditText vmwareInput, EditText vmDataInput, TextInputEditText vmNameInput,
      TextInputEditText vmInstanceInput, LinearLayout linearLayout, LinearLayout linearLayout2,
      ContentLoadingProgressBar progressBar, NestedScrollView scrollView,
      AppCompatSpinner expInput, AppCompatSpinner envInput, TextInputLayout tilNode,
      TextInputLayout linearLayout3, TextInputLayout textView2, TextInputLayout text,
      TextInputLayout editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.coordinator = coordinator;
    this.engGInput = vmNodeTextVIew;
    this.engGVmwareInput = vmNodeInput;
    this.engGVmwareKeyInput = vmwareInput;
    this.engGVmwareSecretInput = vmDataInput;
    this.engGZoneInput = vmNameInput;
    this.sixthInput = vmInstanceInput;
    this.layout2 = linearLayout;
    this.layoutOne = linearLayout2;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.expInput = expInput;
    this.envInput = envInput;
    this.tilNode = tilNode;
    this.tilNode2 = linearLayout3;
  }
}
