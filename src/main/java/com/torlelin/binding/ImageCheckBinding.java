/*
 * Pairs one ImageView with an IconViewModel. The view is fixed at construction, and the model
 * comes through the abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.IconViewModel;

public abstract class ImageCheckBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  /**
   * Null by default, and nothing in this class assigns it.
   */
  protected IconViewModel item;

  protected ImageCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setItem(@Nullable IconViewModel item);
}
