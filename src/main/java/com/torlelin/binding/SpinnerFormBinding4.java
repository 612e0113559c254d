/*
 * Holds a form screen's views as final fields: a toolbar, a submit button, two text inputs, a
 * spinner, a TextInputLayout, three linear sections, a progress bar and a scroll view. A
 * SecurityQuestionsViewModel is taken through the abstract setFormViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.SecurityQuestionsViewModel;

public abstract class SpinnerFormBinding4 extends ViewDataBinding {
  /**
   * The constructor leaves this unset, so it starts as null; setFormViewModel is the declared way
   * to supply it.
   */
  protected SecurityQuestionsViewModel mFormViewModel;

  public final Button submitButton;

  public final TextInputEditText engGContainerInput;

  /**
   * Typed as a TextInputEditText, like engGContainerInput, and filled from the datacenterInput2
   * argument.
   */
  public final TextInputEditText engGContainerInputLayout;

  public final LinearLayout firstSection;

  public final TextInputLayout one;

  public final LinearLayout secondSection;

  public final ContentLoadingProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final AppCompatSpinner spinner;

  public final LinearLayout thirdSection;

  public final UniToolbarView toolbar;

  /**
   * Sections shift by one: nextSection fills secondSection, and the argument named secondSection
   * fills thirdSection. typeInput fills the TextInputLayout field one, and the two datacenter
   * inputs fill the two engGContainer fields in order.
   */
  protected SpinnerFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button submitButton, TextInputEditText datacenterInput,
      TextInputEditText datacenterInput2, LinearLayout firstSection, LinearLayout nextSection,
      LinearLayout secondSection, ContentLoadingProgressBar progressBar, NestedScrollView scrollView,
      AppCompatSpinner spinner, TextInputLayout typeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.engGContainerInput = datacenterInput;
    this.engGContainerInputLayout = datacenterInput2;
    this.firstSection = firstSection;
    this.secondSection = nextSection;
    this.thirdSection = secondSection;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.one = typeInput;
  }

  public abstract void setFormViewModel(SecurityQuestionsViewModel formViewModel);
}
