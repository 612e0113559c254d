/*
 * Abstract binding exposing a View and a RecyclerView with no model; the divider argument is
 * stored as back and recyclerView as rvHistory.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends androidx.databinding.ViewDataBinding {

  public final View back;
  public final RecyclerView rvHistory;

  protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = divider;
    this.rvHistory = recyclerView;
  }
}
