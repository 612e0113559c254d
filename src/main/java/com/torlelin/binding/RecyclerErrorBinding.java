/*
 * Gives typed access to a toolbar, coordinator, progress bar, list and error view, and takes an
 * ErrorViewModel through an abstract setter that subclasses implement.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;
import com.torlelin.presenter.ErrorViewModel;

public abstract class RecyclerErrorBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final CoordinatorLayout coordinator;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ViewError errorView;

    protected RecyclerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, CoordinatorLayout coordinator,
                                   ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
                                   ViewError errorView
    ) {
        // ViewDataBinding gets the component, root and observable field count before the view
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
    }

    /**
     * No field here holds the model; where it is stored is left to each subclass.
     */
    public abstract void setViewModel(ErrorViewModel viewModel);
}
