/*
 * Abstract data-binding holder for a country row with a flag image and a phone text, bound to a
 * CountryItemViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.CountryItemViewModel;

public abstract class CountryItemBinding extends ViewDataBinding {
  protected CountryItemViewModel mCountry;

  public final ImageView iconFlag;

  public final TextView textPhone;

  protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFlag, TextView textPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFlag = iconFlag;
    this.textPhone = textPhone;
  }

  /**
   * Implemented by a concrete subclass; mCountry is null until that subclass stores the value.
   */
  public abstract void setCountry(CountryItemViewModel country);
}
