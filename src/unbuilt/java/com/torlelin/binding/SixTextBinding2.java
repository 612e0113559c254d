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

  protected SixTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textA, TextView textB, TextView textC, TextView textD, TextView textE,
      TextView textF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthRow = textA;
    this.firstRow = textB;
    this.fourthRow = textC;
    this.primaryAction = textD;
    this.quaternaryAction = textE;
    this.quinaryAction = textF;
  }
}
