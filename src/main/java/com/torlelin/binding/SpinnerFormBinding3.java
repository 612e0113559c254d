/*
 * Exposes the toolbar, save button, day input, two containers, scroll view and three spinners of a
 * form as public final fields of an abstract ViewDataBinding, along with a nested
 * FormEditTextBinding; the protected constructor forwards the binding component, root and local
 * field count and then assigns every field once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CustomSpinner;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SpinnerFormBinding3 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button saveButton;

  public final CoordinatorLayout coordinator;

  public final EditText editDays;

  public final LinearLayout containerA;

  public final LinearLayout containerB;

  public final NestedScrollView scrollView;

  public final CustomSpinner spinnerDate;

  public final CustomSpinner spinnerHour;

  public final CustomSpinner spinnerTimeZone;

  /**
   * emailLayout is a nested binding, so its views are reached through that object rather than
   * directly.
   */
  public final FormEditTextBinding emailLayout;

  /**
   * Every argument is stored. The three spinners share one type, so their order must match
   * spinnerDate, spinnerHour, spinnerTimeZone.
   */
  protected SpinnerFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button saveButton, CoordinatorLayout coordinator,
      EditText nameEditText, LinearLayout containerA, LinearLayout containerB,
      NestedScrollView scrollView, CustomSpinner spinnerA, CustomSpinner spinnerB,
      CustomSpinner spinnerC, FormEditTextBinding formState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.coordinator = coordinator;
    // The EditText field is named editDays although its parameter is nameEditText; callers pass
    // that EditText right after the coordinator.
    this.editDays = nameEditText;
    // containerA and containerB share a type, so only their position in the call tells them apart.
    this.containerA = containerA;
    this.containerB = containerB;
    this.scrollView = scrollView;
    this.spinnerDate = spinnerA;
    this.spinnerHour = spinnerB;
    this.spinnerTimeZone = spinnerC;
    this.emailLayout = formState;
  }
}
