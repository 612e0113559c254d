package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Base for a list screen that exposes four included layouts as their own binding objects. It
 * declares no variables, so it has no setter.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ButtonTextBinding buttonSection;
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CardDetailBinding listSection;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final RelativeItemBinding footerSection;
    @NonNull
    public final SummaryItemBinding headerSection;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Plain views come first and included bindings last, unlike the field order. Callers must
     * follow this parameter order.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button actionButton, LinearLayout panel, ContentLoadingProgressBar loadingBar
        , NestedScrollView scrollView, ButtonTextBinding buttonSection, CardDetailBinding listSection, RelativeItemBinding footerSection, SummaryItemBinding headerSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSection = buttonSection;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.listSection = listSection;
        this.loadingBar = loadingBar;
        this.panel = panel;
        this.footerSection = footerSection;
        this.headerSection = headerSection;
        this.scrollView = scrollView;
    }

}
