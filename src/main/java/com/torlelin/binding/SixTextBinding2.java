package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Six text views of one type. The compiler cannot tell them apart, so callers must pass them in
 * textA to textF order.
 */
public abstract class SixTextBinding2 extends ViewDataBinding {
  public final TextView fifthRow;

  public final TextView firstRow;

  public final TextView fourthRow;

  public final TextView primaryAction;

  public final TextView quaternaryAction;

  public final TextView quinaryAction;

  // The same six views under the names MarketDomainSettingsActivity uses.
  public final TextView secondRow;

  public final TextView sixthRow;

  public final TextView thirdRow;

  public final TextView secondaryAction;

  public final TextView senaryAction;

  public final TextView tertiaryAction;

  protected SixTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textA, TextView textB, TextView textC, TextView textD, TextView textE,
      TextView textF) {
    super(_bindingComponent, _root, _localFieldCount);
    // view_market_domain_settings hands them over as brokerage, redirect, historical data,
    // landing page, remove, sales settings: each name takes the row its caller's click opens
    this.firstRow = textA;
    this.secondRow = textB;
    this.thirdRow = textC;
    this.fourthRow = textD;
    this.fifthRow = textE;
    this.sixthRow = textF;
    this.primaryAction = textF;
    this.secondaryAction = textC;
    this.tertiaryAction = textA;
    this.quaternaryAction = textD;
    this.quinaryAction = textB;
    this.senaryAction = textE;
  }
}
