/*
 * Abstract data-binding holder for a form screen. It has a toolbar, an action button, five text
 * inputs with matching TextInputLayouts, two spinners, two switches, and icon and row containers
 * inside a NestedScrollView, plus title and error texts. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then copies the child views it
 * receives into public final fields that callers use to read input and show state. No model setter
 * is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FormBinding3 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button actionButton;

  public final CoordinatorLayout coordinator;

  /**
   * Each TextInputEditText pairs by name with a TextInputLayout field below, for example nameInput
   * with nameLayout.
   */
  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText noteInput;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final LinearLayout sectionOne;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final NestedScrollView formScroll;

  public final AppCompatSpinner countrySpinner;

  public final AppCompatSpinner typeSpinner;

  public final SwitchCompat switchOne;

  /**
   * Holds the SwitchCompat passed as switchTwo, the second switch argument.
   */
  public final SwitchCompat shareMarketSwitch;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout addressLayout;

  public final TextInputLayout noteLayout;

  public final TextView titleText;

  public final TextView errorText;

  protected FormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, CoordinatorLayout coordinator,
      TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput,
      TextInputEditText addressInput, TextInputEditText noteInput, ImageView icon,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout sectionOne,
      LinearLayout iconFour, RelativeLayout rowOne, RelativeLayout rowTwo,
      RelativeLayout rowThree, RelativeLayout icon2, NestedScrollView formScroll,
      AppCompatSpinner countrySpinner, AppCompatSpinner typeSpinner, SwitchCompat switchOne,
      SwitchCompat switchTwo, TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout noteLayout,
      TextView titleText, TextView hintText, TextView labelText, TextView errorText,
      TextView actionText) {
    // Java requires the super call first, so ViewDataBinding receives the root view and local
    // field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.coordinator = coordinator;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.noteInput = noteInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.sectionOne = sectionOne;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    // rowFour is the RelativeLayout passed as icon2, the fourth RelativeLayout argument.
    this.rowFour = icon2;
    this.formScroll = formScroll;
    this.countrySpinner = countrySpinner;
    this.typeSpinner = typeSpinner;
    this.switchOne = switchOne;
    this.shareMarketSwitch = switchTwo;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.noteLayout = noteLayout;
    // titleText holds the TextView passed as hintText, which is the second TextView argument,
    // rather than the one passed as titleText.
    this.titleText = hintText;
    this.errorText = errorText;
  }
}
