/*
 * Holds the views of a dashboard list screen: a toolbar, two RelativeLayouts, a content
 * LinearLayout, a loading bar, a RecyclerView and four text lines. It has no view model field. The
 * constructor maps arguments by position, so several text fields take arguments with other names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class DashboardListBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView jobNameText;

  public final TextView statusText;
  /**
   * Filled from the headerLayout argument, the fourth view passed.
   */
  public final android.widget.LinearLayout contentLayout;

  protected DashboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RelativeLayout firstLayout, RelativeLayout secondLayout, LinearLayout headerLayout,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView footerText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // headerLayout is stored as contentLayout, and since fields are final this is its only name
    // here.
    this.contentLayout = headerLayout;
    this.toolbar = toolbar;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    // The text arguments after titleText map in order: subtitleText becomes dateText, footerText
    // becomes jobNameText and emptyText becomes statusText.
    this.dateText = subtitleText;
    this.jobNameText = footerText;
    this.statusText = emptyText;
  }
}
