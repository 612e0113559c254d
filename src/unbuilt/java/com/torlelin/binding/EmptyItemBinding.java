package com.torlelin.binding;

/**
 * Base that holds no view references. The layout exists only to bind an ApiViewModel.
 */
public abstract class EmptyItemBinding extends androidx.databinding.ViewDataBinding {
  protected EmptyItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The generated subclass stores the model in item.
   */
  public abstract void setItem(com.torlelin.viewmodel.ApiViewModel item);

  protected com.torlelin.viewmodel.ApiViewModel item;
}
