/*
 * Holds a row's views as final fields: an icon, two texts, a divider and a row layout. An
 * InquiryViewModel is supplied later through the abstract setRowViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.InquiryViewModel;

public abstract class ImageRowBinding3 extends ViewDataBinding {
  protected InquiryViewModel mRowViewModel;

  public final View divider;

  public final TextView firstText;

  public final ImageView iconImage;

  public final RelativeLayout rowLayout;

  public final TextView secondText;

  /**
   * Arguments bind by position, not name. titleText becomes rowLayout, divider becomes secondText,
   * and resolver becomes divider.
   */
  protected ImageRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout rowLayout, RelativeLayout titleText, TextView firstText,
      TextView divider, View resolver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rowLayout = titleText;
    this.firstText = firstText;
    this.secondText = divider;
    this.divider = resolver;
  }

  /**
   * Subclasses implement this setter, and the protected mRowViewModel field is visible to them.
   * The constructor never sets that field, so it starts as null.
   */
  public abstract void setRowViewModel(InquiryViewModel rowViewModel);
}
