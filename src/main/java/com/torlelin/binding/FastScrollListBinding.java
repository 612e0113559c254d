/*
 * Holds typed references to a list screen's toolbar, RecyclerView and RecyclerViewFastScroller,
 * each stored once by the protected constructor. It declares no variables and leaves view lookup
 * and binding to a concrete subclass.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.RecyclerViewFastScroller;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FastScrollListBinding extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerViewFastScroller fastScroller;

  protected FastScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RecyclerView listView, RecyclerViewFastScroller fastScroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.listView = listView;
    this.fastScroller = fastScroller;
  }
}
