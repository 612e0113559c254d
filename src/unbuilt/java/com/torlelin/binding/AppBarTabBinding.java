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
    public final TextView fifthText;
    public final RelativeLayout secondRelative;
    public final TextView firstText;
    public final RelativeLayout thirdRelative;
    public final RelativeLayout firstRelative;
    public final TextView thirdText;
    public final TextView sixthText;
    public final LinearLayout secondPanel;
    public final RelativeLayout fourthRelative;
    public final TextView fourthText;
    public final LinearLayout firstPanel;
    public final TabLayout tabLayout;
    public final ImageView thirdIcon;
    public final FabBinding fab;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final ButtonTextBinding buttonText;
    public final TextView seventhText;
    public final CoordinatorLayout coordinator;
    public final ViewPager pager;
    public final View divider;
    public final ImageView firstIcon;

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
        this.frameLayout = frameLayout;
        this.fourthIcon = fourthIcon;
        this.fabMenu = fabMenu;
        this.toolbar = toolbar;
        this.fifthText = fifthText;
        this.secondRelative = secondRelative;
        this.firstText = firstText;
        this.thirdRelative = thirdRelative;
        this.firstRelative = firstRelative;
        this.thirdText = thirdText;
        this.sixthText = sixthText;
        this.secondPanel = secondPanel;
        this.fourthRelative = fourthRelative;
        this.fourthText = fourthText;
        this.firstPanel = firstPanel;
        this.tabLayout = tabLayout;
        this.thirdIcon = thirdIcon;
        this.fab = fab;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.buttonText = buttonText;
        this.seventhText = seventhText;
        this.coordinator = coordinator;
        this.pager = pager;
        this.divider = divider;
        this.firstIcon = firstIcon;
    }

}
