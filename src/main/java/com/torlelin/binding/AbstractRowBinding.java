/*
 * Holds a row's left and right containers and one text view as fixed public fields, set once by
 * the subclass constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowBinding extends ViewDataBinding {
  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final TextView tvPhone;

  /**
   * llContainerLeft and llContainerRight map to leftContainer and rightContainer, and tvNoValue is
   * stored as tvPhone.
   */
  protected AbstractRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainerLeft, LinearLayout llContainerRight, TextView tvNoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = llContainerLeft;
    this.rightContainer = llContainerRight;
    this.tvPhone = tvNoValue;
  }
}
