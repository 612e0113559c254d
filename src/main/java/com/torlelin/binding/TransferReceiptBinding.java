/*
 * Abstract data-binding holder for a transfer receipt screen with a toolbar, a continue button, a
 * coordinator layout and a receipt header text.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class TransferReceiptBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button continueButton;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView headerText;

  protected TransferReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, Button componentDone, CoordinatorLayout coordinatorLayout,
      LinearLayout layoutImage, TextView textReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    // Positional mapping: toolbarLayout becomes toolbar, componentDone becomes continueButton and
    // textReceipt becomes headerText.
    this.toolbar = toolbarLayout;
    this.continueButton = componentDone;
    this.coordinatorLayout = coordinatorLayout;
    this.headerText = textReceipt;
  }
}
