/*
 * Binds a DomainNameViewModel to one title TextView. The view is fixed when the binding is built,
 * and the model arrives through the abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainNameViewModel;

public abstract class SingleTextBinding3 extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  /**
   * Stays null unless assigned, and setItem accepts null.
   */
  protected DomainNameViewModel item;

  protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable DomainNameViewModel item);
}
