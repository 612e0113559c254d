/*
 * Holds one AppCompatSpinner and takes a PlaceholderItem model through the abstract setModel. The
 * class itself keeps no model field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.PlaceholderItem;

public abstract class SpinnerBinding3 extends ViewDataBinding {

  @NonNull
  public final AppCompatSpinner spinner;

  protected SpinnerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner spinner, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  /**
   * Accepts null. Since this class has no model field, where the model is kept depends on the
   * subclass.
   */
  public abstract void setModel(@Nullable PlaceholderItem model);
}
