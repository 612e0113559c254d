/*
 * Abstract data-binding holder for one TextView, label, bound to a DomainPriceViewModel.
 * Subclasses implement setTextModel, and textModel is never assigned in this class.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.DomainPriceViewModel;

public abstract class TextBinding extends ViewDataBinding {
  public final TextView label;

  protected DomainPriceViewModel textModel;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setTextModel(DomainPriceViewModel textModel);
}
