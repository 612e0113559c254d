/*
 * Bundles the main screen's views into public final fields for the code that drives the screen:
 * toolbar, buttons, loading bar, swipe-to-refresh container, tabs with their pager, error view and
 * on-boarding group. The subclass passes each view to the constructor in a fixed positional order,
 * and the fields keep them for the life of the binding. The class has no model and no binding
 * logic of its own.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class AbstractMainBinding extends ViewDataBinding {
  public final Button btAppliedTo;

  public final Button cancelButton;

  public final ConstraintLayout clContainer;

  public final Group groupOnBoarding;

  public final LinearLayout llContainer;

  public final ContentLoadingProgressBar pbLoading;

  public final RelativeLayout rlEmailList;

  public final SwipeRefreshLayout swipeContainer;

  public final TabLayout tabLayout;

  public final ViewError viewError;

  public final ViewPager viewpager;
  public final android.widget.Button nextButton;
  public final com.torlelin.view.custom.UniToolbarView bottomContainer;

  /**
   * Several views are renamed on the way in: btBuyNow becomes nextButton, appBarLayout becomes
   * bottomContainer, groupMotif becomes groupOnBoarding, progressBar becomes pbLoading, rlRoot
   * becomes rlEmailList, swipeRefresh becomes swipeContainer and viewPager becomes viewpager.
   */
  protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView appBarLayout, Button btAppliedTo, Button btBuyNow, ConstraintLayout clContainer,
      Group groupMotif, LinearLayout llBottomContainer, LinearLayout llContainer,
      LinearLayout llSelection, ContentLoadingProgressBar progressBar, RelativeLayout rlRoot,
      NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout,
      ViewError viewError, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = btBuyNow;
    this.bottomContainer = appBarLayout;
    this.btAppliedTo = btAppliedTo;
    this.cancelButton = btAppliedTo;
    this.clContainer = clContainer;
    this.groupOnBoarding = groupMotif;
    this.llContainer = llContainer;
    this.pbLoading = progressBar;
    this.rlEmailList = rlRoot;
    this.swipeContainer = swipeRefresh;
    this.tabLayout = tabLayout;
    this.viewError = viewError;
    this.viewpager = viewPager;
  }
}
