/*
 * Holds the views of a payment row tied to a PaymentItem: an icon, a RelativeLayout and three
 * TextViews. A subclass binds the item through setItem rather than setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.PaymentItem;

public abstract class TripleTextBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RelativeLayout actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  protected PaymentItem mViewModel;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout containerLayout, TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    // actionButton holds the RelativeLayout passed as containerLayout, not a Button.
    this.actionButton = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Takes a PaymentItem, the type of mViewModel.
   */
  public abstract void setItem(PaymentItem viewModel);

}
