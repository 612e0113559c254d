/*
 * Holds a scrolling screen's toolbar, progress bar, three relative panels and a nested
 * ButtonTextBinding as final fields, set once by the constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ScrollProgressBinding extends ViewDataBinding {
  public final ButtonTextBinding loadingOverlay;

  public final ContentLoadingProgressBar pbLoading;

  public final RelativeLayout firstPanel;

  public final RelativeLayout secondPanel;

  public final RelativeLayout thirdPanel;

  public final ScrollView scrollView;

  public final UniToolbarView toolbar;

  /**
   * The progressBar argument becomes pbLoading, and panel becomes loadingOverlay. image4, image
   * and image5 become the first, second and third panels, matched by position rather than by their
   * image-like names.
   */
  protected ScrollProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, ImageView image1, ImageView image2, ImageView image3,
      LinearLayout linearLayout, ContentLoadingProgressBar progressBar, RelativeLayout image4,
      RelativeLayout image, RelativeLayout image5, ScrollView scrollView, ButtonTextBinding panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.pbLoading = progressBar;
    this.firstPanel = image4;
    this.secondPanel = image;
    this.thirdPanel = image5;
    this.scrollView = scrollView;
    this.loadingOverlay = panel;
  }
}
