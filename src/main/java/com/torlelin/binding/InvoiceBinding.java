/*
 * Abstract data-binding holder for an invoice row with invoice and price texts, bound to an
 * InvoiceViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.InvoiceViewModel;

public abstract class InvoiceBinding extends ViewDataBinding {
  protected InvoiceViewModel mViewModel;

  public final LinearLayout layoutRoot;

  public final TextView textInvoice;

  public final TextView textPrice;

  protected InvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView textInvoice, TextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textInvoice = textInvoice;
    this.textPrice = textPrice;
  }

  /**
   * Implemented by a concrete subclass, which alone can assign mViewModel; it reads as null until
   * then.
   */
  public abstract void setViewModel(InvoiceViewModel viewModel);
}
