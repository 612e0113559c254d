package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Layout binding for UI with tab layout and view pager.
 */
public abstract class TabPagerBinding4 extends ViewDataBinding {

    public final ImageView background;
    public final Button actionButton;
    public final ImageView ivCup;
    public final ImageView ivWoman;
    public final HorizontalScrollView tabScroll;
    public final TabLayout tabs;
    public final ViewPager viewpager;

    /**
     * topLayout, itemImage, infoLayout and itemSpace are accepted but not kept. Of the four image
     * views, toolbarImage becomes background, largeImage becomes ivCup and iconImage becomes
     * ivWoman. The field names therefore do not follow the argument names.
     */
    protected TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView toolbarImage, Button buttonBar,
                               ConstraintLayout topLayout, ImageView largeImage,
                               ImageView itemImage, ImageView iconImage,
                               LinearLayout infoLayout, HorizontalScrollView centeredScrollView,
                               Space itemSpace, TabLayout tabLayout,
                               ViewPager contentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = toolbarImage;
        this.actionButton = buttonBar;
        this.ivCup = largeImage;
        this.ivWoman = iconImage;
        this.tabScroll = centeredScrollView;
        this.tabs = tabLayout;
        this.viewpager = contentPager;
    }
}
