package com.torlelin.binding;

/**
 * Base that holds no view references. The layout exists only to bind a TransferDomainViewModel.
 */
public abstract class EmptyItemBinding extends androidx.databinding.ViewDataBinding {
  protected EmptyItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The generated subclass stores the model in item.
   */
  public abstract void setItem(com.torlelin.model.detail.TransferDomainViewModel item);

  protected com.torlelin.model.detail.TransferDomainViewModel item;
}
