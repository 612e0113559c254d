/*
 * Holds a toolbar, an options LinearLayout and eight RelativeLayout rows as final fields. Each
 * field is set once from the constructor argument with the same name.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class FilterRadioBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final RelativeLayout fifthRow;

  @NonNull
  public final RelativeLayout sixthRow;

  @NonNull
  public final RelativeLayout seventhRow;

  @NonNull
  public final RelativeLayout eighthRow;

  /**
   * The radio-button parameters are not in numeric order: thirdButton comes after sixthButton. A
   * subclass must follow this signature, not the numbering, when passing views. All eight rows
   * share one type, so passing them out of order compiles but mislabels the rows.
   */
  protected FilterRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, LinearLayout optionsLayout, RadioButton firstButton,
      RadioButton secondButton, RadioButton fourthButton, RadioButton fifthButton,
      RadioButton sixthButton, RadioButton thirdButton, RelativeLayout firstRow,
      RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow,
      RelativeLayout fifthRow, RelativeLayout sixthRow, RelativeLayout seventhRow,
      RelativeLayout eighthRow, NestedScrollView scrollView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, TextView eigthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.optionsLayout = optionsLayout;
    // Each row field takes the argument of the same name, so firstRow through eighthRow keep the
    // numeric order of the signature.
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
  }
}
