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

/**
 * Base binding for the postboard layout; every view field is final and set only in the
 * constructor.
 */
public abstract class ActivityPostboardBinding extends ViewDataBinding {
  public final UniToolbarView toolbarLayout;

  public final BottomAppBar bottomAppBar;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final CoordinatorLayout coordinatorLayout;

  public final Group group;

  public final ImageButton fabButton;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final LinearLayout bottomPanel;

  public final TabLayout firstTabs;

  public final TabLayout viewLabels;

  public final ViewError viewRefresh;

  public final ViewPager rightLayout;

  public final WrapContentViewPager wrapPager;

  /**
   * Sixteen views follow the three ViewDataBinding arguments; two Buttons, two RelativeLayouts and
   * two TabLayouts sit next to each other, so a swapped caller still compiles.
   */
  protected ActivityPostboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbarLayout, BottomAppBar bottomAppBar, Button primaryButton,
      Button secondaryButton, CoordinatorLayout coordinatorLayout, Group group,
      ImageButton fabButton, ImageView iconView, RelativeLayout leftPanel,
      RelativeLayout rightPanel, LinearLayout bottomPanel, TabLayout firstTabs,
      TabLayout viewLabels, ViewError viewRefresh, ViewPager rightLayout,
      WrapContentViewPager wrapPager) {
    // Each final field must be assigned exactly once here, or the class will not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.bottomAppBar = bottomAppBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.coordinatorLayout = coordinatorLayout;
    this.group = group;
    this.fabButton = fabButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.firstTabs = firstTabs;
    this.viewLabels = viewLabels;
    this.viewRefresh = viewRefresh;
    this.rightLayout = rightLayout;
    this.wrapPager = wrapPager;
  }
}
