/*
 * Holds a detail screen's toolbar, icon, three relative rows and five labels as final fields. A
 * BrokerContactPresenter2 is taken through the abstract setDetailViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.market.BrokerContactPresenter2;

public abstract class ToolbarRelativeBinding extends ViewDataBinding {
  /**
   * The constructor does not set this field, so it starts as null.
   */
  protected BrokerContactPresenter2 mDetailViewModel;

  public final RelativeLayout firstRow;

  public final ImageView iconImage;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final RelativeLayout secondRow;

  public final RelativeLayout thirdRow;

  public final UniToolbarView toolbar;

  /**
   * fourthRow fills thirdRow, label1 fills labelOne, and label2 fills labelFour. iconImage,
   * firstRow, secondRow, labelTwo, labelThree and labelFive map by name. Callers pass all
   * seventeen views in this exact order.
   */
  protected ToolbarRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, ImageView iconImage, ImageView image2, ImageView image3,
      ImageView image4, RelativeLayout firstRow, RelativeLayout secondRow,
      RelativeLayout thirdRow, RelativeLayout fourthRow, TextView labelOne, TextView label1,
      TextView labelTwo, TextView label3, TextView labelThree, TextView label2,
      TextView labelField, TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = fourthRow;
    this.labelOne = label1;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = label2;
    this.labelFive = labelFive;
  }

  public abstract void setDetailViewModel(BrokerContactPresenter2 detailViewModel);
}
