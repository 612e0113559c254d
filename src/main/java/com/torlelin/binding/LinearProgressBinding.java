/*
 * Holds the views of a loading screen: a toolbar, three linear layouts, a content-loading progress
 * bar and three text views. A concrete data-binding subclass hands them in once. No model variable
 * is declared, so callers drive the views directly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class LinearProgressBinding extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ContentLoadingProgressBar loadingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;

    protected LinearProgressBinding(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout bottomLayout, ContentLoadingProgressBar loadingBar, TextView titleText, TextView subtitleText, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        // loadingBar is a ContentLoadingProgressBar, whose show and hide calls apply short delays
        // so that a very quick load does not flash the bar.
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
}
