/*
 * Exposes a header's button, two icons and two texts, along with a TabLayout and a ViewPager, as
 * final fields set once by the constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutPagerBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView ivChat;

  public final ImageView ivLaptop;

  public final TabLayout tabLayout;

  public final LinearLayout tabContainer;

  public final TextView tvDomain;

  public final TextView tvSubtitle;

  public final ViewPager viewpager;

  /**
   * leftIcon becomes ivChat and rightIcon becomes ivLaptop. firstTabLabel and secondTabLabel
   * become tvDomain and tvSubtitle, and viewPager fills the lower-case viewpager field. All of
   * these mappings are by position.
   */
  protected TabLayoutPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout headerContainer, ImageView icon1, ImageView leftIcon,
      ImageView rightIcon, LinearLayout tabContainer, TabLayout tabLayout, TextView firstTabLabel,
      TextView secondTabLabel, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivChat = leftIcon;
    this.ivLaptop = rightIcon;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.tvDomain = firstTabLabel;
    this.tvSubtitle = secondTabLabel;
    this.viewpager = viewPager;
  }
}
