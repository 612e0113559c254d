package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.FixItView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.domain.DomainInfoModel;

/**
 * Base binding for the domain details layout; besides the final view references it carries the
 * DomainInfoModel for the concrete binding.
 */
public abstract class DomainDetailsBindingBase extends ViewDataBinding {
  /**
   * Holds its default null until a subclass assigns it; protected, so subclasses and this package
   * can reach it.
   */
  protected DomainInfoModel mInfoModel;

  public final UniToolbarView toolbarLayout;

  public final Button actionButton;

  public final FixItView fixItView;

  public final ImageView iconView;

  public final LinearLayout contentLayout;

  public final LinearLayout sectionLayoutA;

  public final LinearLayout sectionLayoutB;

  public final LinearLayout sectionLayoutD;

  public final LinearLayout sectionLayoutE;

  public final ContentLoadingProgressBar progressBar;

  public final ContentLoadingProgressBar toolbarBar;

  public final RelativeLayout barA;

  public final RelativeLayout barB;

  public final LinearLayout rowLayout;

  public final RelativeLayout barC;

  public final RelativeLayout barD;

  public final RelativeLayout barF;

  public final RelativeLayout barG;

  public final RelativeLayout barH;

  public final RelativeLayout barI;

  public final RelativeLayout barJ;

  public final ScrollView scrollView;

  public final SwitchCompat switchControl;

  public final TextView ctaText;

  public final TextView dnsText;

  public final TextView emailText;

  public final TextView expiryText;

  public final TextView lockText;

  public final TextView marketText;

  public final TextView nameText;

  public final TextView noteText;

  public final TextView noteTitle;

  public final TextView ownerText;

  public final TextView registrarText;

  public final TextView renewText;

  public final TextView selectedText;

  public final TextView senderText;

  public final TextView statusText;

  public final TextView titleText;

  public final TextView whoisText;

  public final TextView detailText;

  public final ButtonTextBinding statusLayout;

  public final ViewHorizontalProgressBinding optionsLayout;

  public final View dividerA;

  public final View dividerB;

  /**
   * The list repeats types heavily. iconView is the fourth of ten ImageView arguments, and
   * twenty-three TextViews follow the SwitchCompat in one run. A shift by one still compiles but
   * binds every later view to the wrong field.
   */
  protected DomainDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, Button actionButton, FixItView fixItView, ImageView imageA,
      ImageView imageB, ImageView imageC, ImageView iconView, ImageView imageE, ImageView imageF,
      ImageView imageG, ImageView imageH, ImageView imageI, ImageView imageJ,
      LinearLayout contentLayout, LinearLayout sectionLayoutA, LinearLayout sectionLayoutB,
      LinearLayout sectionLayoutC, LinearLayout sectionLayoutD, LinearLayout sectionLayoutE,
      ContentLoadingProgressBar progressBar, ContentLoadingProgressBar toolbarBar,
      RelativeLayout barA, RelativeLayout barB, LinearLayout rowLayout, RelativeLayout barC,
      RelativeLayout barD, RelativeLayout barE, RelativeLayout barF, RelativeLayout barG,
      RelativeLayout barH, RelativeLayout barI, RelativeLayout barJ, ScrollView scrollView,
      SwitchCompat switchControl, TextView ctaText, TextView dnsText, TextView dnsLabel,
      TextView emailText, TextView expiryText, TextView lockText, TextView marketText,
      TextView nameText, TextView nameLabel, TextView noteText, TextView noteTitle,
      TextView ownerLabel, TextView ownerText, TextView registrarLabel, TextView registrarText,
      TextView renewText, TextView selectedText, TextView senderText, TextView statusText,
      TextView titleText, TextView whoisLabel, TextView whoisText, TextView detailText,
      ButtonTextBinding statusLayout, ViewHorizontalProgressBinding optionsLayout, View dividerA,
      View dividerB) {
    // Must run first; ViewDataBinding needs the root and local field count before the view fields
    // are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.actionButton = actionButton;
    this.fixItView = fixItView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.sectionLayoutA = sectionLayoutA;
    this.sectionLayoutB = sectionLayoutB;
    this.sectionLayoutD = sectionLayoutD;
    this.sectionLayoutE = sectionLayoutE;
    this.progressBar = progressBar;
    this.toolbarBar = toolbarBar;
    this.barA = barA;
    this.barB = barB;
    this.rowLayout = rowLayout;
    this.barC = barC;
    this.barD = barD;
    this.barF = barF;
    this.barG = barG;
    this.barH = barH;
    this.barI = barI;
    this.barJ = barJ;
    this.scrollView = scrollView;
    this.switchControl = switchControl;
    this.ctaText = ctaText;
    this.dnsText = dnsText;
    this.emailText = emailText;
    this.expiryText = expiryText;
    this.lockText = lockText;
    this.marketText = marketText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
    this.ownerText = ownerText;
    this.registrarText = registrarText;
    this.renewText = renewText;
    this.selectedText = selectedText;
    this.senderText = senderText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.whoisText = whoisText;
    this.detailText = detailText;
    this.statusLayout = statusLayout;
    this.optionsLayout = optionsLayout;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
  }

  /**
   * Abstract here; mInfoModel stays null until a subclass implementation assigns it.
   */
  public abstract void setInfoModel(DomainInfoModel infoModel);
}
