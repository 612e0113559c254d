/*
 * Base data binding for a single-TextView row that binds a ReminderTimeZoneItem through the
 * abstract setItem.
 */
package com.torlelin.binding;

public abstract class SingleTextItemBinding extends androidx.databinding.ViewDataBinding {
  protected SingleTextItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public final android.widget.TextView tvText;

  public abstract void setItem(com.torlelin.f.q1.market.ReminderTimeZoneItem item);

  protected com.torlelin.f.q1.market.ReminderTimeZoneItem item;
}
