/*
 * Holds one AppCompatCheckBox and a protected DomainChipViewModel slot, and leaves setModel
 * abstract so a subclass can supply the model.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.DomainChipViewModel;

public abstract class CheckBoxBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Starts as null, and nothing in this class assigns it.
   */
  protected DomainChipViewModel item;

  protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setModel(@Nullable DomainChipViewModel model);
}
