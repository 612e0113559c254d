/*
 * Gives the email account screen's views screen-specific names on top of FixDnsBinding3. The
 * constructor receives 35 views and hands all of them to the base in the same order. It then keeps
 * twelve of them again as public final fields, so each new field refers to the same view object as
 * the matching base parameter. A subclass builds it by passing in the views it mapped from the
 * layout.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The email account screen (activity_email_detail) under the name its screen uses.
 */
public abstract class ActivityEmailDetailBinding extends FixDnsBinding3 {
    @NonNull
    public final com.torlelin.view.custom.SmartButton btOpenMailClient;

    @NonNull
    public final android.widget.Button btUndoCancellation;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.RelativeLayout llPlanChangeInfo;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar pbLoading;

    @NonNull
    public final android.widget.RelativeLayout rlQuotaContainer;

    /**
     * Typed as ButtonConstraintBinding rather than as a View, unlike the other eleven fields.
     */
    @NonNull
    public final com.torlelin.binding.ButtonConstraintBinding surcharge;

    @NonNull
    public final android.widget.TextView tvCancellationDate;

    @NonNull
    public final android.widget.TextView tvEmail;

    @NonNull
    public final android.widget.TextView tvPlanInfo;

    @NonNull
    public final android.widget.TextView tvPlanName;

    @NonNull
    public final android.widget.TextView tvQuota;

    protected ActivityEmailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            com.torlelin.view.custom.SmartButton smartButton,
            android.widget.Button retryButton,
            com.torlelin.view.custom.FixDnsView fixDnsView,
            android.widget.ImageView image,
            android.widget.ImageView iv1,
            android.widget.ImageView iv2,
            android.widget.ImageView iv3,
            android.widget.ImageView iv4,
            android.widget.LinearLayout ipv4Layout,
            android.widget.LinearLayout statusContainer,
            android.widget.RelativeLayout ipv6Layout,
            android.widget.LinearLayout statusLayout,
            androidx.core.widget.ContentLoadingProgressBar progressBar,
            android.widget.RelativeLayout dnsLayout,
            android.widget.LinearLayout scrollContent,
            android.widget.RelativeLayout primaryLayout,
            android.widget.RelativeLayout secondaryLayout,
            android.widget.RelativeLayout tertiaryLayout,
            android.widget.RelativeLayout quaternaryLayout,
            android.widget.ScrollView scrollView,
            com.torlelin.binding.ButtonConstraintBinding includedLayout,
            android.widget.TextView titleView,
            android.widget.TextView subtitleView,
            android.widget.TextView firstLabel,
            android.widget.TextView footerView,
            android.widget.TextView detailView,
            android.widget.TextView secondLabel,
            android.widget.TextView valueView,
            android.widget.TextView thirdLabel,
            android.widget.TextView captionView,
            android.widget.TextView statusView,
            android.widget.TextView labelView,
            android.widget.TextView noteView,
            android.widget.TextView fourthLabel) {
        // All 35 views go to the base in the order received. The 23 that get no field in this
        // class are not kept here under any name.
        super(_bindingComponent, _root, _localFieldCount, toolbar, smartButton, retryButton,
                fixDnsView, image, iv1, iv2, iv3, iv4, ipv4Layout, statusContainer, ipv6Layout,
                statusLayout, progressBar, dnsLayout, scrollContent, primaryLayout,
                secondaryLayout, tertiaryLayout, quaternaryLayout, scrollView, includedLayout,
                titleView, subtitleView, firstLabel, footerView, detailView, secondLabel,
                valueView, thirdLabel, captionView, statusView, labelView, noteView, fourthLabel);
        // Each field is a second reference to a view already passed to the base, paired by
        // parameter position. For example, btUndoCancellation is retryButton and tvQuota is
        // labelView. Changing the order of the arguments in a subclass's call would attach these
        // names to other views.
        this.btOpenMailClient = smartButton;
        this.btUndoCancellation = retryButton;
        this.llBottomContainer = ipv4Layout;
        this.llPlanChangeInfo = ipv6Layout;
        this.pbLoading = progressBar;
        this.rlQuotaContainer = tertiaryLayout;
        this.surcharge = includedLayout;
        this.tvCancellationDate = titleView;
        this.tvEmail = subtitleView;
        this.tvPlanInfo = captionView;
        this.tvPlanName = statusView;
        this.tvQuota = labelView;
    }
}
