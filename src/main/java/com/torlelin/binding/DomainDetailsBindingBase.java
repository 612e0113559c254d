/*
 * Exposes the domain details layout as public final references for the presenter-driven screen.
 * Many views are reachable under two field names, because the constructor assigns the same
 * argument to several fields. A visibility or text change made through one alias is therefore
 * visible through the other. Two members, viewError and viewProgress, are nested bindings rather
 * than views. The presenter field is set only through the abstract setViewModel that a subclass
 * implements.
 */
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
import com.torlelin.presenter.DomainDetailsPresenter;

/**
 * Base binding for the domain details layout; besides the final view references it carries the
 * DomainDetailsPresenter for the concrete binding.
 */
public abstract class DomainDetailsBindingBase extends ViewDataBinding {
  /**
   * No code in this class assigns it, so it is null until a subclass does.
   */
  protected DomainDetailsPresenter mInfoModel;

  public final UniToolbarView toolbarLayout;

  public final Button actionButton;

  public final FixItView fixItView;

  public final ImageView iconView;

  public final LinearLayout contentLayout;

  public final LinearLayout sectionLayoutA;

  /**
   * Same LinearLayout as sectionLayoutA.
   */
  public final LinearLayout llEmail;

  public final LinearLayout llRegisteredDate;

  public final LinearLayout llRenewExpiredDomain;

  /**
   * ContentLoadingProgressBar delays showing and keeps itself visible for a minimum time, so
   * show() and hide() do not toggle the view at once.
   */
  public final ContentLoadingProgressBar pbRenew;

  public final ContentLoadingProgressBar pbWhois;

  public final RelativeLayout barA;

  public final RelativeLayout barB;

  public final LinearLayout rowLayout;

  /**
   * Same RelativeLayout as barA.
   */
  public final RelativeLayout rlAutoRenew;

  /**
   * Same LinearLayout as rowLayout.
   */
  public final LinearLayout rlDomainActions;

  public final RelativeLayout rlEmailAccounts;

  public final RelativeLayout rlMoreSettings;

  public final RelativeLayout rlPostboard;

  public final RelativeLayout rlWhoIsExpired;

  public final RelativeLayout rlWhois;

  public final ScrollView scrollView;

  /**
   * Holds the switchControl argument.
   */
  public final SwitchCompat switchRenew;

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

  public final TextView tvEmailAccountsDescription;

  public final TextView tvExpiringDate;

  public final TextView tvInMarket;

  public final TextView tvRegisteredDate;

  public final TextView tvRenewDescription;

  public final TextView tvUpdatedDate;

  public final TextView whoisText;

  public final TextView tvWhoisStatus;

  /**
   * A nested binding for an included layout, not a View. Reach its views through its own fields or
   * getRoot().
   */
  public final ButtonTextBinding viewError;

  public final ViewHorizontalProgressBinding viewProgress;

  public final View warningMarket;

  public final View warningTransfer;
  /**
   * These fields are assigned first in the constructor. Each repeats an argument also stored
   * elsewhere: ivEmailWarn is iconView, llEmailContainer is sectionLayoutB and tvDomainName is
   * emailText.
   */
  public final android.widget.RelativeLayout domainHeader;
  public final android.widget.ImageView ivEmailWarn;
  public final android.widget.LinearLayout llEmailContainer;
  public final android.widget.RelativeLayout rlDomainVerification;
  public final android.widget.TextView tvDomainName;
  public final android.widget.TextView tvVerificationSubtitle;
  public final android.widget.TextView tvVerificationTitle;
  /**
   * openDetailsView is barG, whoisView is barB, registeredNameView is barI (also rlWhoIsExpired)
   * and requirementsView is barC (also rlDomainVerification).
   */
  public final RelativeLayout openDetailsView;
  public final RelativeLayout whoisView;
  public final RelativeLayout registeredNameView;
  public final RelativeLayout requirementsView;
  /**
   * Same Button as actionButton.
   */
  public final Button openDomainView;
  /**
   * Nine extra references to TextViews already held under other names. For example, mediumTextA is
   * expiryText and mediumTextI is statusText, also stored as tvVerificationTitle.
   */
  public final TextView mediumTextA, mediumTextB, mediumTextC, mediumTextD, mediumTextE,
      mediumTextF, mediumTextG, mediumTextH, mediumTextI;

  /**
   * Arguments map by position rather than by name. Java requires each final field to be written
   * exactly once here, so a new final field must get an assignment or the class will not compile.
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
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments has no effect, because every field is final and written once.
    this.domainHeader = barE;
    this.ivEmailWarn = iconView;
    this.llEmailContainer = sectionLayoutB;
    this.rlDomainVerification = barC;
    this.tvDomainName = emailText;
    this.tvVerificationSubtitle = senderText;
    this.tvVerificationTitle = statusText;
    this.toolbarLayout = toolbarLayout;
    this.actionButton = actionButton;
    this.fixItView = fixItView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.sectionLayoutA = sectionLayoutA;
    // llEmail and sectionLayoutA share one view.
    this.llEmail = sectionLayoutA;
    this.llRegisteredDate = sectionLayoutD;
    this.llRenewExpiredDomain = sectionLayoutE;
    this.pbRenew = progressBar;
    this.pbWhois = toolbarBar;
    this.barA = barA;
    this.barB = barB;
    this.rowLayout = rowLayout;
    // rlAutoRenew aliases barA and rlDomainActions aliases rowLayout, so hiding either alias hides
    // the shared view.
    this.rlAutoRenew = barA;
    this.rlDomainActions = rowLayout;
    this.rlEmailAccounts = barD;
    this.rlMoreSettings = barF;
    this.rlPostboard = barH;
    this.rlWhoIsExpired = barI;
    this.rlWhois = barJ;
    this.scrollView = scrollView;
    this.switchRenew = switchControl;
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
    // Three more aliases: tvEmailAccountsDescription is lockText, tvExpiringDate is marketText and
    // tvInMarket is nameText. Setting text through one overwrites the other.
    this.tvEmailAccountsDescription = lockText;
    this.tvExpiringDate = marketText;
    this.tvInMarket = nameText;
    this.tvRegisteredDate = registrarText;
    this.tvRenewDescription = renewText;
    this.tvUpdatedDate = selectedText;
    this.whoisText = whoisText;
    this.tvWhoisStatus = detailText;
    this.viewError = statusLayout;
    this.viewProgress = optionsLayout;
    this.warningMarket = dividerA;
    this.warningTransfer = dividerB;
    this.openDetailsView = barG;
    // whoisView is the barB view, which is distinct from rlWhois (barJ).
    this.whoisView = barB;
    this.registeredNameView = barI;
    this.requirementsView = barC;
    this.openDomainView = actionButton;
    // Each mediumText field points at a view already assigned above, so styling these nine
    // restyles those same fields.
    this.mediumTextA = expiryText;
    this.mediumTextB = ownerText;
    this.mediumTextC = titleText;
    this.mediumTextD = ctaText;
    this.mediumTextE = noteTitle;
    this.mediumTextF = dnsText;
    this.mediumTextG = noteText;
    this.mediumTextH = whoisText;
    this.mediumTextI = statusText;
  }

  /**
   * Implemented by a concrete subclass; mInfoModel is null until that subclass stores the
   * presenter.
   */
  public abstract void setViewModel(DomainDetailsPresenter viewModel);
}
