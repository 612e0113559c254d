/*
 * Abstract data-binding holder for a theme chooser: a toolbar and a RadioGroup of four
 * RadioButtons. The toolbar and the group are each reachable under two field names that point to
 * the same instance.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ActivityThemesBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final RadioButton rbBatterySaver;

  public final RadioButton rbDark;

  public final RadioButton rbLight;

  public final RadioButton rbSystem;

  public final RadioGroup themeGroup;
  /**
   * Same UniToolbarView instance as toolbar.
   */
  public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
  /**
   * Same RadioGroup as themeGroup, so a check made through either reference changes one shared
   * selection.
   */
  public final RadioGroup radioGroup;

  protected ActivityThemesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RadioButton themeDark, RadioButton themeExtra,
      RadioButton themeLight, RadioButton themeSystem, RadioGroup themeGroup,
      NestedScrollView viewThemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbar;
    this.radioGroup = themeGroup;
    this.toolbar = toolbar;
    // Radio fields take the arguments in order rather than by matching name: rbBatterySaver gets
    // themeDark and rbDark gets themeExtra.
    this.rbBatterySaver = themeDark;
    this.rbDark = themeExtra;
    this.rbLight = themeLight;
    this.rbSystem = themeSystem;
    this.themeGroup = themeGroup;
  }
}
