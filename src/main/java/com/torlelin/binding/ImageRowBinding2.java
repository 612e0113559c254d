package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView ivBuyerAvatar;

  @NonNull
  public final ImageView ivSellerAvatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout avatarsLayout;

  /**
   * container takes the fifth view argument, a RelativeLayout, and avatarsLayout the fourth.
   * containerLayout is an ImageView and, like bodyLayout, gets no field.
   */
  protected ImageRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView containerLayout, RelativeLayout footerLayout,
      RelativeLayout container, RelativeLayout bodyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuyerAvatar = firstImage;
    this.ivSellerAvatar = secondImage;
    this.container = container;
    this.avatarsLayout = footerLayout;
  }
}
