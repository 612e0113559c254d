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
 * Tabbed app bar screen. fabMenu, fab and buttonText are nested bindings, not Views.
 */
public abstract class AppBarTabBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ImageView fourthIcon;
    public final FabMenuBinding fabMenu;
    public final UniToolbarView toolbar;
    public final TextView scheduleIndicator;
    public final RelativeLayout secondRelative;
    public final TextView floorPriceLabel;
    public final RelativeLayout contactLayout;
    public final RelativeLayout firstRelative;
    public final TextView lastUpdatedText;
    public final TextView sourceText;
    public final LinearLayout secondPanel;
    public final RelativeLayout contentLayout;
    public final TextView reminderIndicator;
    public final LinearLayout firstPanel;
    public final TabLayout tabLayout;
    public final ImageView thirdIcon;
    public final FabBinding fab;
    public final ImageView secondIcon;
    public final TextView floorPriceText;
    public final ButtonTextBinding tagsButton;
    public final TextView statusText;
    public final CoordinatorLayout coordinator;
    public final ViewPager viewPager;
    public final View flagIndicator;
    public final android.widget.RelativeLayout buyersOfferLayout;
    public final com.google.android.material.tabs.TabLayout errorLayout;
    public final com.torlelin.binding.FabBinding tagsOverlay;
    public final ImageView firstIcon;
    public final android.widget.TextView buyersOfferLabel;
    public final android.widget.TextView buyersOfferText;
    public final android.widget.TextView priceBar;
    public final android.widget.TextView tagsContainer;
    public final com.torlelin.binding.FabBinding viewerBar;
    public final androidx.viewpager.widget.ViewPager viewerInfo;

    /**
     * Arguments are positional: seven TextViews, four icons and several RelativeLayouts share
     * types. Each numbered field takes the argument with the same ordinal, and swapping two
     * compiles silently.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.buyersOfferLabel = fourthText;
        this.buyersOfferText = fifthText;
        this.priceBar = sixthText;
        this.tagsContainer = seventhText;
        this.viewerBar = fab;
        this.viewerInfo = pager;
        this.buyersOfferLayout = extraRelative;
        this.errorLayout = tabLayout;
        this.tagsOverlay = fab;
        this.frameLayout = frameLayout;
        this.fourthIcon = fourthIcon;
        this.fabMenu = fabMenu;
        this.toolbar = toolbar;
        this.scheduleIndicator = fifthText;
        this.secondRelative = secondRelative;
        this.floorPriceLabel = firstText;
        this.contactLayout = thirdRelative;
        this.firstRelative = firstRelative;
        this.lastUpdatedText = thirdText;
        this.sourceText = sixthText;
        this.secondPanel = secondPanel;
        this.contentLayout = fourthRelative;
        this.reminderIndicator = fourthText;
        this.firstPanel = firstPanel;
        this.tabLayout = tabLayout;
        this.thirdIcon = thirdIcon;
        this.fab = fab;
        this.secondIcon = secondIcon;
        this.floorPriceText = secondText;
        this.tagsButton = buttonText;
        this.statusText = seventhText;
        this.coordinator = coordinator;
        this.viewPager = pager;
        this.flagIndicator = divider;
        this.firstIcon = firstIcon;
    }

}
