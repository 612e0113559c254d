/*
 * Abstract data-binding holder for an info panel with an icon, a title and a message. The
 * constructor stores textInfo as title and textDetail as message.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PostboardInfoBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView message;

  public final TextView title;

  protected PostboardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconInfo, TextView textDetail, TextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = iconInfo;
    this.message = textDetail;
    this.title = textInfo;
  }
}
