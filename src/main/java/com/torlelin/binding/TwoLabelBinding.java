/*
 * Abstract binding for a two-text row, a label and a value, tied to a protected ReminderTimeItem
 * that subclasses set through setViewModel. The constructor forwards its first three arguments and
 * stores both views.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.f.q1.market.ReminderTimeItem;

public abstract class TwoLabelBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.TextView label;
  public final android.widget.TextView value;
  protected ReminderTimeItem model;

  protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label, android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }

  public abstract void setViewModel(ReminderTimeItem model);

}
