/*
 * Keeps two CheckBox views and a ConstraintLayout as final fields, each set once from a
 * constructor argument.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxPairBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each argument is stored as passed, with no null check. Because both check boxes share a type,
   * a subclass must pass the first before the second, or the two fields trade places.
   */
  protected CheckBoxPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox firstCheckBox, CheckBox secondCheckBox, ConstraintLayout rootLayout, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.rootLayout = rootLayout;
  }
}
