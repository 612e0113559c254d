/*
 * Holds a settings form's views: the toolbar, root coordinator, scroll view, avatar image, three
 * text inputs, a fields layout, a switch inside its own layout and a save button. The constructor
 * also receives linearLayout2, three TextInputLayouts and a TextView named saveButton2, none of
 * which is stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SettingsFormBinding2 extends ViewDataBinding {
  public final ImageView avatarImage;

  public final SwitchCompat enableSwitch;

  public final LinearLayout fieldsLayout;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final CoordinatorLayout rootCoordinator;

  public final NestedScrollView scrollView;

  public final Button saveButton;

  public final RelativeLayout switchLayout;

  public final UniToolbarView toolbar;
  public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

  protected SettingsFormBinding2(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button saveButton, CoordinatorLayout rootCoordinator,
      TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput,
      ImageView avatarImage, LinearLayout fieldsLayout, LinearLayout linearLayout2,
      RelativeLayout switchLayout, NestedScrollView scrollView, SwitchCompat enableSwitch,
      TextInputLayout fieldsLayout2, TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextView saveButton2) {
    super(bindingComponent, root, localFieldCount);
    // toolbar and toolbarLayout are two names for the same toolbar view.
    this.toolbarLayout = toolbar;
    this.toolbar = toolbar;
    // Only the Button parameter saveButton is kept here. The TextView saveButton2 is dropped, so
    // this field refers to the Button.
    this.saveButton = saveButton;
    this.rootCoordinator = rootCoordinator;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.avatarImage = avatarImage;
    this.fieldsLayout = fieldsLayout;
    this.switchLayout = switchLayout;
    this.scrollView = scrollView;
    // enableSwitch holds the switch widget itself, while switchLayout holds the separate
    // RelativeLayout passed in beside it.
    this.enableSwitch = enableSwitch;
  }
}
