/*
 * Exposes a toolbar, a loading indicator, a RecyclerView and a ViewError as final fields of one
 * screen. After the ViewDataBinding call the constructor copies its arguments, storing progressBar
 * as loadingView and recyclerView as themesList.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class ErrorListBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final ContentLoadingProgressBar loadingView;
    public final RecyclerView themesList;
    public final ViewError errorView;

    protected ErrorListBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, UniToolbarView toolbar,
                                ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
                                ViewError errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.loadingView = progressBar;
        this.themesList = recyclerView;
        this.errorView = errorView;
    }
}
