package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Tab pager screen with a toolbar, two buttons, two icons, a scrollable TabLayout and a ViewPager.
 */
public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final ImageView leftIcon;
    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout rootLayout;
    public final ImageView rightIcon;
    public final ConstraintLayout footerLayout;
    public final HorizontalScrollView tabScroll;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager viewPager;

    /**
     * guideline, badgeIcon, textView and textView4 are accepted but not stored. The three
     * ImageViews and the four TextViews each share a type, so their order must match for leftIcon,
     * rightIcon, titleText and subtitleText to reach the intended views.
     */
    protected TabPagerBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount, UniToolbarView toolbar, ImageView leftIcon,
                                Button firstButton, Button secondButton, ConstraintLayout rootLayout,
                                Guideline guideline, ImageView badgeIcon, ImageView rightIcon,
                                ConstraintLayout footerLayout, HorizontalScrollView tabScroll,
                                TabLayout tabLayout, TextView textView, TextView titleText,
                                TextView subtitleText, TextView textView4, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftIcon = leftIcon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.rightIcon = rightIcon;
        this.footerLayout = footerLayout;
        this.tabScroll = tabScroll;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
