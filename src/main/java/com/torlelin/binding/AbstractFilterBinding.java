/*
 * Exposes a filter form's text field, two radio buttons with their group, and three spinners as
 * public final fields that the subclass fixes at construction.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CustomSpinner;

public abstract class AbstractFilterBinding extends ViewDataBinding {
  public final EditText inputField;

  public final RadioButton otherRadio;

  public final RadioButton emailRadio;

  public final RadioGroup radioGroup;

  public final CustomSpinner firstSpinner;

  public final CustomSpinner secondSpinner;

  public final CustomSpinner thirdSpinner;

  /**
   * Parameters are stored under other names: etFrom as inputField, rbAll as otherRadio, rbCustom
   * as emailRadio and rgPeriod as radioGroup, while spinnerMonth, spinnerTracking and spinnerZone
   * become firstSpinner, secondSpinner and thirdSpinner, in that order.
   */
  protected AbstractFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFrom, RadioButton rbAll, RadioButton rbCustom, RadioGroup rgPeriod,
      CustomSpinner spinnerMonth, CustomSpinner spinnerTracking, CustomSpinner spinnerZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = etFrom;
    this.otherRadio = rbAll;
    this.emailRadio = rbCustom;
    this.radioGroup = rgPeriod;
    this.firstSpinner = spinnerMonth;
    this.secondSpinner = spinnerTracking;
    this.thirdSpinner = spinnerZone;
  }
}
