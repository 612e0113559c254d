/*
 * Holds final references to the views of a screen with a toolbar, tab strip, pager, coordinator
 * and several text and layout bars, plus three nested bindings. A subclass calls the protected
 * constructor with every view in a fixed order, and the constructor copies each one into a named
 * field exactly once. Callers then read these fields instead of searching the view tree. Nothing
 * here changes after construction.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Tabbed app bar screen. fabMenu, fabContainer and errorLayout are nested bindings, not Views.
 */
public abstract class AppBarTabBinding extends ViewDataBinding {

    public final FrameLayout tagsOverlay;
    public final ImageView tagsButton;
    public final FabMenuBinding fabMenu;
    public final UniToolbarView appBar;
    public final ImageView scheduleIndicator;
    public final RelativeLayout contentLayout;
    public final TextView floorPriceLabel;
    public final RelativeLayout priceBar;
    public final RelativeLayout buyersOfferLayout;
    public final TextView lastUpdatedText;
    public final TextView sourceText;
    public final LinearLayout tagsContainer;
    public final RelativeLayout viewerBar;
    public final ImageView reminderIndicator;
    public final LinearLayout viewerInfo;
    public final TabLayout tabLayout;
    public final FabBinding fabContainer;
    public final TextView floorPriceText;
    public final ButtonTextBinding errorLayout;
    public final TextView statusText;
    public final CoordinatorLayout coordinator;
    public final ViewPager viewPager;
    public final View divider;
    public final RelativeLayout contactLayout;
    public final ImageView flagIndicator;
    public final TextView buyersOfferLabel;
    public final TextView buyersOfferText;

    /**
     * Arguments are positional: seven TextViews, four icons and several RelativeLayouts share
     * types. Each field takes the argument of the view it names, and swapping two compiles
     * silently.
     */
    protected AppBarTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, AppBarLayout appbarLayout, FrameLayout frameLayout,
        FabMenuBinding fabMenu, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
        ImageView fourthIcon, LinearLayout firstPanel, CoordinatorLayout coordinator,
        LinearLayout secondPanel, RelativeLayout firstRelative, RelativeLayout secondRelative,
        RelativeLayout extraRelative, RelativeLayout thirdRelative, RelativeLayout fourthRelative,
        TabLayout tabLayout, View divider, TextView firstText, TextView secondText, TextView thirdText,
        TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
        ButtonTextBinding buttonText, FabBinding fab, ViewPager pager) {
        // Java requires this super call first; it passes the binding component, the root view and
        // the count of observed local fields to ViewDataBinding before any final field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsOverlay = frameLayout;
        // Icons map from last to first: fourthIcon is tagsButton, thirdIcon is scheduleIndicator,
        // secondIcon is reminderIndicator and firstIcon is flagIndicator.
        this.tagsButton = fourthIcon;
        this.fabMenu = fabMenu;
        this.appBar = toolbar;
        this.scheduleIndicator = thirdIcon;
        // Relative layouts: firstRelative is buyersOfferLayout, secondRelative is contentLayout,
        // extraRelative is contactLayout, thirdRelative is priceBar and fourthRelative is
        // viewerBar; extraRelative sits between the second and third in the parameter list.
        this.contentLayout = secondRelative;
        // Text views: firstText is buyersOfferText, secondText is buyersOfferLabel, thirdText is
        // floorPriceText, fourthText is floorPriceLabel, fifthText is lastUpdatedText, sixthText
        // is sourceText and seventhText is statusText, so each value view comes before its label.
        this.floorPriceLabel = fourthText;
        this.priceBar = thirdRelative;
        this.buyersOfferLayout = firstRelative;
        this.lastUpdatedText = fifthText;
        this.sourceText = sixthText;
        // secondPanel becomes tagsContainer and firstPanel becomes viewerInfo.
        this.tagsContainer = secondPanel;
        this.viewerBar = fourthRelative;
        this.reminderIndicator = secondIcon;
        this.viewerInfo = firstPanel;
        this.tabLayout = tabLayout;
        this.fabContainer = fab;
        this.floorPriceText = thirdText;
        this.errorLayout = buttonText;
        this.statusText = seventhText;
        this.coordinator = coordinator;
        this.viewPager = pager;
        this.divider = divider;
        this.contactLayout = extraRelative;
        this.flagIndicator = firstIcon;
        this.buyersOfferLabel = secondText;
        this.buyersOfferText = firstText;
    }

}
