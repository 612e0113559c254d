/*
 * Base data binding for a single-TextView row that binds an InvoiceItemViewModel through the
 * abstract setItem.
 */
package com.torlelin.binding;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
  protected TextItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public final android.widget.TextView tvText;

  public abstract void setItem(com.torlelin.model.detail.InvoiceItemViewModel item);

  protected com.torlelin.model.detail.InvoiceItemViewModel item;
}
