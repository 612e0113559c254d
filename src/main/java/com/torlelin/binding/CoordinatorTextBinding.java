/*
 * Gives typed access to a toolbar, two buttons, a coordinator and a title text, and takes a
 * DomainAlertPresenter as its bound data through an abstract setter that subclasses implement.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.DomainAlertPresenter;

public abstract class CoordinatorTextBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CoordinatorLayout coordinator;
    public final TextView titleText;
    /**
     * Null after construction; only a setViewModel implementation gives it a value.
     */
    protected DomainAlertPresenter viewModel;

    /**
     * firstPanel and secondPanel are accepted but kept in no field, so those panels cannot be
     * reached through this binding.
     */
    protected CoordinatorTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button primaryButton, Button secondaryButton,
                                     CoordinatorLayout coordinator, LinearLayout firstPanel, LinearLayout secondPanel,
                                     TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coordinator = coordinator;
        this.titleText = titleText;
    }

    public abstract void setViewModel(DomainAlertPresenter viewModel);
}
