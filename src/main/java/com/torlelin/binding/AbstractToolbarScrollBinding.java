/*
 * Keeps the views of a toolbar-and-scroll screen as public final fields and exposes some of them
 * under two names: appBar mirrors toolbar, btShowSettings mirrors primaryButton, and
 * llBottomContainer holds the rootLayout argument. A subclass passes all views positionally after
 * ViewDataBinding setup.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarScrollBinding extends ViewDataBinding {
    // UI Components - Organized by type and functionality
    
    // Layout containers
    @NonNull
    public final android.widget.RelativeLayout bottomLayout;
    
    @NonNull
    public final android.widget.LinearLayout listContainer;
    
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    
    // Text display components
    @NonNull
    public final android.widget.TextView tvSubtitle;
    
    // Action components
    @NonNull
    public final android.widget.Button primaryButton;
    
    @NonNull
    public final android.widget.Button btSwitch;
    
    // Header components
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final android.widget.Button btShowSettings;
    public final android.widget.LinearLayout llBottomContainer;

    /**
     * secondaryButton becomes btSwitch, scrollContainer becomes scrollView and emptyText becomes
     * tvSubtitle. Swapping the two Button arguments compiles but exchanges primaryButton and
     * btSwitch.
     */
    protected AbstractToolbarScrollBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            android.widget.RelativeLayout bottomLayout,
            android.widget.ImageView emptyState,
            android.widget.LinearLayout listContainer,
            android.widget.LinearLayout rootLayout,
            androidx.core.widget.NestedScrollView scrollContainer,
            android.widget.TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        // These three are assigned first; appBar and btShowSettings get the same objects that
        // toolbar and primaryButton receive below.
        this.appBar = toolbar;
        this.btShowSettings = primaryButton;
        this.llBottomContainer = rootLayout;
        
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.btSwitch = secondaryButton;
        this.bottomLayout = bottomLayout;
        this.listContainer = listContainer;
        this.scrollView = scrollContainer;
        this.tvSubtitle = emptyText;
    }
}
