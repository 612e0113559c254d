/*
 * Holds final references to a list screen's toolbar, coordinator layout and RecyclerView, set once
 * by a subclass through the protected constructor.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView rvDomains;

    protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, ContentLoadingProgressBar loadingBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDomains = recyclerView;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
    }

}
