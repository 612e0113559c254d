/*
 * Exposes a screen with a toolbar, background images, two buttons, a tab strip, a horizontal
 * scroll view, labels and a ViewPager. The constructor copies arguments into fields under
 * different names and lets several fields share a view. ivWoman and ivNext both hold rightIcon,
 * and titleText and tvLoginWithAccount both hold the titleText argument. badgeIcon and textView4
 * are passed but not stored.
 */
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

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final UniToolbarView appBar;
    public final ImageView background;
    public final Button btSignUp;
    public final Button btStart;
    public final ConstraintLayout clRoot;
    public final ImageView ivWoman;
    public final ConstraintLayout llLogin;
    public final HorizontalScrollView scrollingBackground;
    public final TabLayout tabOnBoarding;
    public final TextView titleText;
    public final TextView tvLoginWithAccount;
    public final ViewPager viewpager;
    public final ImageView ivNext;
    public final TextView tvSkip;

    /**
     * guideline and textView are accepted but not stored. The three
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
        this.appBar = toolbar;
        // background takes leftIcon, the first ImageView argument.
        this.background = leftIcon;
        this.btSignUp = firstButton;
        this.btStart = secondButton;
        this.clRoot = rootLayout;
        // ivWoman and ivNext both take rightIcon, so they are the same ImageView and a change to
        // one shows on the other.
        this.ivWoman = rightIcon;
        this.llLogin = footerLayout;
        // scrollingBackground is the HorizontalScrollView argument named tabScroll, while the
        // TabLayout becomes tabOnBoarding.
        this.scrollingBackground = tabScroll;
        this.tabOnBoarding = tabLayout;
        this.titleText = titleText;
        // tvLoginWithAccount and titleText are one TextView, and tvSkip takes subtitleText.
        this.tvLoginWithAccount = titleText;
        this.viewpager = viewPager;
        this.ivNext = rightIcon;
        this.tvSkip = subtitleText;
    }
}
