/*
 * Abstract data-binding holder for a domain transfer row that has no view fields, only a
 * DomainTitleViewModel variable.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainTitleViewModel;

public abstract class DomainTransferItemBinding extends ViewDataBinding {
  protected DomainTitleViewModel mDomain;

  protected DomainTransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spaceLeft) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by a concrete subclass, which is the only code that can fill mDomain.
   */
  public abstract void setDomain(DomainTitleViewModel domain);
}
