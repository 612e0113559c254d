/*
 * Base binding for a label row: it fixes the header text view at construction and leaves
 * setViewModel, which takes a ReminderPeriodItem, to subclasses, which can reach the protected
 * viewModel field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.ReminderPeriodItem;

public abstract class AbstractLabelBinding extends ViewDataBinding {
  protected ReminderPeriodItem viewModel;

  public final TextView headerText;

  protected AbstractLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public abstract void setViewModel(ReminderPeriodItem viewModel);
}
