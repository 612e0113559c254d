/*
 * Base binding for a header that shows an InquiryNoRecursiveItem. It stores no view references,
 * leaves setViewModel to subclasses and gives them the protected viewModel field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.InquiryNoRecursiveItem;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
  protected InquiryNoRecursiveItem viewModel;

  protected AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llType) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(InquiryNoRecursiveItem viewModel);
}
