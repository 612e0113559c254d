/*
 * Holds a filter screen's toolbar, root coordinator, group layout and seven row layouts. The two
 * radio buttons and six labels given to the constructor are not stored in any field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class RadioFilterBinding extends ViewDataBinding {
  public final LinearLayout groupLayout;

  public final RelativeLayout row7;

  public final RelativeLayout row6;

  public final RelativeLayout row5;

  public final RelativeLayout row4;

  public final RelativeLayout row3;

  public final RelativeLayout row2;

  public final RelativeLayout row1;

  public final CoordinatorLayout rootCoordinator;

  public final UniToolbarView toolbar;

  protected RadioFilterBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, CoordinatorLayout rootCoordinator, LinearLayout groupLayout,
      RadioButton radioButton2, RadioButton radioButton1, RelativeLayout row1, RelativeLayout row2,
      RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, RelativeLayout row6,
      RelativeLayout row7, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.rootCoordinator = rootCoordinator;
    this.groupLayout = groupLayout;
    // Each row is kept under its own name. All seven fields are final, so the row views exposed
    // here are fixed for the life of the binding.
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
  }
}
