/*
 * Gives typed access to a checkout-style layout with a toolbar, a button, three linear layouts, a
 * container, a progress bar, a scroll view, a switch and three texts. The constructor renames each
 * generic argument to a screen-specific field, and the toolbar is exposed twice.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SmartSwitchBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final SmartButton btCheckout;
    public final LinearLayout domainsContainer;
    public final LinearLayout llBottomContainer;
    public final LinearLayout llTotalUSD;
    public final RelativeLayout paymentContainer;
    public final ContentLoadingProgressBar pbLoading;
    public final ScrollView scrollView;
    public final SwitchCompat switchTerms;
    public final TextView tvMore;
    public final TextView tvPriceUSD;
    /**
     * Same toolbar instance as the toolbar field.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
    public final TextView tvTerms;

    protected SmartSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, SmartButton smartButton, LinearLayout headerLayout,
                                 LinearLayout contentLayout, LinearLayout footerLayout, RelativeLayout container,
                                 ContentLoadingProgressBar progressBar, ScrollView scrollView, SwitchCompat switchButton,
                                 TextView titleText, TextView messageText, TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.btCheckout = smartButton;
        // The three linear layouts map by position: headerLayout to domainsContainer,
        // contentLayout to llBottomContainer and footerLayout to llTotalUSD.
        this.domainsContainer = headerLayout;
        this.llBottomContainer = contentLayout;
        this.llTotalUSD = footerLayout;
        this.paymentContainer = container;
        this.pbLoading = progressBar;
        this.scrollView = scrollView;
        // switchTerms is the switchButton argument; tvTerms below is footerText.
        this.switchTerms = switchButton;
        // tvMore takes titleText and tvPriceUSD takes messageText.
        this.tvMore = titleText;
        this.tvPriceUSD = messageText;
        this.tvTerms = footerText;
    }
}
