/*
 * Abstract data-binding holder for a single AppCompatRadioButton. It also has a protected
 * DomainChipViewModel field, itemModel, which nothing in this class assigns, so it stays null
 * unless a subclass sets it.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.DomainChipViewModel;

public abstract class RadioBinding extends ViewDataBinding {
  public final AppCompatRadioButton radioButton;

  protected DomainChipViewModel itemModel;

  protected RadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }
}
