/*
 * Holds the views of a domain profile screen: the toolbar, two animation fields, buttons and rows,
 * plus text views for the domain name, registrar, dates, name server, admin email, transfer lock
 * and errors, and an included progress binding. Several fields are second names for one view, so a
 * write through either name reaches the same widget. Some parameters are not stored: imageView2,
 * linearLayout2, linearLayout5, linearLayout6, relativeLayout1, scrollView and value5.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ProfileBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final LottieAnimationView avCheck;

  public final Button secondaryButton;

  public final ImageView avatarImage;

  public final RelativeLayout rlWhoIs;

  public final RelativeLayout rlTransferLock;

  public final LinearLayout llBottomContainer;

  public final LinearLayout row2;

  public final LinearLayout row1;

  public final TextView tvDomainName;

  public final TextView tvDomainAvailableTitle;

  public final ViewHorizontalProgressBinding frame;

  public final TextView tvTransferLocked;

  public final TextView tvRegistrar;

  public final TextView tvRegisteredDate;

  public final TextView tvExpiringDate;

  public final TextView tvError;

  public final TextView tvNameServer;

  public final TextView tvAdminEmail;

  public final TextView label1;

  public final UniToolbarView toolbar;
  public final android.widget.Button btAddToCart;
  public final android.widget.LinearLayout llDetails;
  public final android.widget.LinearLayout llDomainAvailable;
  public final ViewHorizontalProgressBinding loadingLayout;
  public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

  protected ProfileBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, LottieAnimationView animationView, Button buttonLayout,
      Button secondaryButton, ImageView avatarImage, ImageView imageView2, LinearLayout row1,
      LinearLayout linearLayout2, LinearLayout row2, LinearLayout row3, LinearLayout linearLayout5,
      LinearLayout linearLayout6, RelativeLayout relativeLayout1, RelativeLayout row4,
      RelativeLayout row5, ScrollView scrollView, TextView label1, TextView label2, TextView value1,
      TextView value2, TextView label3, TextView label4, TextView value3, TextView value4,
      TextView label5, TextView value5, ViewHorizontalProgressBinding frame) {
    super(bindingComponent, root, localFieldCount);
    // toolbar and toolbarLayout share the toolbar view. animationView and avCheck share the
    // animation view, and frame and loadingLayout share the included progress binding.
    this.toolbarLayout = toolbar;
    // buttonLayout is exposed as btAddToCart. row2 is also llDetails, row1 is also
    // llBottomContainer, and row3 is kept only as llDomainAvailable.
    this.btAddToCart = buttonLayout;
    this.llDetails = row2;
    this.llDomainAvailable = row3;
    this.loadingLayout = frame;
    this.toolbar = toolbar;
    this.animationView = animationView;
    this.avCheck = animationView;
    this.secondaryButton = secondaryButton;
    this.avatarImage = avatarImage;
    this.row1 = row1;
    this.row2 = row2;
    this.llBottomContainer = row1;
    this.rlTransferLock = row4;
    this.rlWhoIs = row5;
    this.label1 = label1;
    // Text fields map by position, not by name. label1 is also tvAdminEmail, label2 becomes
    // tvDomainAvailableTitle, label3 becomes tvExpiringDate and label4 becomes tvNameServer.
    // value1 becomes tvDomainName, value2 tvError, value3 tvRegisteredDate, value4 tvRegistrar,
    // and label5 becomes tvTransferLocked.
    this.tvDomainAvailableTitle = label2;
    this.tvAdminEmail = label1;
    this.tvDomainName = value1;
    this.tvError = value2;
    this.tvNameServer = label4;
    this.tvExpiringDate = label3;
    this.tvRegisteredDate = value3;
    this.tvRegistrar = value4;
    this.tvTransferLocked = label5;
    this.frame = frame;
  }
}
