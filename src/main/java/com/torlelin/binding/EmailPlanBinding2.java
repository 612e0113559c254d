/*
 * Binds a PlanCardViewModel to a card with an icon, an EmailPriceView, four text views and a
 * checkable root layout. setItem is left to a subclass, while getItem reads back the protected
 * item field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.email.plan.ui.PlanCardViewModel;
import com.torlelin.view.custom.emailplan.EmailPriceView;

public abstract class EmailPlanBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EmailPriceView priceView;

  /**
   * Typed as the custom checkable layout, even though the constructor receives a plain
   * RelativeLayout.
   */
  @NonNull
  public final com.torlelin.view.custom.CheckableRelativeLayout checkableLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  protected PlanCardViewModel item;

  /**
   * The four TextView arguments share one type, so a subclass must pass them in first-to-fourth
   * order to land in the matching fields.
   */
  protected EmailPlanBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, EmailPriceView priceView, RelativeLayout rootLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.priceView = priceView;
    // The cast throws ClassCastException unless rootLayout really is a CheckableRelativeLayout, so
    // the view passed here must be that subclass.
    this.checkableLayout = (com.torlelin.view.custom.CheckableRelativeLayout) rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setItem(@Nullable PlanCardViewModel item);

  /**
   * Returns whatever item holds, which is null until something assigns it.
   */
  @Nullable
  public PlanCardViewModel getItem() {
    return item;
  }
}
