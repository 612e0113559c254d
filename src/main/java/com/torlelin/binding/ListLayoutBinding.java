/*
 * Holds final references to a list screen's toolbar, continue button, bottom container, progress
 * bar, scroll view and four included sub-bindings, all set once by a subclass through the
 * protected constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ButtonTextBinding viewError;
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final Button btContinue;
    @NonNull
    public final CardDetailBinding viewWhois;
    @NonNull
    public final ContentLoadingProgressBar pbLoading;
    @NonNull
    public final LinearLayout llBottomContainer;
    @NonNull
    public final RelativeItemBinding viewPayment;
    @NonNull
    public final SummaryItemBinding viewAddress;
    @NonNull
    public final NestedScrollView scrollView;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * Fields take their values from parameters with other names: buttonSection fills viewError,
     * listSection fills viewWhois, footerSection fills viewPayment, headerSection fills
     * viewAddress, actionButton fills btContinue and panel fills llBottomContainer.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button actionButton, LinearLayout panel, ContentLoadingProgressBar loadingBar
        , NestedScrollView scrollView, ButtonTextBinding buttonSection, CardDetailBinding listSection, RelativeItemBinding footerSection, SummaryItemBinding headerSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbar;
        this.viewError = buttonSection;
        this.toolbar = toolbar;
        this.btContinue = actionButton;
        this.viewWhois = listSection;
        this.pbLoading = loadingBar;
        this.llBottomContainer = panel;
        this.viewPayment = footerSection;
        this.viewAddress = headerSection;
        this.scrollView = scrollView;
    }

}
