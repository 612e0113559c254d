/*
 * Abstract data-binding holder for a scrolling form, bound to a RenewCheckoutPresenter. It has a
 * toolbar, action and save buttons, seven LinearLayout sections, a footer, a progress bar, an
 * enabled switch and three texts. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding and copies each view into a public final field. Subclasses
 * implement setFormModel, with formModel as the protected slot for the presenter.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.RenewCheckoutPresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ScrollFormBinding2 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button actionButton;

  public final Button saveButton;

  public final CoordinatorLayout coordinator;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  public final LinearLayout sectionFive;

  public final LinearLayout sectionSix;

  public final LinearLayout sectionSeven;

  public final RelativeLayout footer;

  public final ContentLoadingProgressBar progress;

  public final ScrollView scroll;

  public final SwitchCompat enabledSwitch;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  /**
   * Nothing in this class assigns formModel, so it is null until a subclass stores a presenter.
   */
  protected RenewCheckoutPresenter formModel;

  protected ScrollFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button editButtonTwo, Button editButton, CoordinatorLayout coordinator,
      LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree,
      LinearLayout iconFour, LinearLayout sectionFive, LinearLayout sectionSix,
      LinearLayout sectionSeven, RelativeLayout footer, ContentLoadingProgressBar progress,
      ScrollView scroll, SwitchCompat buttonEnabled, TextView titleText, TextView subtitleText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // actionButton takes the first Button argument, named editButtonTwo, and saveButton takes the
    // second, named editButton.
    this.actionButton = editButtonTwo;
    this.saveButton = editButton;
    this.coordinator = coordinator;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    // sectionFour is the LinearLayout passed as iconFour, the fourth LinearLayout argument.
    this.sectionFour = iconFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.footer = footer;
    this.progress = progress;
    this.scroll = scroll;
    // enabledSwitch holds the SwitchCompat passed as buttonEnabled.
    this.enabledSwitch = buttonEnabled;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  public abstract void setFormModel(RenewCheckoutPresenter formModel);
}
