package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CustomSpinner;

/**
 * Filter form binding with no model variable. The period radio group, date field and three
 * spinners are all driven from code.
 */
public abstract class AbstractFilterBinding extends ViewDataBinding {
  public final EditText etFrom;

  public final RadioButton rbAll;

  public final RadioButton rbCustom;

  public final RadioGroup rgPeriod;

  public final CustomSpinner spinnerMonth;

  public final CustomSpinner spinnerTracking;

  public final CustomSpinner spinnerZone;

  /**
   * Every view passed in is stored unchanged.
   */
  protected AbstractFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFrom, RadioButton rbAll, RadioButton rbCustom, RadioGroup rgPeriod,
      CustomSpinner spinnerMonth, CustomSpinner spinnerTracking, CustomSpinner spinnerZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFrom = etFrom;
    this.rbAll = rbAll;
    this.rbCustom = rbCustom;
    this.rgPeriod = rgPeriod;
    this.spinnerMonth = spinnerMonth;
    this.spinnerTracking = spinnerTracking;
    this.spinnerZone = spinnerZone;
  }
}
