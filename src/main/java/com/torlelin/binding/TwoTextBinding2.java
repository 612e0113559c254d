/*
 * Binds a SummaryItemViewModel to two text views. setItem is abstract, while getItem returns the
 * protected item field as it stands.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.SummaryItemViewModel;

public abstract class TwoTextBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected SummaryItemViewModel item;

  /**
   * Both arguments are TextViews, so a subclass must pass the first before the second or the
   * fields swap without any error.
   */
  protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setItem(@Nullable SummaryItemViewModel item);

  /**
   * Returns null until something assigns item, since this class never does.
   */
  @Nullable
  public SummaryItemViewModel getItem() {
    return item;
  }
}
