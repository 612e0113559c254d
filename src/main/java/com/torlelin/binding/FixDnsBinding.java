/*
 * Holds a screen's views as public final fields, each fixed once by the constructor: a toolbar, a
 * FixDnsView, header and body layouts, a progress bar, a frame container and a swipe-to-refresh
 * container.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlelin.view.custom.FixDnsView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FixDnsBinding extends ViewDataBinding {
  public final LinearLayout bodyLayout;

  public final FrameLayout frameContainer;

  public final LinearLayout headerLayout;

  public final FixDnsView fixDnsView;

  public final ContentLoadingProgressBar progressBar;

  public final SwipeRefreshLayout swipeContainer;

  public final UniToolbarView toolbar;

  /**
   * The FrameLayout argument refreshLayout becomes frameContainer, and the SwipeRefreshLayout
   * argument refreshLayout2 becomes swipeContainer. Every other stored argument keeps its field
   * name, so a caller must keep the two refresh-named arguments in this order.
   */
  protected FixDnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, FixDnsView fixDnsView, LinearLayout headerLayout,
      LinearLayout bodyLayout, ContentLoadingProgressBar progressBar, FrameLayout refreshLayout,
      NestedScrollView scrollView, SwipeRefreshLayout refreshLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.fixDnsView = fixDnsView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.progressBar = progressBar;
    this.frameContainer = refreshLayout;
    this.swipeContainer = refreshLayout2;
  }
}
