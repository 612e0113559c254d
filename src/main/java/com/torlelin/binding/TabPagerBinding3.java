/*
 * Exposes a toolbar, a MarketOnBoardingView, a swipe-refresh container, tabs, two text views and a
 * view pager as public final fields of an abstract ViewDataBinding, each assigned once by the
 * protected constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.MarketOnBoardingView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class TabPagerBinding3 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final MarketOnBoardingView marketView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TabLayout tabLayout;

  public final TextView textA;

  public final TextView titleText;

  public final ViewPager viewPager;

  protected TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, MarketOnBoardingView marketView, SwipeRefreshLayout swipeRefresh,
      TabLayout tabLayout, TextView textA, TextView textB, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.marketView = marketView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.textA = textA;
    // titleText takes the second TextView argument; since both text arguments share a type,
    // swapping them in a call would swap textA and titleText without any compile error.
    this.titleText = textB;
    this.viewPager = viewPager;
  }
}
