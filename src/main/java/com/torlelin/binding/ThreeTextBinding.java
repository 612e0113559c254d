/*
 * Exposes an image and three text views as public final fields of an abstract ViewDataBinding and
 * holds a MessageViewModel that subclasses receive through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView textA;

  public final TextView textB;

  public final TextView textC;

  protected MessageViewModel viewModel;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout contentContainer, TextView textA, TextView textB,
      TextView textC, TextView trailingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // The TextView arguments map by position, the first three to textA, textB and textC.
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }

  /**
   * Implemented by subclasses; nothing in this class assigns viewModel.
   */
  public abstract void setViewModel(MessageViewModel viewModel);
}
