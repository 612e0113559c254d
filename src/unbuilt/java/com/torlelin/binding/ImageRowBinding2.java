package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout container;

  /**
   * container takes the fifth view argument, a RelativeLayout. containerLayout is an ImageView
   * and, like footerLayout and bodyLayout, gets no field.
   */
  protected ImageRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView containerLayout, RelativeLayout footerLayout,
      RelativeLayout container, RelativeLayout bodyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
  }
}
