/*
 * Gathers the settings screen's views into public final fields, together with a SettingsViewModel:
 * save button, divider, profile block, nine setting rows, scroll containers and text labels.
 * Unlike most bindings in this package, the model arrives through the constructor and is final, so
 * it cannot be swapped later and there is no abstract setter for it. Every field is assigned once
 * in the constructor, and the class does no binding work of its own.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.VerticalOnlyNestedScrollView;

public abstract class AbstractSettingsBinding2 extends ViewDataBinding {
  public final Button submitButton;

  public final View divider;

  public final LinearLayout llProfile;

  public final RelativeLayout rowLayout1;

  public final RelativeLayout rowLayout2;

  public final RelativeLayout rowLayout3;

  public final RelativeLayout rowLayout4;

  public final RelativeLayout rowLayout5;

  public final RelativeLayout rowLayout6;

  public final RelativeLayout rowLayout7;

  public final RelativeLayout rowLayout8;

  public final RelativeLayout rowLayout9;

  public final VerticalOnlyNestedScrollView scrollView2;

  public final TextView tvAutoCharging;

  public final TextView tvCountry;

  public final VerticalOnlyNestedScrollView scrollView;

  public final TextView textView1;

  public final TextView textView10;

  public final TextView textView2;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final SettingsViewModel viewModel;
  public final TextView textView9;
  public final android.widget.LinearLayout container;
  public final android.widget.TextView textView3;
  public final android.widget.TextView textView8;

  /**
   * The parameter list is long and positional. A subclass that swaps two arguments of the same
   * type still compiles, but those views end up in the wrong fields.
   */
  protected AbstractSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, ImageView ivAccountSettings, ImageView ivCompanySettings,
      ImageView ivContactSettings, ImageView ivFinancePaymentMethod, ImageView ivFinancialSettings,
      ImageView ivNotificationSettings, ImageView ivPaymentSettings, ImageView ivSecuritySettings,
      ImageView ivSupportSettings, View divider, LinearLayout llProfile,
      LinearLayout llScrollContainer, RelativeLayout rlAutoCharging, RelativeLayout rlOffLineMode,
      RelativeLayout rlPrivacySetting, RelativeLayout rlPushNotification,
      RelativeLayout rlPushPushNotificationEmail, RelativeLayout rlTranslate,
      RelativeLayout rlTranslateFromLanguage, RelativeLayout rlTranslateToLanguage,
      RelativeLayout rlWhenLocked, VerticalOnlyNestedScrollView scrollView2,
      TextView tvAutoCharging, TextView tvCountry, TextView tvCurrencyLanguage,
      TextView tvCurrencyLanguageValue, TextView tvOffLineMode, TextView tvName,
      TextView tvPaymentId, TextView tvPrivacySetting, TextView tvPushNotification,
      TextView tvTranslateValue, TextView tvWhenLockedValue, View version,
      SettingsViewModel viewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    // llScrollContainer is exposed as container, and tvPaymentId as textView3.
    this.container = llScrollContainer;
    this.textView3 = tvPaymentId;
    this.textView8 = tvCountry;
    this.submitButton = btSave;
    this.divider = divider;
    this.llProfile = llProfile;
    // rowLayout1 through rowLayout9 take the nine RelativeLayout rows in parameter order: auto
    // charging, offline mode, privacy, push notification, push e-mail, translate, translate-from
    // language, translate-to language and when locked.
    this.rowLayout1 = rlAutoCharging;
    this.rowLayout2 = rlOffLineMode;
    this.rowLayout3 = rlPrivacySetting;
    this.rowLayout4 = rlPushNotification;
    this.rowLayout5 = rlPushPushNotificationEmail;
    this.rowLayout6 = rlTranslate;
    this.rowLayout7 = rlTranslateFromLanguage;
    this.rowLayout8 = rlTranslateToLanguage;
    this.rowLayout9 = rlWhenLocked;
    this.scrollView2 = scrollView2;
    this.tvAutoCharging = tvAutoCharging;
    this.tvCountry = tvCountry;
    this.scrollView = scrollView2;
    // The numbered text views map as follows: textView9 is tvCurrencyLanguage, textView1
    // tvCurrencyLanguageValue, textView10 tvOffLineMode, textView2 tvName, textView4
    // tvPrivacySetting, textView5 tvPushNotification, textView6 tvTranslateValue and textView7
    // tvWhenLockedValue.
    this.textView9 = tvCurrencyLanguage;
    this.textView1 = tvCurrencyLanguageValue;
    this.textView10 = tvOffLineMode;
    this.textView2 = tvName;
    this.textView4 = tvPrivacySetting;
    this.textView5 = tvPushNotification;
    this.textView6 = tvTranslateValue;
    this.textView7 = tvWhenLockedValue;
    this.viewModel = viewModel;
  }
}
