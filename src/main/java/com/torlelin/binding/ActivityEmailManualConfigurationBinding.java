/*
 * Exposes the views of the manual mail settings screen under screen-specific names on top of the
 * generic ProgressTextBinding2 layout shape. The constructor hands every view to the base
 * unchanged and then stores nine of them in its own final fields. Each aliased view is therefore
 * reachable both through the base and through these names. A subclass must supply the views in the
 * parameter order the base expects.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The manual mail client settings screen (activity_email_manual_configuration) under the name its screen uses.
 */
public abstract class ActivityEmailManualConfigurationBinding extends ProgressTextBinding2 {
    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar pbLoading;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView tvInPort;

    @NonNull
    public final android.widget.TextView tvIncomingServer;

    @NonNull
    public final android.widget.TextView tvOutPort;

    @NonNull
    public final android.widget.TextView tvOutgoingServer;

    @NonNull
    public final android.widget.TextView tvPassword;

    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * Parameters follow the base constructor's order. The toolbar, retry button, inner layout and
     * title text are passed on but get no alias here.
     */
    protected ActivityEmailManualConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button retryButton,
            android.widget.LinearLayout contentLayout,
            android.widget.LinearLayout innerLayout,
            androidx.core.widget.ContentLoadingProgressBar loadingBar,
            androidx.core.widget.NestedScrollView scrollContainer,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView descriptionText,
            android.widget.TextView priceText,
            android.widget.TextView dateText,
            android.widget.TextView statusText,
            android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount, toolbar, retryButton, contentLayout,
                innerLayout, loadingBar, scrollContainer, titleText, subtitleText, descriptionText,
                priceText, dateText, statusText, footerText);
        // Each alias refers to the same view object as the matching base argument, so a change
        // made through either name shows on the same widget. Pairing these assignments with the
        // wrong parameters would still compile but would point, for example, tvInPort at another
        // text view.
        this.llBottomContainer = contentLayout;
        this.pbLoading = loadingBar;
        this.scrollView = scrollContainer;
        this.tvInPort = subtitleText;
        this.tvIncomingServer = descriptionText;
        this.tvOutPort = priceText;
        this.tvOutgoingServer = dateText;
        this.tvPassword = statusText;
        this.tvUsername = footerText;
    }
}
