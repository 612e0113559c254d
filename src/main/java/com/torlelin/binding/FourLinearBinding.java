/*
 * Holds four LinearLayouts for contact actions: counter offer, decline, reply with price and send
 * message. Each layout is held under three field names. The ll-prefixed and Layout-suffixed fields
 * follow argument order, while firstOption to fourthOption reorder the same four views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FourLinearBinding extends ViewDataBinding {
  public final LinearLayout llCounterOffer;

  public final LinearLayout llDecline;

  public final LinearLayout llReplyWithPrice;

  public final LinearLayout llSendMessage;
  public final android.widget.LinearLayout firstOption;
  public final android.widget.LinearLayout fourthOption;
  public final android.widget.LinearLayout secondOption;
  public final android.widget.LinearLayout thirdOption;
  public final android.widget.LinearLayout counterOfferLayout;
  public final android.widget.LinearLayout declineLayout;
  public final android.widget.LinearLayout replyWithPriceLayout;
  public final android.widget.LinearLayout sendMessageLayout;

  protected FourLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The four arguments are, in order, the counter offer, decline, reply with price and send
    // message layouts.
    this.counterOfferLayout = firstLayout;
    this.declineLayout = secondLayout;
    this.replyWithPriceLayout = thirdLayout;
    this.sendMessageLayout = fourthLayout;
    // the options in the order of the contact types they start (reply with price, counter offer, message, reject)
    this.firstOption = thirdLayout;
    // Following that order, fourthOption is the decline layout and secondOption the counter offer
    // one. For example, firstOption, replyWithPriceLayout and llReplyWithPrice all refer to
    // thirdLayout.
    this.fourthOption = secondLayout;
    this.secondOption = firstLayout;
    this.thirdOption = fourthLayout;
    // Each view now sits behind three fields, so a change made through one name shows through the
    // other two.
    this.llCounterOffer = firstLayout;
    this.llDecline = secondLayout;
    this.llReplyWithPrice = thirdLayout;
    this.llSendMessage = fourthLayout;
  }

}
