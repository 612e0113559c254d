/*
 * Gives a layout's button and message text view fixed public references: the subclass passes them
 * in, and btSubmit is stored as actionButton and tvHelpMessage as messageText.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView messageText;

  protected AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, TextView tvHelpMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = btSubmit;
    this.messageText = tvHelpMessage;
  }
}
