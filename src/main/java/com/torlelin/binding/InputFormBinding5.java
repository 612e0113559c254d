/*
 * Holds the views of a profile edit form tied to a ProfileEditPresenter through the abstract
 * setViewModel. The form has a toolbar, two buttons, a CoordinatorLayout and four text inputs.
 * Several views are held twice: once under positional names and once under role names such as
 * emailField, firstNameField, lastNameField, saveButton and emailButton.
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
import com.torlelin.presenter.ProfileEditPresenter;

public abstract class InputFormBinding5 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button firstButton;

  public final Button emailButton;

  public final CoordinatorLayout coordinator;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;
  public final com.google.android.material.textfield.TextInputEditText emailField;
  public final com.google.android.material.textfield.TextInputEditText firstNameField;
  public final android.widget.Button saveButton;
  public final com.google.android.material.textfield.TextInputEditText lastNameField;

  /**
   * Typed as a presenter; this class gives no getter, so it stays null until assigned.
   */
  protected ProfileEditPresenter mViewModel;

  protected InputFormBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, CoordinatorLayout coordinator,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      TextInputEditText fourthInput, LinearLayout bodyLayout, LinearLayout footerLayout,
      TextInputLayout cityInputLayout, TextInputLayout provinceInputLayout,
      TextInputLayout postalInputLayout, TextInputLayout faxInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // secondButton fills both saveButton and emailButton, so these two fields are the same Button.
    this.saveButton = secondButton;
    // The role names do not follow argument order. firstInput is emailField, secondInput is
    // lastNameField and thirdInput is firstNameField. For example, text typed into the third input
    // is read through firstNameField.
    this.emailField = firstInput;
    this.firstNameField = thirdInput;
    this.lastNameField = secondInput;
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.emailButton = secondButton;
    this.coordinator = coordinator;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    // fourthInput has no role alias. The LinearLayout and TextInputLayout arguments are stored in
    // no field.
    this.fourthInput = fourthInput;
  }

  public abstract void setViewModel(ProfileEditPresenter viewModel);

}
