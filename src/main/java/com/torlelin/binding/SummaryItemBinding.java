/*
 * Abstract binding for a summary row with a header container, a RelativeLayout container and three
 * text views. It is tied to a protected AddressViewModel item that subclasses write through
 * setItem and getItem returns. The buttonContainer argument gets no field.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.model.detail.AddressViewModel;

public abstract class SummaryItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.LinearLayout headerContainer;
  public final android.widget.RelativeLayout container;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView detail;
  protected AddressViewModel item;

  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout headerContainer, android.widget.LinearLayout buttonContainer,
      android.widget.RelativeLayout container, android.widget.TextView title,
      android.widget.TextView subtitle, android.widget.TextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  public abstract void setItem(AddressViewModel item);

  /**
   * Returns null while item has not been assigned, because the field has no initializer.
   */
  public AddressViewModel getItem() {
    return item;
  }
}
