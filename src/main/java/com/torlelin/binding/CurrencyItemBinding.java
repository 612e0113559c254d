/*
 * Abstract data-binding holder for a currency row. The constructor stores the iconFlag argument as
 * ivFlag and the textType argument as tvName.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CurrencyItemBinding extends ViewDataBinding {
  public final ImageView ivFlag;

  public final TextView tvName;

  protected CurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFlag, TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = iconFlag;
    this.tvName = textType;
  }
}
