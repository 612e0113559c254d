package com.torlelin.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Base binding for the theme choice layout; the radio buttons and their group are final
 * references.
 */
public abstract class ActivityThemesBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final RadioButton themeDark;

  public final RadioButton themeExtra;

  public final RadioButton themeLight;

  public final RadioButton themeSystem;

  public final RadioGroup themeGroup;

  /**
   * The four RadioButtons arrive dark, extra, light, system; a caller mixing that order still
   * compiles but wires the wrong option.
   */
  protected ActivityThemesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RadioButton themeDark, RadioButton themeExtra,
      RadioButton themeLight, RadioButton themeSystem, RadioGroup themeGroup,
      NestedScrollView viewThemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.themeDark = themeDark;
    this.themeExtra = themeExtra;
    this.themeLight = themeLight;
    this.themeSystem = themeSystem;
    this.themeGroup = themeGroup;
  }
}
