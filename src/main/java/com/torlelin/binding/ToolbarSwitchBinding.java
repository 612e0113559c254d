/*
 * Holds a screen's views inside a coordinator as final fields, set once by the constructor: an
 * action button, an icon, a switch, seven labels, two linear sections and a scroll view.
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

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarSwitchBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CoordinatorLayout coordinator;

  public final ImageView iconImage;

  public final LinearLayout firstSection;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final NestedScrollView scrollView;

  public final TextView labelFive;

  public final TextView labelFour;

  public final LinearLayout secondSection;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final UniToolbarView toolbar;

  public final SwitchCompat toggleSwitch;
  /**
   * toolbarLayout and toolbar are both assigned the same toolbar argument, so they always refer to
   * one view instance.
   */
  public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

  /**
   * Labels are filled by position, not name. labelField, label1, labelField2, label3, labelTwo,
   * label2 and labelFive become labelOne through labelSeven in turn, and topSection becomes
   * secondSection.
   */
  protected ToolbarSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, CoordinatorLayout coordinator,
      ImageView iconImage, LinearLayout firstSection, LinearLayout linearLayout,
      LinearLayout topSection, LinearLayout secondSection, RelativeLayout linearLayout2,
      NestedScrollView scrollView, SwitchCompat toggleSwitch, TextView labelField, TextView label1,
      TextView labelField2, TextView label3, TextView labelTwo, TextView label2,
      TextView labelFive) {
    // Java requires this call first. ViewDataBinding receives the binding component, the root view
    // and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbar;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.coordinator = coordinator;
    this.iconImage = iconImage;
    this.firstSection = firstSection;
    this.secondSection = topSection;
    this.scrollView = scrollView;
    this.toggleSwitch = toggleSwitch;
    this.labelOne = labelField;
    this.labelTwo = label1;
    this.labelThree = labelField2;
    this.labelFour = label3;
    this.labelFive = labelTwo;
    this.labelSix = label2;
    this.labelSeven = labelFive;
  }
}
