/*
 * Holds a toolbar, two frame layouts, a banner image, an info layout, a RelativeLayout, a
 * TabLayout, a divider, four text views and a ViewPager. The tabs and the pager are both exposed
 * for callers to connect.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class TabbedPagerBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout pagerFrame;

  /**
   * Bound to the emptyImage argument, the second of four RelativeLayout arguments.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText takes subheaderText, the third text argument, and detailText takes detailsText,
   * the fourth.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Twenty views follow the three base arguments. Several types repeat, so a subclass must keep
   * this exact order or a different view of the same type is stored without error.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, AppBarLayout app, FrameLayout frameContainer, ImageView bannerImage,
      CoordinatorLayout coordinator, LinearLayout infoLayout, FrameLayout pagerFrame,
      RelativeLayout emptyLayout, RelativeLayout emptyImage, RelativeLayout header,
      RelativeLayout layout, TabLayout tabs, View divider, TextView titleText,
      TextView subtitleText, TextView subheaderText, TextView detailsText, TextView footerText,
      TextView titleHeader, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.frameContainer = frameContainer;
    this.bannerImage = bannerImage;
    this.infoLayout = infoLayout;
    this.pagerFrame = pagerFrame;
    this.emptyLayout = emptyImage;
    this.tabs = tabs;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subheaderText;
    this.detailText = detailsText;
    this.footerText = footerText;
    this.viewPager = viewPager;
  }
}
