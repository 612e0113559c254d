/*
 * Holds the views of a screen with a progress bar and a retry button as public final fields: a
 * coordinator, toolbar, three stacked sections, a ContentLoadingProgressBar, a scroll view and two
 * text views. A subclass binding constructor passes them positionally after ViewDataBinding setup,
 * and each is copied into the field of the same name.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    
    @NonNull
    public final android.widget.Button retryButton;
    
    @NonNull
    public final android.widget.LinearLayout middleSection;
    
    @NonNull
    public final android.widget.LinearLayout topSection;
    
    @NonNull
    public final android.widget.LinearLayout bottomSection;
    
    @NonNull
    public final android.widget.ScrollView scrollView;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    
    @NonNull
    public final android.widget.TextView messageText;

    /**
     * Views arrive in a fixed order and are copied by name. Swapping two LinearLayout arguments
     * compiles, but it exchanges topSection, middleSection and bottomSection, and each then shows
     * content in the wrong place.
     */
    protected AbstractProgressBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button retryButton,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            android.widget.RelativeLayout rootLayout,
            android.widget.LinearLayout topSection,
            android.widget.LinearLayout middleSection,
            android.widget.LinearLayout bottomSection,
            androidx.core.widget.ContentLoadingProgressBar progressBar,
            android.widget.ScrollView scrollView,
            android.widget.TextView headerText,
            android.widget.TextView titleText,
            android.widget.TextView messageText) {
        // Java requires the superclass first; it receives the number of observable slots the
        // subclass uses.
        super(bindingComponent, root, localFieldCount);
        
        this.toolbar = toolbar;
        this.retryButton = retryButton;
        this.coordinator = coordinator;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
