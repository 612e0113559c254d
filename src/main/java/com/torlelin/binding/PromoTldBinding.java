/*
 * Abstract data-binding holder for a promoted TLD card with a logo and info text, bound to a
 * PromoTldViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.ui.domain.PromoTldViewModel;

public abstract class PromoTldBinding extends ViewDataBinding {
  protected PromoTldViewModel mViewModel;

  public final ConstraintLayout tldLayout;

  public final ImageView iconLogo;

  public final TextView textInfo;

  /**
   * Holds the textName argument, a TextView despite the field name.
   */
  public final TextView promoContainer;

  protected PromoTldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tldLayout, ImageView iconLogo, TextView textInfo, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tldLayout = tldLayout;
    this.iconLogo = iconLogo;
    this.textInfo = textInfo;
    this.promoContainer = textName;
  }

  /**
   * Implemented by a concrete subclass, which is the only code here that can assign mViewModel.
   */
  public abstract void setViewModel(PromoTldViewModel viewModel);
}
