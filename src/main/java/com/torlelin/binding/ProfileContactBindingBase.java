/*
 * Abstract data-binding base for a profile contact screen: a toolbar, a submit button, an avatar,
 * a content layout and three text fields. The toolbar is exposed under two names, toolbar and
 * toolbarLayout, which hold one instance.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ProfileContactBindingBase extends ViewDataBinding {
  public final UniToolbarView toolbarLayout;

  public final Button submitButton;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView avatarImage;

  public final LinearLayout contentView;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView skypeText;
  /**
   * Same UniToolbarView as toolbarLayout.
   */
  public final com.torlelin.view.custom.UniToolbarView toolbar;

  protected ProfileContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, Button actionButton, CoordinatorLayout coordinatorLayout,
      ImageView iconView, LinearLayout contentLayout, TextView titleText, TextView messageText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbarLayout;
    this.toolbarLayout = toolbarLayout;
    // Positional mapping: actionButton becomes submitButton, iconView becomes avatarImage, and
    // titleText, messageText and statusText become nameText, phoneText and skypeText.
    this.submitButton = actionButton;
    this.coordinatorLayout = coordinatorLayout;
    this.avatarImage = iconView;
    this.contentView = contentLayout;
    this.nameText = titleText;
    this.phoneText = messageText;
    this.skypeText = statusText;
  }
}
