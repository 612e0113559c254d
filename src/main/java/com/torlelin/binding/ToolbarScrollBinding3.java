/*
 * Abstract data-binding holder for a scrolling screen. It has a toolbar, a CoordinatorLayout, a
 * header, top and content panels, four sections, a progress bar, a NestedScrollView and nine
 * TextView fields. The constructor forwards the binding component, root view and local field count
 * to ViewDataBinding and copies views into public final fields. No model setter is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarScrollBinding3 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final CoordinatorLayout coordinator;

  public final LinearLayout header;

  public final LinearLayout topPanel;

  public final LinearLayout contentPanel;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  public final ContentLoadingProgressBar progress;

  public final NestedScrollView scroll;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView detailText;

  public final TextView footerText;

  public final TextView statusText;

  public final TextView hintText;

  public final TextView noteText;

  protected ToolbarScrollBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, CoordinatorLayout coordinator, LinearLayout header,
      LinearLayout topPanel, LinearLayout contentPanel, LinearLayout divider,
      LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree,
      LinearLayout iconThree, LinearLayout sectionFour, ContentLoadingProgressBar progress,
      NestedScrollView scroll, TextView titleText, TextView subtitleText, TextView valueText,
      TextView labelText, TextView detailText, TextView footerText, TextView statusText,
      TextView hintText, TextView actionText) {
    // Java requires the super call first, so ViewDataBinding receives the root view and local
    // field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.header = header;
    this.topPanel = topPanel;
    this.contentPanel = contentPanel;
    // sectionOne to sectionThree match their parameter names. The LinearLayout named divider comes
    // between contentPanel and sectionOne in the argument list.
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    // sectionFour takes the argument named sectionFour, which follows the one named iconThree.
    this.sectionFour = sectionFour;
    this.progress = progress;
    this.scroll = scroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.hintText = hintText;
    // noteText holds the TextView passed as actionText, the last argument.
    this.noteText = actionText;
  }
}
