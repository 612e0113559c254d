/*
 * Base data binding exposing one TextView; the tvTitle argument is stored as titleText.
 */
package com.torlelin.binding;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {
  protected TitleTextBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = tvTitle;
  }

  public final android.widget.TextView titleText;
}
