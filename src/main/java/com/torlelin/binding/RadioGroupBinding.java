/*
 * Holds an option screen's toolbar, header layout, group layout and six row layouts. The two radio
 * buttons and six labels passed to the constructor are not kept in any field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final LinearLayout groupLayout;

  public final RelativeLayout row6;

  public final RelativeLayout row5;

  public final RelativeLayout row4;

  public final RelativeLayout row3;

  public final RelativeLayout row2;

  public final RelativeLayout row1;

  public final RelativeLayout headerLayout;

  public final UniToolbarView toolbar;

  protected RadioGroupBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, LinearLayout groupLayout, RadioButton radioButton2,
      RadioButton radioButton, RelativeLayout headerLayout, RelativeLayout row1, RelativeLayout row2,
      RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, RelativeLayout row6,
      TextView label1, TextView label2, TextView label3, TextView label4, TextView label5,
      TextView label6) {
    super(bindingComponent, root, localFieldCount);
    // Every stored field is final and set once here, so the row and header references cannot be
    // swapped after construction. Exposing other views means changing this constructor and its
    // callers.
    this.toolbar = toolbar;
    this.groupLayout = groupLayout;
    this.headerLayout = headerLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
  }
}
