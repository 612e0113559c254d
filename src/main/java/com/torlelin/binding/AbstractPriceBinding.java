/*
 * Keeps four text views for a price row (domain, price, status and update time) and pairs them
 * with a ParkingStatsItem that subclasses set through the abstract setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.ParkingStatsItem;

public abstract class AbstractPriceBinding extends ViewDataBinding {
  protected ParkingStatsItem viewModel;

  public final TextView domainText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView updateText;

  /**
   * The four views are stored under their own names in argument order, so a subclass that swaps
   * two of these same-typed arguments still compiles but puts text in the wrong view.
   */
  protected AbstractPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView domainText, TextView priceText, TextView statusText, TextView updateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.domainText = domainText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.updateText = updateText;
  }

  public abstract void setViewModel(ParkingStatsItem viewModel);
}
