/*
 * Holds two images, three text views and a LottieAnimationView for a row whose
 * DomainItemMenuViewModel is set through the abstract setItem. All views are fixed at
 * construction.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.viewmodel.DomainItemMenuViewModel;

public abstract class LottieInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView footerText;

  /**
   * Null until set, because nothing in this class assigns it.
   */
  protected DomainItemMenuViewModel item;

  /**
   * animationView sits between subtitleText and footerText in the argument list, so the texts are
   * not contiguous. A subclass must follow this order exactly, because the two image arguments
   * also share a type.
   */
  protected LottieInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, RelativeLayout containerLayout, TextView titleText,
      TextView subtitleText, LottieAnimationView animationView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.footerText = footerText;
  }

  public abstract void setItem(@Nullable DomainItemMenuViewModel item);
}
