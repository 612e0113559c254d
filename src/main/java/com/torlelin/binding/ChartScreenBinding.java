/*
 * Gives typed access to a chart screen's toolbar, bar chart, layouts, progress bars, paged scroll
 * view, two spinners and five text views through public final fields. The constructor passes the
 * first three arguments to ViewDataBinding and then copies a subset of the views into fields.
 * Several fields take an argument with a different name or position, so callers must match the
 * constructor's argument order exactly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.torlelin.view.custom.ScrollviewPaginated;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Layout binding for screen with chart.
 */
public abstract class ChartScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final BarChart chart;
    public final LinearLayout container;
    public final ContentLoadingProgressBar firstProgress;
    public final ContentLoadingProgressBar secondProgress;
    public final RelativeLayout panel;
    public final ScrollviewPaginated pagedScroll;
    public final AppCompatSpinner firstSpinner;
    public final AppCompatSpinner secondSpinner;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView footerText;

    /**
     * The linearLayout argument and the first progress bar argument, progressBar, have no field.
     * Every other view is stored.
     */
    protected ChartScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 UniToolbarView toolbar, BarChart chart,
                                 LinearLayout linearLayout, LinearLayout container,
                                 ContentLoadingProgressBar progressBar, ContentLoadingProgressBar loadingProgress,
                                 ContentLoadingProgressBar lastLoadingProgress, RelativeLayout headerPanel,
                                 ScrollviewPaginated scrollView, AppCompatSpinner spinner,
                                 AppCompatSpinner secondSpinner, TextView textView,
                                 TextView secondText, TextView thirdText,
                                 TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.chart = chart;
        // container is taken from the second LinearLayout argument, not the first.
        this.container = container;
        // firstProgress holds the second progress argument, loadingProgress, and secondProgress
        // holds the third, lastLoadingProgress. The progress fields therefore sit one slot behind
        // the argument order.
        this.firstProgress = loadingProgress;
        this.secondProgress = lastLoadingProgress;
        // headerPanel becomes panel, scrollView becomes pagedScroll and spinner becomes
        // firstSpinner.
        this.panel = headerPanel;
        this.pagedScroll = scrollView;
        this.firstSpinner = spinner;
        this.secondSpinner = secondSpinner;
        // All five text views are kept in argument order, from textView as titleText through
        // fifthText as footerText.
        this.titleText = textView;
        this.subtitleText = secondText;
        this.valueText = thirdText;
        this.labelText = fourthText;
        this.footerText = fifthText;
    }
}
