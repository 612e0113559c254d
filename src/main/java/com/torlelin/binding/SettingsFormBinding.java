/*
 * Abstract binding for a form screen, with no model. It exposes a toolbar, a SmartButton, five
 * text inputs, an avatar image, two layouts, a NestedScrollView, two switches, six TextInputLayout
 * fields and a title. Most fields are named differently from the arguments they receive, so the
 * assignments in the constructor are the only map between them.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

public abstract class SettingsFormBinding extends androidx.databinding.ViewDataBinding {

  public final com.torlelin.view.custom.UniToolbarView toolbar;
  public final com.torlelin.view.custom.SmartButton btSign;
  public final com.google.android.material.textfield.TextInputEditText etEmail;
  public final com.google.android.material.textfield.TextInputEditText etLastName;
  public final com.google.android.material.textfield.TextInputEditText etName;
  public final com.google.android.material.textfield.TextInputEditText etPassword;
  public final com.google.android.material.textfield.TextInputEditText etRetypeEmail;
  public final android.widget.ImageView avatarImage;
  public final android.widget.LinearLayout llBottom;
  public final android.widget.LinearLayout llEnableFingerprint;
  public final androidx.core.widget.NestedScrollView scrollView;
  public final androidx.appcompat.widget.SwitchCompat switchFingerprint;
  public final androidx.appcompat.widget.SwitchCompat switchTerms;
  /**
   * nameLayout through addressLayout keep their argument names, unlike the edit texts declared
   * above them.
   */
  public final com.google.android.material.textfield.TextInputLayout nameLayout;
  public final com.google.android.material.textfield.TextInputLayout emailLayout;
  public final com.google.android.material.textfield.TextInputLayout phoneLayout;
  public final com.google.android.material.textfield.TextInputLayout addressLayout;
  public final com.google.android.material.textfield.TextInputLayout tilRetypeEmail;
  public final TextView titleText;
  /**
   * tilEmail and nameLayout both receive the nameLayout argument, so they refer to the same view,
   * and any change made through one shows through the other.
   */
  public final com.google.android.material.textfield.TextInputLayout tilEmail;

  /**
   * Edit texts map in order: nameInput to etEmail, emailInput to etLastName, phoneInput to etName,
   * addressInput to etPassword, and noteInput to etRetypeEmail. The other views map likewise:
   * submitButton to btSign, formContainer to llBottom, footerContainer to llEnableFingerprint,
   * notifySwitch to switchFingerprint, marketingSwitch to switchTerms, and noteLayout to
   * tilRetypeEmail.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torlelin.view.custom.UniToolbarView toolbar,
      com.torlelin.view.custom.SmartButton submitButton,
      com.google.android.material.textfield.TextInputEditText nameInput,
      com.google.android.material.textfield.TextInputEditText emailInput,
      com.google.android.material.textfield.TextInputEditText phoneInput,
      com.google.android.material.textfield.TextInputEditText addressInput,
      com.google.android.material.textfield.TextInputEditText noteInput,
      android.widget.ImageView avatarImage, android.widget.LinearLayout formContainer,
      android.widget.LinearLayout footerContainer, androidx.core.widget.NestedScrollView scrollView,
      androidx.appcompat.widget.SwitchCompat notifySwitch,
      androidx.appcompat.widget.SwitchCompat marketingSwitch,
      com.google.android.material.textfield.TextInputLayout nameLayout,
      com.google.android.material.textfield.TextInputLayout emailLayout,
      com.google.android.material.textfield.TextInputLayout phoneLayout,
      com.google.android.material.textfield.TextInputLayout addressLayout,
      com.google.android.material.textfield.TextInputLayout noteLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // This field is assigned first, before toolbar; the order has no effect because every
    // assignment only copies a reference from the arguments.
    this.tilEmail = nameLayout;
    this.toolbar = toolbar;
    this.btSign = submitButton;
    this.etEmail = nameInput;
    this.etLastName = emailInput;
    this.etName = phoneInput;
    this.etPassword = addressInput;
    this.etRetypeEmail = noteInput;
    this.avatarImage = avatarImage;
    this.llBottom = formContainer;
    this.llEnableFingerprint = footerContainer;
    this.scrollView = scrollView;
    this.switchFingerprint = notifySwitch;
    this.switchTerms = marketingSwitch;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.tilRetypeEmail = noteLayout;
    this.titleText = titleText;
  }
}
