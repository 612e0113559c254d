/*
 * Holds a container and a label for a contact row tied to a MultiContactViewModel. A subclass
 * binds it through the abstract setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.MultiContactViewModel;

public abstract class RelativeTextBinding2 extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final TextView labelText;

  /**
   * No getter reads it here, and it stays null until assigned.
   */
  protected MultiContactViewModel mViewModel;

  protected RelativeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactInfoLayout, RelativeLayout containerLayout, TextView labelText) {
    // contactInfoLayout is stored in no field, while containerLayout and labelText fill fields of
    // the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }

  public abstract void setViewModel(MultiContactViewModel viewModel);

}
