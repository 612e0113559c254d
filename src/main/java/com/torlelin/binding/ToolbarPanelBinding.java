/*
 * Abstract data-binding holder for a screen with a toolbar, a content frame, a header, a
 * NestedScrollView, four texts, and two nested bindings for loading and empty states. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * and copies views into public final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarPanelBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final FrameLayout contentFrame;

  public final RelativeLayout headerLayout;

  public final NestedScrollView scroll;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final ButtonTextBinding loadingState;

  public final SixTextBinding2 emptyState;

  protected ToolbarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, FrameLayout contentFrame, RelativeLayout emptyState,
      RelativeLayout headerLayout, RelativeLayout iconFive, RelativeLayout loadingState,
      NestedScrollView scroll, TextView titleText, TextView sectionTitle, TextView subtitleText,
      TextView valueText, TextView labelText, TextView emptyTextView, ButtonTextBinding loadingState2,
      SixTextBinding2 emptyState2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.scroll = scroll;
    this.titleText = titleText;
    // subtitleText is the third TextView argument, and sectionTitle sits between it and titleText.
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    // loadingState and emptyState hold the nested bindings passed as loadingState2 and
    // emptyState2, not the RelativeLayouts passed earlier as loadingState and emptyState.
    this.loadingState = loadingState2;
    this.emptyState = emptyState2;
  }
}
