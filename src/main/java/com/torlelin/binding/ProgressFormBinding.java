/*
 * Abstract data-binding holder for a form with a toolbar, action and save buttons, a
 * CoordinatorLayout, three LinearLayout sections, a progress bar, and title and message texts. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * and copies the views into public final fields. No model setter is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ProgressFormBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button actionButton;

  public final Button saveButton;

  public final CoordinatorLayout coordinator;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final ContentLoadingProgressBar progress;

  public final TextView titleText;

  public final TextView messageText;

  protected ProgressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, Button saveButton, CoordinatorLayout coordinator,
      LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout switchLayout,
      ContentLoadingProgressBar progress, TextView switchLabel, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.saveButton = saveButton;
    this.coordinator = coordinator;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    // sectionThree is the LinearLayout passed as switchLayout. switchLabel comes before titleText
    // in the argument list, so titleText is the second TextView argument.
    this.sectionThree = switchLayout;
    this.progress = progress;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
