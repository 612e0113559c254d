/*
 * Holds typed references to a screen's toolbar, save button, coordinator layout, content layout
 * and SwitchCompat. It declares no variables. The constructor stores these five views in the
 * fields of the same names and passes the local field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SettingsBinding8 extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Being a SwitchCompat, its checked state is read and changed through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat enabledSwitch;

  protected SettingsBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button saveButton, CoordinatorLayout coordinatorLayout,
      LinearLayout detailForwardLayout, RelativeLayout contentLayout, SwitchCompat enabledSwitch,
      TextView detailWarningLabel, TextView detailMessageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.enabledSwitch = enabledSwitch;
  }
}
