/*
 * Base data binding that exposes a single RecyclerView as a public final field and binds no item.
 */
package com.torlelin.binding;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
  protected RecyclerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
