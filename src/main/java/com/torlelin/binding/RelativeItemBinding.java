/*
 * Base data binding for a payment row. It keeps an ImageView, a LinearLayout, the root
 * RelativeLayout and two TextViews in public final fields. A PaymentViewModel sits in the
 * protected item field, which a concrete binding fills through setItem and getItem reads back.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;

public abstract class RelativeItemBinding extends androidx.databinding.ViewDataBinding {
  protected RelativeItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView imageView, android.widget.LinearLayout llContainer,
      android.widget.RelativeLayout rootLayout, android.widget.TextView tvTitle,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llContainer = llContainer;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public final android.widget.ImageView imageView;

  public final android.widget.LinearLayout llContainer;

  public final android.widget.RelativeLayout rootLayout;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvValue;

  /**
   * Abstract; the concrete binding assigns item and decides how it reaches the views.
   */
  public abstract void setItem(com.torlelin.model.detail.PaymentViewModel item);

  /**
   * Returns item unchanged; it is null until setItem assigns it, since the field starts unset.
   */
  @Nullable
  public com.torlelin.model.detail.PaymentViewModel getItem() {
    return item;
  }

  protected com.torlelin.model.detail.PaymentViewModel item;
}
