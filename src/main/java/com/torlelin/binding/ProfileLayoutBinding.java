/*
 * Holds final references to a profile screen's toolbar, action button, avatar and icon images,
 * content panel, loading bar, scroll view and several labels. A subclass sets them once through
 * the protected constructor, and the class declares no variables.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ProfileLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final TextView mainText;
    @NonNull
    public final TextView quoteText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView titleText;
    /**
     * Same object as toolbar, since both are taken from the toolbar argument.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * LinearLayouts arrive as content, left, right, registered, top, and TextViews as main, quote,
     * since, subtitle, title. A subclass must keep this exact order because same-typed arguments
     * are interchangeable to the compiler.
     */
    protected ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button actionButton, ImageView avatarView, ImageView iconView, RelativeLayout footerPanel
        , LinearLayout contentPanel, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout registeredPanel
        , LinearLayout topPanel, ContentLoadingProgressBar loadingBar, NestedScrollView scrollView, TextView mainText, TextView quoteText
        , TextView sinceText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbar;
        this.descriptionText = sinceText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.contentPanel = contentPanel;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.loadingBar = loadingBar;
        this.mainText = mainText;
        this.quoteText = quoteText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
    }

}
