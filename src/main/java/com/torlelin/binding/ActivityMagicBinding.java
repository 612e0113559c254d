/*
 * Abstract data-binding holder for a screen whose root is a ConstraintLayout with a Lottie
 * animation in it. A concrete subclass passes the views to the constructor, which keeps two of
 * them in public final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityMagicBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding, which
   * keeps the root for getRoot().
   */
  protected ActivityMagicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView animationView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
  }
}
