/*
 * Gives typed access to a toolbar, a progress bar and a list; the errorView argument is accepted
 * but kept in no field.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
                                     View errorView
    ) {
        // ViewDataBinding receives the component, root and observable field count before the three
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
