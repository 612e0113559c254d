/*
 * Abstract data-binding holder for a detail screen with a toolbar, three buttons, six LinearLayout
 * sections, a footer, three RecyclerViews inside a StickyScrollView, and a title, bound to a
 * DnsPresenter. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding and copies the views into public final fields. Subclasses implement
 * setDetailModel, with detailModel as the protected slot for the presenter.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.presenter.DnsPresenter;
import com.torlelin.view.custom.StickyScrollView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class MultiListBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final CoordinatorLayout coordinator;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final LinearLayout sectionFour;

  public final LinearLayout sectionFive;

  public final LinearLayout sectionSix;

  public final RelativeLayout footer;

  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final RecyclerView listThree;

  public final StickyScrollView stickyScroll;

  public final TextView titleText;

  /**
   * Nothing in this class assigns detailModel, so it is null until a subclass stores a presenter.
   */
  protected DnsPresenter detailModel;

  protected MultiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, Button thirdButton,
      CoordinatorLayout coordinator, LinearLayout sectionOne, LinearLayout sectionTwo,
      LinearLayout sectionThree, LinearLayout iconThree, LinearLayout sectionFour,
      LinearLayout sectionFive, LinearLayout sectionSix,
      ContentLoadingProgressBar progress, RelativeLayout footer, RecyclerView listOne,
      RecyclerView listTwo, RecyclerView listThree, StickyScrollView stickyScroll,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.coordinator = coordinator;
    this.sectionOne = sectionOne;
    // Section fields are filled with a shift: sectionTwo takes the argument named sectionThree,
    // and sectionThree takes the one named iconThree. sectionFour to sectionSix match their
    // parameter names.
    this.sectionTwo = sectionThree;
    this.sectionThree = iconThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.footer = footer;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.stickyScroll = stickyScroll;
    // titleText is the first of the two TextView arguments.
    this.titleText = titleText;
  }

  public abstract void setDetailModel(DnsPresenter detailModel);
}
