/*
 * Abstract data-binding holder for one breakdown row, with a root LinearLayout and a title
 * TextView, bound to a BreakdownViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.BreakdownViewModel;

public abstract class BreakdownItemBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns it, so it stays null until a subclass stores a model.
   */
  protected BreakdownViewModel mViewModel;

  public final LinearLayout layoutRoot;

  public final TextView textTitle;

  protected BreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
  }

  /**
   * Implemented by a concrete subclass, so callers can hand over the row model through this
   * abstract type.
   */
  public abstract void setViewModel(BreakdownViewModel viewModel);
}
