/*
 * Abstract binding for a list row exposing an icon, a LinearLayout container, and title and
 * subtitle text views. It holds no model; the constructor forwards its first three arguments to
 * ViewDataBinding and stores all four views.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView icon;
  public final android.widget.LinearLayout container;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon, android.widget.LinearLayout container,
      android.widget.TextView title, android.widget.TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
