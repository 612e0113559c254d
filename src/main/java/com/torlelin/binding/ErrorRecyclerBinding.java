/*
 * Exposes a list screen's views as public final fields, all set once by the constructor: a
 * toolbar, three buttons, two linear sections, a progress bar, the list, a message text and a
 * ViewError.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class ErrorRecyclerBinding extends ViewDataBinding {
  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView messageText;

  public final UniToolbarView toolbar;

  public final ViewError errorView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  /**
   * Fields take arguments by position, and most names differ. footer and progressBar fill
   * firstSection and secondSection, errorView fills progressBar, loadingLayout fills recyclerView,
   * layout1 fills messageText and progress fills errorView. When calling, follow the parameter
   * types rather than the names.
   */
  protected ErrorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button footerView, Button emptyView, Button actionBar,
      LinearLayout footer, LinearLayout progressBar, ContentLoadingProgressBar errorView,
      RecyclerView loadingLayout, TextView layout1, ViewError progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.primaryButton = footerView;
    this.secondaryButton = emptyView;
    this.tertiaryButton = actionBar;
    this.firstSection = footer;
    this.secondSection = progressBar;
    this.progressBar = errorView;
    this.recyclerView = loadingLayout;
    this.messageText = layout1;
    this.errorView = progress;
  }
}
