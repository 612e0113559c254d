/*
 * Holds every view of a large form screen. These are a toolbar, seven buttons, a
 * CoordinatorLayout, a NestedScrollView, one text input with its TextInputLayout, three icons, ten
 * LinearLayouts and twelve TextViews. The constructor copies each kept argument into the field of
 * the same name. It takes fifteen LinearLayout arguments but keeps only ten of them.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Declares no view model field or setter, so no data binding to these views happens in this class.
 */
public abstract class LargeFormBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button firstButton;

  public final Button secondButton;

  public final Button actionButton;

  public final Button cancelButton;

  public final Button saveButton;

  public final Button deleteButton;

  public final Button editButton;

  public final CoordinatorLayout coordinator;

  /**
   * inputField and inputLayout are the form's only text entry and its wrapper.
   */
  public final TextInputEditText inputField;

  public final ImageView leftIcon;

  public final ImageView centerIcon;

  public final ImageView rightIcon;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout detailLayout;

  public final LinearLayout summaryLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout infoLayout;

  public final LinearLayout statusLayout;

  public final LinearLayout extraLayout;

  public final NestedScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView messageText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView hintText;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView noteText;

  public final TextView footerText;

  /**
   * Arguments are matched to fields by name within long runs of the same type. Swapping two
   * LinearLayouts or two TextViews in a caller still compiles but binds the wrong view.
   */
  protected LargeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, Button actionButton, Button cancelButton,
      Button saveButton, Button deleteButton, Button editButton, CoordinatorLayout coordinator,
      TextInputEditText inputField, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon,
      LinearLayout headerLayout, LinearLayout bodyLayout, LinearLayout footerLayout,
      LinearLayout detailLayout, LinearLayout summaryLayout, LinearLayout extraLayout2,
      LinearLayout contentLayout, LinearLayout actionLayout, LinearLayout infoLayout2,
      LinearLayout infoLayout, LinearLayout statusLayout2, LinearLayout statusLayout,
      LinearLayout infoLayout3, LinearLayout actionLayout2, LinearLayout extraLayout,
      NestedScrollView scrollView, TextInputLayout inputLayout,
      TextView titleText, TextView subtitleText, TextView messageText, TextView valueText,
      TextView labelText, TextView hintText, TextView amountText, TextView dateText,
      TextView statusText, TextView detailText, TextView noteText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in declaration order, one argument each, with no view shared between two
    // fields.
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.coordinator = coordinator;
    this.inputField = inputField;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    // From the fifteen LinearLayout arguments, only the ten without a number suffix are kept.
    // extraLayout2, infoLayout2, statusLayout2, infoLayout3 and actionLayout2 go nowhere. For
    // example, the sixth argument, extraLayout2, is skipped, while the fifteenth, extraLayout,
    // fills extraLayout.
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.detailLayout = detailLayout;
    this.summaryLayout = summaryLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.infoLayout = infoLayout;
    this.statusLayout = statusLayout;
    this.extraLayout = extraLayout;
    // scrollView comes after all the LinearLayouts in the argument list but before inputLayout and
    // the text views.
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    // The twelve TextViews fill their fields in parameter order, titleText first and footerText
    // last.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
