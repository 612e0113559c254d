/*
 * Exposes the toolbar, SmartButton and content container of a scrolling screen as public final
 * fields of an abstract ViewDataBinding; the protected constructor forwards the binding component,
 * root and local field count and keeps only these three views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SmartButtonScrollBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final SmartButton actionButton;

  public final LinearLayout container;

  protected SmartButtonScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, SmartButton actionButton, LinearLayout container,
      NestedScrollView scrollView, TextView subtitle, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.container = container;
  }
}
