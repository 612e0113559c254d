/*
 * Holds a screen's toolbar, a Lottie animation view, an action button and a content layout. Each
 * is stored under the field of its parameter's name, so callers reach them without view lookups.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class LottieToolbarBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LottieAnimationView animationView;

  public final LinearLayout contentLayout;

  public final UniToolbarView toolbar;

  protected LottieToolbarBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, LottieAnimationView animationView, Button actionButton,
      LinearLayout contentLayout) {
    // The superclass gets the binding component, root view and local field count before any view
    // field is set.
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }
}
