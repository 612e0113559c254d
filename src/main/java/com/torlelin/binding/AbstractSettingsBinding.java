/*
 * Keeps the views of a settings screen as public final fields: a toolbar, save button,
 * coordinator, two edit texts, five rows, a bottom bar, scroll view, a switch and four text views.
 * A subclass constructor hands them in by position after ViewDataBinding setup. Several parameter
 * names do not match the fields they fill, so the assignments in the constructor body are the only
 * map between the two.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    
    @NonNull
    public final android.widget.EditText etLessThan;
    
    @NonNull
    public final android.widget.LinearLayout rowOne;
    
    @NonNull
    public final android.widget.LinearLayout rowThree;
    
    @NonNull
    public final android.widget.LinearLayout rowFour;
    
    @NonNull
    public final android.widget.LinearLayout rowTwo;
    
    @NonNull
    public final android.widget.LinearLayout rowFive;
    
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollview;
    
    @NonNull
    public final android.widget.Button saveButton;
    
    @NonNull
    public final android.widget.EditText etMoreThan;
    
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchBrokered;
    
    @NonNull
    public final android.widget.TextView tvExtensions;
    
    @NonNull
    public final android.widget.TextView tvSalesMethod;
    
    @NonNull
    public final android.widget.TextView tvLandingPage;
    
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    
    @NonNull
    public final android.widget.TextView tvOrder;
    
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    /**
     * Set from the rootLayout argument, so the layout passed in that slot is exposed as
     * llApplyFilter.
     */
    public final android.widget.LinearLayout llApplyFilter;

    /**
     * firstEdit becomes etLessThan, secondEdit becomes etMoreThan and toggleSwitch becomes
     * switchBrokered. The labels are declared as labelTwo, labelThree, labelOne, labelFour but are
     * assigned by name: labelOne fills tvOrder, labelTwo tvExtensions, labelThree tvLandingPage
     * and labelFour tvSalesMethod. The third label argument a subclass passes therefore ends up in
     * tvOrder.
     */
    protected AbstractSettingsBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button saveButton,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            android.widget.EditText firstEdit,
            android.widget.EditText secondEdit,
            android.widget.LinearLayout rowOne,
            android.widget.LinearLayout rowTwo,
            android.widget.LinearLayout rowThree,
            android.widget.LinearLayout rootLayout,
            android.widget.LinearLayout rowFour,
            android.widget.LinearLayout rowFive,
            android.widget.RelativeLayout bottomBar,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.SwitchCompat toggleSwitch,
            android.widget.TextView headerText,
            android.widget.TextView subtitleText,
            android.widget.TextView labelTwo,
            android.widget.TextView labelThree,
            android.widget.TextView labelOne,
            android.widget.TextView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.llApplyFilter = rootLayout;
        
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.coordinator = coordinator;
        this.etLessThan = firstEdit;
        this.etMoreThan = secondEdit;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.bottomBar = bottomBar;
        // The scrollView parameter fills the field spelled scrollview, in lower case.
        this.scrollview = scrollView;
        this.switchBrokered = toggleSwitch;
        this.tvOrder = labelOne;
        this.tvExtensions = labelTwo;
        this.tvLandingPage = labelThree;
        this.tvSalesMethod = labelFour;

    }
}
