/*
 * Holds the views of a scrolling detail screen: a toolbar, a retry button, a content layout, a
 * content-loading progress bar and seven text views. A concrete data-binding subclass passes all
 * of them once. No model variable is declared, so callers fill the text views through these public
 * final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ProgressTextBinding2 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final Button retryButton;
    public final LinearLayout contentLayout;
    public final ContentLoadingProgressBar loadingBar;
    public final NestedScrollView scrollContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView footerText;

    protected ProgressTextBinding2(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button retryButton, LinearLayout contentLayout, LinearLayout innerLayout, ContentLoadingProgressBar loadingBar, NestedScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView descriptionText, TextView priceText, TextView dateText, TextView statusText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        // Each field takes the constructor parameter of the same name. Adding a view means
        // extending both the field list and every subclass constructor call, keeping the positions
        // aligned.
        this.loadingBar = loadingBar;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
