/*
 * Abstract data-binding holder for a settings form inside a CoordinatorLayout and
 * NestedScrollView. It has a toolbar, save and cancel buttons, two text inputs with their
 * TextInputLayouts, four ImageViews, four LinearLayout sections, six RelativeLayout rows, three
 * spinners, four switches, hint and error texts, and a divider. The constructor forwards the
 * binding component, root view and local field count to ViewDataBinding, then stores the views in
 * public final fields. No model setter is declared.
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

public abstract class SettingsFormBinding4 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button saveButton;

  public final Button cancelButton;

  public final CoordinatorLayout coordinator;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final ImageView avatarView;

  public final ImageView flagView;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  public final RelativeLayout rowSix;

  public final NestedScrollView formScroll;

  public final AppCompatSpinner countrySpinner;

  public final AppCompatSpinner currencySpinner;

  public final AppCompatSpinner typeSpinner;

  public final SwitchCompat switchOne;

  public final SwitchCompat switchTwo;

  public final SwitchCompat switchThree;

  public final SwitchCompat switchFour;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextView hintText;

  public final TextView errorText;

  /**
   * divider is typed as a plain View, so only View methods apply without a cast.
   */
  public final View divider;

  protected SettingsFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button saveButton, Button cancelButton, CoordinatorLayout coordinator,
      TextInputEditText nameInput, TextInputEditText emailInput, ImageView avatarView,
      ImageView flagView, ImageView iconOne, ImageView iconTwo, LinearLayout sectionOne,
      LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout iconFour,
      LinearLayout sectionFour, RelativeLayout rowOne, RelativeLayout rowTwo,
      RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout icon,
      RelativeLayout rowSix, NestedScrollView formScroll, AppCompatSpinner countrySpinner,
      AppCompatSpinner currencySpinner, AppCompatSpinner typeSpinner, SwitchCompat switchOne,
      SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextView titleText,
      TextView subtitleText, TextView valueText, TextView hintText, TextView labelText,
      TextView errorText, View divider) {
    // Java requires the super call first, so ViewDataBinding receives the root view and local
    // field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.coordinator = coordinator;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.avatarView = avatarView;
    this.flagView = flagView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    // sectionFour takes the fifth LinearLayout argument, the one named sectionFour. The fourth,
    // named iconFour, comes just before it.
    this.sectionFour = sectionFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    // rowSix takes the seventh RelativeLayout argument, named rowSix, which follows the one named
    // icon.
    this.rowSix = rowSix;
    this.formScroll = formScroll;
    this.countrySpinner = countrySpinner;
    this.currencySpinner = currencySpinner;
    this.typeSpinner = typeSpinner;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    // nameLayout and emailLayout pair by name with nameInput and emailInput.
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    // hintText is the fourth of the six TextView arguments, and errorText is the sixth.
    this.hintText = hintText;
    this.errorText = errorText;
    this.divider = divider;
  }
}
