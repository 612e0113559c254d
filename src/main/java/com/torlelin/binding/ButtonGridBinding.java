/*
 * Holds final references to a toolbar, four buttons, two linear layouts, a content loading
 * progress bar and two text views. Each reference is taken from a constructor argument and stays
 * fixed for the life of the binding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonGridBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, Button thirdButton,
      Button fourthButton, LinearLayout leftLayout, LinearLayout rightLayout,
      ContentLoadingProgressBar progressBar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
