/*
 * Holds a toolbar, a Lottie animation view, an action button, a content layout and two text views
 * as final fields, set once by the constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarLottieBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LottieAnimationView animationView;

  public final LinearLayout contentLayout;

  public final UniToolbarView toolbar;

  public final TextView tvTitle;

  public final TextView titleText;

  /**
   * titleText keeps its name, while the subtitleText argument is stored in tvTitle. The two
   * title-like fields therefore hold different views.
   */
  protected ToolbarLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, LottieAnimationView animationView, Button actionButton,
      LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.tvTitle = subtitleText;
  }
}
