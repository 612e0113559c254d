/*
 * Holds a toolbar, a top RelativeLayout, a list LinearLayout, a loading bar and one message text.
 * Its model arrives as a PaymentBalancePresenter through the abstract setModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.PaymentBalancePresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ProgressTextBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * Bound to the subtitleText argument, the second of the three text views passed in.
   */
  @NonNull
  public final TextView messageText;

  /**
   * A subclass must pass the three TextViews in title, subtitle, detail order so that messageText
   * receives the middle one.
   */
  protected ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RelativeLayout topLayout, LinearLayout listLayout,
      ContentLoadingProgressBar loadingBar, TextView titleText, TextView subtitleText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.listLayout = listLayout;
    this.loadingBar = loadingBar;
    this.messageText = subtitleText;
  }

  public abstract void setModel(@Nullable PaymentBalancePresenter model);
}
