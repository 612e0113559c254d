/*
 * Groups one screen's views behind public final fields. These cover a toolbar and app bar, a
 * floating action button, a list inside a swipe-to-refresh container, three relative panels,
 * several text views and a progress bar. Three fields, emptyState, notice and status, hold other
 * binding types instead of views. Every field is set once in the constructor and never reassigned,
 * so callers can read any of them after construction.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class CoordinatorAppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final View divider;

  public final FloatingActionButton fab;

  public final RelativeLayout firstPanel;

  public final ImageCardBinding notice;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RelativeLayout secondPanel;

  public final SwipeRefreshLayout refreshLayout;

  public final FabBinding3 status;

  public final TextView statusText;

  public final TextView subtitleText;

  public final UniToolbarView toolbar;

  public final TextView footerText;

  public final TextView titleText;

  public final RelativeLayout thirdPanel;

  public final IconListBinding emptyState;

  /**
   * Each stored argument goes to the field with the same name. The parameter order differs from
   * the order the fields are declared in, so a caller must follow this signature exactly:
   * emptyState comes fifth, and notice and status come last.
   */
  protected CoordinatorAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, AppBarLayout appBar, CoordinatorLayout coordinator, FloatingActionButton fab, IconListBinding emptyState,
      ContentLoadingProgressBar progressBar, RelativeLayout firstPanel, RelativeLayout secondPanel,
      RelativeLayout thirdPanel, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      View divider, TextView titleText, TextView subtitleText, TextView footerText,
      TextView statusText, ImageCardBinding notice, FabBinding3 status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.fab = fab;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.notice = notice;
    this.status = status;
  }
}
