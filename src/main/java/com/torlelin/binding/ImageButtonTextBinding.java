/*
 * Base data binding for a row with an ImageButton and a TextView, kept in public final fields. It
 * binds a DomainTransferViewModel through the abstract setItem.
 */
package com.torlelin.binding;

public abstract class ImageButtonTextBinding extends androidx.databinding.ViewDataBinding {
  protected ImageButtonTextBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageButton ibEnabled, android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibEnabled = ibEnabled;
    this.tvText = tvText;
  }

  public final android.widget.ImageButton ibEnabled;

  public final android.widget.TextView tvText;

  public abstract void setItem(com.torlelin.model.detail.DomainTransferViewModel item);

  protected com.torlelin.model.detail.DomainTransferViewModel item;
}
