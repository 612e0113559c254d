/*
 * Abstract data-binding holder for a layout with a toolbar, two buttons and a ConstraintLayout
 * body. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding and keeps four of the child views it receives as public final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ConstraintPanelBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button firstButton;

  public final Button secondButton;

  public final ConstraintLayout contentLayout;

  protected ConstraintPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, ImageView contentView, Button firstButton, Button secondButton,
      ConstraintLayout contentLayout, Guideline endGuideline, ImageView icon,
      LinearLayout container, HorizontalScrollView scroll, NestedScrollView scroll2,
      TextView text) {
    // Views arrive by position, so swapping two arguments of the same type, such as firstButton
    // and secondButton, still compiles but binds the wrong widget.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
  }
}
