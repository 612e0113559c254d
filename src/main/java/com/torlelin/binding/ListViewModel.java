/*
 * Holds an icon and a label with no view model field or setter. The constructor stores each view
 * once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewModel extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelText;

  protected ListViewModel(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
      TextView labelText) {
    // iconView and labelText map straight to the fields of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

}
