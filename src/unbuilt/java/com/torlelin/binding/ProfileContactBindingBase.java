package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Base binding whose view references are final, so each is fixed once by the constructor for the
 * binding's lifetime.
 */
public abstract class ProfileContactBindingBase extends ViewDataBinding {
  public final UniToolbarView toolbarLayout;

  public final Button actionButton;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView iconView;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView statusText;

  /**
   * The three TextView arguments sit side by side at the end; swapping any two still compiles but
   * binds the wrong view.
   */
  protected ProfileContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, Button actionButton, CoordinatorLayout coordinatorLayout,
      ImageView iconView, LinearLayout contentLayout, TextView titleText, TextView messageText,
      TextView statusText) {
    // Java requires the super call first; ViewDataBinding gets the root view and local field count
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.actionButton = actionButton;
    this.coordinatorLayout = coordinatorLayout;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.statusText = statusText;
  }
}
