/*
 * Base data binding for a question form item built from one TextInputEditText, one
 * AppCompatSpinner and one TextInputLayout, holding a TextQuestionItem. The constructor stores
 * each of the three views under several field names, so the fields are aliases of these views
 * rather than separate ones.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;

public abstract class SpinnerFormBinding extends androidx.databinding.ViewDataBinding {
  protected SpinnerFormBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.google.android.material.textfield.TextInputEditText etTextValue,
      androidx.appcompat.widget.AppCompatSpinner spinnerLookup,
      com.google.android.material.textfield.TextInputLayout tilTextValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // scrollContent and buttonSchedule both refer to the etTextValue edit text.
    this.scrollContent = etTextValue;
    // spinner, spinnerDate, spinnerHour, spinnerTimeZone and editDays all refer to the one
    // spinnerLookup view. A change made through any of them shows in all five.
    this.spinner = spinnerLookup;
    this.spinnerDate = spinnerLookup;
    this.spinnerHour = spinnerLookup;
    this.spinnerTimeZone = spinnerLookup;
    this.buttonSchedule = etTextValue;
    this.editDays = spinnerLookup;
    this.inputLayout = tilTextValue;
  }

  public final com.google.android.material.textfield.TextInputEditText buttonSchedule;

  public final androidx.appcompat.widget.AppCompatSpinner editDays;

  public final com.google.android.material.textfield.TextInputLayout inputLayout;
  public final androidx.appcompat.widget.AppCompatSpinner spinnerDate;
  public final androidx.appcompat.widget.AppCompatSpinner spinnerHour;
  public final com.google.android.material.textfield.TextInputEditText scrollContent;
  public final androidx.appcompat.widget.AppCompatSpinner spinner;
  public final androidx.appcompat.widget.AppCompatSpinner spinnerTimeZone;

  public abstract void setItem(com.torlelin.viewmodel.TextQuestionItem item);

  /**
   * Returns item unchanged; null until setItem assigns it.
   */
  @Nullable
  public com.torlelin.viewmodel.TextQuestionItem getItem() {
    return item;
  }

  protected com.torlelin.viewmodel.TextQuestionItem item;
}
