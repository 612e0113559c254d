/*
 * Abstract binding for a summary row with a button, a loading bar, a container and four text
 * views, tied to a protected AddressListViewModel item. Subclasses write the item through setItem,
 * and getItem reads the same field back.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class ItemSummaryBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.Button button;
  public final androidx.core.widget.ContentLoadingProgressBar progress;
  public final android.widget.RelativeLayout container;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView amount;
  public final android.widget.TextView status;
  protected com.torlelin.viewmodel.AddressListViewModel item;

  /**
   * buttonContainer and hint are accepted but get no field; the other seven view arguments are
   * stored under their own names.
   */
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button, android.widget.LinearLayout buttonContainer,
      androidx.core.widget.ContentLoadingProgressBar progress,
      android.widget.RelativeLayout container, android.widget.TextView title,
      android.widget.TextView subtitle, android.widget.TextView amount, android.widget.TextView status,
      android.widget.TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.progress = progress;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
    this.status = status;
  }

  public abstract void setItem(com.torlelin.viewmodel.AddressListViewModel item);

  /**
   * Returns null while item has not been assigned, because the field has no initializer.
   */
  public com.torlelin.viewmodel.AddressListViewModel getItem() {
    return item;
  }
}
