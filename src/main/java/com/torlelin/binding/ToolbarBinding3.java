/*
 * Holds a divider View and an AppCompat Toolbar, exposing the same Toolbar under two fields,
 * toolbar and toolbarView.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {

  @NonNull
  public final View line;

  @NonNull
  public final Toolbar toolbar;
  /**
   * Refers to the same object as toolbar, because both are assigned from one argument.
   */
  public final androidx.appcompat.widget.Toolbar toolbarView;

  protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarView = toolbar;
    this.line = divider;
    this.toolbar = toolbar;
  }
}
