/*
 * Abstract data-binding holder for the postboard design screen, covering image controls, a theme
 * label, a swipe-to-refresh container and a WebView preview. The constructor maps arguments by
 * position, and several fields share one view. designGroup and imageGroup are one Group, imageOne
 * and btnChangeImage are one ImageView, and rlImage and viewSplitter are one ConstraintLayout.
 */
package com.torlelin.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PostboardDesignBinding extends ViewDataBinding {
  public final FrameLayout flProgressPreview;

  /**
   * Same Group instance as imageGroup. A Group sets visibility on its referenced views, so
   * toggling either name affects the same set.
   */
  public final Group designGroup;

  public final ImageView imageOne;

  public final Group imageGroup;

  /**
   * Same ImageView as imageOne.
   */
  public final ImageView btnChangeImage;

  public final ImageView btnTheme;

  /**
   * Same ConstraintLayout as viewSplitter.
   */
  public final ConstraintLayout rlImage;

  public final ImageView ivDeleteBackground;

  public final ImageView ivImage;

  public final ConstraintLayout viewSplitter;

  /**
   * Holds the refreshLayout argument; its refresh listener and spinner state are managed by the
   * owner.
   */
  public final SwipeRefreshLayout swipeLayout;

  public final TextView tvTheme;

  public final WebView webViewPreview;

  protected PostboardDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, FrameLayout viewHeader, Group designGroup,
      ContentLoadingProgressBar viewLoading, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, View viewSpace, LinearLayout pushLabel,
      NestedScrollView viewScroll, ContentLoadingProgressBar pushLoading,
      ConstraintLayout viewSplit, ConstraintLayout viewSplitter, ConstraintLayout viewSwipe,
      SwipeRefreshLayout refreshLayout, TextView textDescription, TextView textLabel,
      TextView emptyText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // flProgressPreview takes viewHeader rather than rootFrame, tvTheme takes emptyText, and the
    // images take imageTwo to imageFour in order.
    this.flProgressPreview = viewHeader;
    this.designGroup = designGroup;
    this.imageOne = imageOne;
    this.imageGroup = designGroup;
    this.btnChangeImage = imageOne;
    this.btnTheme = imageTwo;
    this.rlImage = viewSplitter;
    this.ivDeleteBackground = imageThree;
    this.ivImage = imageFour;
    this.viewSplitter = viewSplitter;
    this.swipeLayout = refreshLayout;
    this.tvTheme = emptyText;
    this.webViewPreview = webView;
  }
}
