/*
 * Abstract data-binding base for a list screen that can show an error state. It holds a toolbar, a
 * coordinator layout, a RecyclerView and a ViewError, each stored in a public final field after
 * ViewDataBinding takes the root.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class ErrorScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final CoordinatorLayout drawerLayout;
    public final RecyclerView recyclerView;
    public final ViewError errorView;

    protected ErrorScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, CoordinatorLayout drawerLayout, RecyclerView recyclerView,
            ViewError errorScreen) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.drawerLayout = drawerLayout;
        this.recyclerView = recyclerView;
        // The errorScreen argument is exposed under the name errorView.
        this.errorView = errorScreen;
    }

}
