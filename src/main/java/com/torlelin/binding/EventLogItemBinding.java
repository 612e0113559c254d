/*
 * Abstract data-binding holder for one event log row with event and time texts, bound to an
 * EventLogViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.EventLogViewModel;

public abstract class EventLogItemBinding extends ViewDataBinding {
  protected EventLogViewModel mViewModel;

  public final TextView textEvent;

  public final TextView textTime;

  protected EventLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textEvent, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEvent = textEvent;
    this.textTime = textTime;
  }

  /**
   * Implemented by a concrete subclass; mViewModel is null until that subclass stores a model.
   */
  public abstract void setViewModel(EventLogViewModel viewModel);
}
