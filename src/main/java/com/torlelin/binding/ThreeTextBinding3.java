/*
 * Holds three text views tied to a MessageViewModel, which is supplied through the abstract
 * setWidgetViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ThreeTextBinding3 extends ViewDataBinding {
  /**
   * The constructor leaves this unset, so it starts as null.
   */
  protected MessageViewModel mWidgetViewModel;

  public final TextView firstText;

  public final TextView thirdText;

  public final TextView secondText;

  /**
   * layout1 becomes secondText, while firstText and thirdText keep their names.
   */
  protected ThreeTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView layout1, TextView thirdText, View provider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = layout1;
    this.thirdText = thirdText;
  }

  public abstract void setWidgetViewModel(MessageViewModel widgetViewModel);
}
