/*
 * Holds a toolbar, an action button, a content LinearLayout and a NestedScrollView. The content
 * layout can also be reached as llBottomContainer.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarScrollBinding2 extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;
  /**
   * Refers to the same LinearLayout as contentLayout, so a change made through either field
   * reaches one view.
   */
  public final android.widget.LinearLayout llBottomContainer;

  /**
   * contentLayout is the first LinearLayout argument, not infoLayout, and the scroll view comes
   * last.
   */
  protected ToolbarScrollBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, ImageView bannerImage, LinearLayout contentLayout,
      LinearLayout infoLayout, RelativeLayout pagerFrame, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomContainer = contentLayout;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }
}
