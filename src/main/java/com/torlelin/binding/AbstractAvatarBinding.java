/*
 * Holds an avatar layout's rounded image and its container as public final fields, together with a
 * ThemeViewModel. Subclasses implement setViewModel, and getViewModel returns whatever sits in the
 * protected field.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torlelin.viewmodel.postboard.ThemeViewModel;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
  /**
   * Null until something assigns it, so getViewModel can return null, as its annotation allows.
   */
  protected ThemeViewModel viewModel;

  public final RoundedImageView imgAvatar;

  public final LinearLayout linearLayout;

  protected AbstractAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgAvatar, ImageView imgCamera, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.linearLayout = linearLayout;
  }

  public abstract void setViewModel(ThemeViewModel viewModel);

  @Nullable
  public ThemeViewModel getViewModel() {
    return viewModel;
  }
}
