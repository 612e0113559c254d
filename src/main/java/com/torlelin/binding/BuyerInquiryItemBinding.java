/*
 * Abstract data-binding holder for one buyer inquiry row that shows an amount and a date, bound to
 * a BuyerInquiryItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.BuyerInquiryItem;

public abstract class BuyerInquiryItemBinding extends ViewDataBinding {
  /**
   * Only a subclass can assign it; it is null until then.
   */
  protected BuyerInquiryItem mItem;

  public final RelativeLayout mainLayout;

  public final TextView textAmount;

  public final TextView textDate;

  /**
   * Typed as a plain View, so any view kind supplied by the subclass fits here.
   */
  public final View spaceLeft;

  protected BuyerInquiryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout info, RelativeLayout mainLayout, TextView textAmount, TextView textDate,
      View spaceLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.spaceLeft = spaceLeft;
  }

  /**
   * Implemented by a concrete subclass; this is the entry point for giving the row its data.
   */
  public abstract void setItem(BuyerInquiryItem item);
}
