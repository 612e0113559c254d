/*
 * Holds two images and four text views for a row whose MessageViewModel is supplied through the
 * abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ImagePairBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Starts as null, and this class never assigns it, so readers must allow for an empty value.
   */
  protected MessageViewModel item;

  /**
   * The images come first, then the texts in title, subtitle, detail and footer order. All four
   * texts share one type, so a subclass must keep that order or the fields receive the wrong views
   * without any error.
   */
  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, RelativeLayout containerLayout, TextView titleText,
      TextView subtitleText, TextView detailText, TextView footerText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void setItem(@Nullable MessageViewModel item);
}
