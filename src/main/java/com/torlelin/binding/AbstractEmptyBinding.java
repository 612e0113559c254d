/*
 * Keeps a layout's empty-state container and its message text view as public final fields, with
 * tvMessage stored under the name emptyText.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyBinding extends ViewDataBinding {
  public final RelativeLayout emptyLayout;

  public final TextView emptyText;

  /**
   * Both views come from the subclass, and nothing here checks them for null.
   */
  protected AbstractEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyLayout, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.emptyText = tvMessage;
  }
}
