/*
 * Abstract data-binding base for a screen with a toolbar, a save button and three linear layouts
 * in a scroll container under a coordinator layout. A concrete subclass passes the views in once
 * and implements setModel to attach a DnsRecordPresenter. The protected model field is declared
 * for that presenter.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.DnsRecordPresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarScrollBinding4 extends ViewDataBinding {

    // variables
    protected DnsRecordPresenter model;

    // views
    public final UniToolbarView toolbar;
    public final Button saveButton;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final NestedScrollView scrollContainer;

    protected ToolbarScrollBinding4(Object bindingComponent,
                                    View root, int localFieldCount, UniToolbarView toolbar, Button saveButton, CoordinatorLayout coordinatorLayout, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, NestedScrollView scrollContainer) {
        // ViewDataBinding receives the binding component, the root view and the number of
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
    }

    /**
     * Each concrete subclass decides how the presenter is stored and wired to the layout.
     */
    public abstract void setModel(DnsRecordPresenter model);
}
