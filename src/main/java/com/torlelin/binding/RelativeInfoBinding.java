/*
 * Exposes an image, a RelativeLayout and three text views as public final fields of an abstract
 * ViewDataBinding and holds an AddressViewModel supplied through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.AddressViewModel;

public abstract class RelativeInfoBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RelativeLayout relativeLayout;

  public final TextView textA;

  public final TextView textB;

  public final TextView textC;

  protected AddressViewModel viewModel;

  protected RelativeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout,
      TextView textA, TextView textB, TextView widthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textA = textA;
    this.textB = textB;
    // textC takes the argument named widthText; the three TextView parameters map only by
    // position, so their order in a call decides which field each view lands in.
    this.textC = widthText;
  }

  /**
   * Implemented by subclasses; nothing in this class assigns viewModel.
   */
  public abstract void setViewModel(AddressViewModel viewModel);
}
