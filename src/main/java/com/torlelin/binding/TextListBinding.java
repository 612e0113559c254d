/*
 * Holds eight text views in a relative layout, fed by an AddressItemViewModel that subclasses
 * receive through setItemViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.AddressItemViewModel;

public abstract class TextListBinding extends ViewDataBinding {
  /**
   * The constructor does not set this field, so it starts as null.
   */
  protected AddressItemViewModel mItemViewModel;

  public final TextView eighthText;

  public final TextView fifthText;

  public final TextView firstText;

  public final RelativeLayout rootLayout;

  public final TextView seventhText;

  public final TextView secondText;

  public final TextView sixthText;

  public final TextView thirdText;

  public final TextView fourthText;

  /**
   * Field numbering follows argument order, not argument names. linearLayout becomes rootLayout.
   * Then sixthText, secondText, linearLayout2, seventhText, textView, eighthText, text and text2
   * fill firstText through eighthText in turn.
   */
  protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RelativeLayout linearLayout, TextView sixthText, TextView secondText,
      TextView linearLayout2, TextView seventhText, TextView textView, TextView eighthText,
      TextView text, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = linearLayout;
    this.firstText = sixthText;
    this.secondText = secondText;
    this.thirdText = linearLayout2;
    this.fourthText = seventhText;
    this.fifthText = textView;
    this.sixthText = eighthText;
    this.seventhText = text;
    this.eighthText = text2;
  }

  public abstract void setItemViewModel(AddressItemViewModel itemViewModel);
}
