/*
 * Holds the toolbar, coordinator, container, bottom layout and scroll view of a toolbar screen for
 * ViewDataBinding subclasses. Each subclass must supply setContent to take a RegistrationFormView.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.RegistrationFormView;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final UniToolbarView toolbar;
    public final CoordinatorLayout coordinator;
    public final LinearLayout container;
    public final RelativeLayout rlBottomLayout;
    public final NestedScrollView scrollView;

    /**
     * fieldCount is handed to ViewDataBinding and sets how many observed objects a subclass may
     * register.
     */
    protected BaseToolbarBinding(Object obj, View view, int fieldCount, UniToolbarView uniToolbarView, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, NestedScrollView nestedScrollView) {
        super(obj, view, fieldCount);
        this.toolbar = uniToolbarView;
        this.coordinator = coordinatorLayout;
        this.container = linearLayout;
        this.rlBottomLayout = relativeLayout;
        this.scrollView = nestedScrollView;
    }

    public abstract void setContent(RegistrationFormView registrationFormView);
}
