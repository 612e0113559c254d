/*
 * Abstract data-binding holder for the postboard screen. It exposes the toolbar, bottom bar,
 * buttons, tab strips, pagers and the loading and error views as public final fields. The
 * constructor maps each view argument onto one or more fields. Several fields share one view
 * instance, so showing, hiding or styling through one name also changes what the other name sees.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;
import com.torlelin.view.custom.viewpager.WrapContentViewPager;

public abstract class ActivityPostboardBinding extends ViewDataBinding {
  public final UniToolbarView appBar;

  public final BottomAppBar bottomBar;

  public final Button btSave;

  public final Button btTurnOn;

  public final CoordinatorLayout clBottom;

  public final Group groupPostboard;

  public final ImageButton ibInfo;

  public final RelativeLayout rlLoading;

  public final LinearLayout rlTurnOn;

  public final LinearLayout bottomPanel;

  public final TabLayout firstTabs;

  public final TabLayout tabs;

  public final ViewError viewError;

  public final ViewPager viewpager;

  public final WrapContentViewPager viewpagerBanner;
  /**
   * Same TabLayout instance as firstTabs, since both are assigned from the firstTabs argument.
   */
  public final TabLayout bannerTabs;
  /**
   * Same RelativeLayout that the constructor receives as leftPanel.
   */
  public final android.widget.RelativeLayout rlBanner;

  protected ActivityPostboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, BottomAppBar bottomAppBar, Button primaryButton,
      Button secondaryButton, CoordinatorLayout coordinatorLayout, Group group,
      ImageButton fabButton, ImageView iconView, RelativeLayout leftPanel,
      RelativeLayout rightPanel, LinearLayout bottomPanel, TabLayout firstTabs,
      TabLayout viewLabels, ViewError viewRefresh, ViewPager rightLayout,
      WrapContentViewPager wrapPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field must be assigned exactly once before the constructor returns, so the order
    // of these lines has no effect. A new final field left unassigned here will not compile.
    this.bannerTabs = firstTabs;
    this.rlBanner = leftPanel;
    this.appBar = toolbarLayout;
    this.bottomBar = bottomAppBar;
    this.btSave = secondaryButton;
    this.btTurnOn = primaryButton;
    this.clBottom = coordinatorLayout;
    this.groupPostboard = group;
    this.ibInfo = fabButton;
    this.rlLoading = rightPanel;
    // rlTurnOn and bottomPanel are assigned the same LinearLayout, so a visibility change made
    // through either name applies to both.
    this.rlTurnOn = bottomPanel;
    this.bottomPanel = bottomPanel;
    this.firstTabs = firstTabs;
    this.tabs = viewLabels;
    this.viewError = viewRefresh;
    this.viewpager = rightLayout;
    this.viewpagerBanner = wrapPager;
  }
}
