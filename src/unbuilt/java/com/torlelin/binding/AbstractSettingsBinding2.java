package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.VerticalOnlyNestedScrollView;

/**
 * Settings screen binding. Its model is fixed at construction and has no setter, unlike the
 * bindings here that take a view model later.
 */
public abstract class AbstractSettingsBinding2 extends ViewDataBinding {
  public final Button btSave;

  public final View divider;

  public final LinearLayout llProfile;

  public final RelativeLayout rlAutoCharging;

  public final RelativeLayout rlOffLineMode;

  public final RelativeLayout rlPrivacySetting;

  public final RelativeLayout rlPushNotification;

  public final RelativeLayout rlPushPushNotificationEmail;

  public final RelativeLayout rlTranslate;

  public final RelativeLayout rlTranslateFromLanguage;

  public final RelativeLayout rlTranslateToLanguage;

  public final RelativeLayout rlWhenLocked;

  public final VerticalOnlyNestedScrollView scrollView2;

  public final TextView tvAutoCharging;

  public final TextView tvCountry;

  public final TextView tvCurrencyLanguage;

  public final TextView tvCurrencyLanguageValue;

  public final TextView tvOffLineMode;

  public final TextView tvName;

  public final TextView tvPrivacySetting;

  public final TextView tvPushNotification;

  public final TextView tvTranslateValue;

  public final TextView tvWhenLockedValue;

  /**
   * Final and assigned once in the constructor. Using a different model means building a new
   * binding.
   */
  public final SettingsViewModel mViewModel;

  /**
   * The nine icon ImageViews, llScrollContainer, tvPaymentId and version are accepted but not
   * stored, so none of them can be reached through this binding. Every other view is kept as
   * passed.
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
    this.btSave = btSave;
    this.divider = divider;
    this.llProfile = llProfile;
    this.rlAutoCharging = rlAutoCharging;
    this.rlOffLineMode = rlOffLineMode;
    this.rlPrivacySetting = rlPrivacySetting;
    this.rlPushNotification = rlPushNotification;
    this.rlPushPushNotificationEmail = rlPushPushNotificationEmail;
    this.rlTranslate = rlTranslate;
    this.rlTranslateFromLanguage = rlTranslateFromLanguage;
    this.rlTranslateToLanguage = rlTranslateToLanguage;
    this.rlWhenLocked = rlWhenLocked;
    this.scrollView2 = scrollView2;
    this.tvAutoCharging = tvAutoCharging;
    this.tvCountry = tvCountry;
    this.tvCurrencyLanguage = tvCurrencyLanguage;
    this.tvCurrencyLanguageValue = tvCurrencyLanguageValue;
    this.tvOffLineMode = tvOffLineMode;
    this.tvName = tvName;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvPushNotification = tvPushNotification;
    this.tvTranslateValue = tvTranslateValue;
    this.tvWhenLockedValue = tvWhenLockedValue;
    // Stored as passed, with no null check.
    this.mViewModel = viewModel;
  }
}
