/*
 * Gives typed access to a toolbar, two panels, a progress bar and two lists on one screen. A
 * subclass supplies the views through the protected constructor, which keeps some arguments under
 * field names that differ from the parameter names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class DualRecyclerBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final LinearLayout leftPanel;
    public final LinearLayout llPaymentMethod;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView rvEmails;
    /**
     * Filled from the secondTitlePanel argument, not from a container parameter.
     */
    public final android.widget.LinearLayout llMainContainer;
    public final RecyclerView rvPaymentHistory;

    /**
     * firstTitlePanel and scrollView are accepted but not stored, so only the fields below are
     * reachable.
     */
    protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, LinearLayout firstTitlePanel, LinearLayout leftPanel,
                              LinearLayout secondTitlePanel, LinearLayout rightPanel, ContentLoadingProgressBar
                                  progressBar, RecyclerView recyclerView, RecyclerView
                                  secondRecyclerView, NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainContainer = secondTitlePanel;
        this.toolbar = toolbar;
        this.leftPanel = leftPanel;
        // llPaymentMethod receives rightPanel, while leftPanel keeps its own name.
        this.llPaymentMethod = rightPanel;
        this.progressBar = progressBar;
        // The first list argument becomes rvEmails and the second becomes rvPaymentHistory; a
        // caller that swaps them swaps which list each field reaches.
        this.rvEmails = recyclerView;
        this.rvPaymentHistory = secondRecyclerView;
    }
}
