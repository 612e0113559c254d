/*
 * Binds a FormQuestionField to a LinearLayout and a label TextView. The two views are fixed at
 * construction, and the model is supplied through the abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.FormQuestionField;

public abstract class LabelBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Null until assigned, and setItem accepts null, so readers must allow for an empty value.
   */
  protected FormQuestionField item;

  protected LabelBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }

  public abstract void setItem(@Nullable FormQuestionField item);
}
