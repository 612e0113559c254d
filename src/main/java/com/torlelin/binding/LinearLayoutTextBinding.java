/*
 * Base data binding for a row whose TextView sits in a LinearLayout container. It binds a
 * JobHistoryItemViewModel through the abstract setItem.
 */
package com.torlelin.binding;

public abstract class LinearLayoutTextBinding extends androidx.databinding.ViewDataBinding {
  protected LinearLayoutTextBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.LinearLayout llContainer, android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvText = tvText;
  }

  public final android.widget.LinearLayout llContainer;

  public final android.widget.TextView tvText;

  public abstract void setItem(com.torlelin.ui.domain.JobHistoryItemViewModel item);

  protected com.torlelin.ui.domain.JobHistoryItemViewModel item;
}
