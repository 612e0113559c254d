/*
 * Holds typed references to a list screen's toolbar, header, content, loading, error and empty
 * layouts, switch, message text, and a RecyclerView with its SwipeRefreshLayout. It declares no
 * variables; the constructor only stores these views for a concrete subclass.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SwipeListBinding extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Points to the same object as toolbar, since both fields are assigned from the one toolbar
   * argument, so either name reaches the same view.
   */
  public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RelativeLayout headerLayout, LinearLayout contentLayout,
      FrameLayout loadingFrame, FrameLayout errorFrame, RelativeLayout emptyLayout,
      RecyclerView listView, SwipeRefreshLayout refreshLayout, SwitchCompat switchButton,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbar;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.loadingFrame = loadingFrame;
    this.errorFrame = errorFrame;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    // switchView and messageView are filled from the switchButton and textView arguments, so the
    // field and parameter names differ.
    this.switchView = switchButton;
    this.messageView = textView;
  }
}
