package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a toolbar, two panels, two lists and a progress bar. There is no view model, so both lists
 * are filled by callers.
 */
public abstract class DualRecyclerBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;

    /**
     * The four LinearLayouts and the two RecyclerViews share types. leftPanel, rightPanel,
     * recyclerView and secondRecyclerView each depend on passing arguments in the declared order.
     */
    protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, LinearLayout firstTitlePanel, LinearLayout leftPanel,
                              LinearLayout secondTitlePanel, LinearLayout rightPanel, ContentLoadingProgressBar
                                  progressBar, RecyclerView recyclerView, RecyclerView
                                  secondRecyclerView, NestedScrollView scrollView
    ) {
        // The local field count fixes how many observables the binding can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
