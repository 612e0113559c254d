/*
 * Abstract data-binding holder for a screen with a toolbar, an action button, a scrolling body and
 * a bottom panel. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores child views in public final fields. Some pairs of fields are filled
 * from the same argument, so each pair names one view twice: container and llBottomContainer,
 * bottomPanel and rlLoading, priceText and tvEmailPlanDescription, scroll and scrollView.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button actionButton;

  public final LinearLayout container;

  public final RelativeLayout bottomPanel;

  public final NestedScrollView scroll;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  public final NestedScrollView scrollView;
  public final android.widget.LinearLayout llBottomContainer;
  public final android.widget.RelativeLayout rlLoading;
  public final android.widget.TextView tvEmailPlanDescription;

  protected ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button editButtonTwo, Guideline fullGuideline, ImageView iconTwo,
      ImageView icon, ImageView icon2, ImageView iconThree, LinearLayout priceSection,
      LinearLayout iconsContainer, ContentLoadingProgressBar progress, RelativeLayout iconThree2,
      RelativeLayout separatorThree, ConstraintLayout mainLayout, RelativeLayout bottomPanel,
      RelativeLayout bottomPanelhelp, NestedScrollView scroll, TextView subtitleText,
      TextView priceText, TextView dateText, TextView statusText, TextView actionText,
      TextView pandingText, TextView priceText2) {
    // Java requires the super call first, so ViewDataBinding receives the root view and local
    // field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomContainer = priceSection;
    this.rlLoading = bottomPanel;
    this.tvEmailPlanDescription = dateText;
    this.toolbar = toolbar;
    this.actionButton = editButtonTwo;
    this.container = priceSection;
    this.bottomPanel = bottomPanel;
    this.scroll = scroll;
    // The text fields take these arguments: titleText from subtitleText, priceText from dateText,
    // dateText from statusText, and statusText from actionText.
    this.titleText = subtitleText;
    this.priceText = dateText;
    this.dateText = statusText;
    this.statusText = actionText;
    this.scrollView = scroll;
  }
}
