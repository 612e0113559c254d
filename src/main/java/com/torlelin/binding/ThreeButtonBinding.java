/*
 * Gives typed access to a screen with a toolbar, three buttons, a coordinator and an info text,
 * and takes a RequiredInfoPresenter through an abstract setter that subclasses implement.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.RequiredInfoPresenter;

public abstract class ThreeButtonBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button firstButton;
    public final CoordinatorLayout coordinator;
    public final TextView infoText;
    protected RequiredInfoPresenter viewModel;

    /**
     * firstPanel and secondPanel are accepted but stored in no field.
     */
    protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button primaryButton, Button secondaryButton, Button thirdButton,
                                 CoordinatorLayout coordinator, LinearLayout firstPanel, LinearLayout secondPanel,
                                 TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // firstButton holds the thirdButton argument, not the first button passed.
        this.firstButton = thirdButton;
        this.coordinator = coordinator;
        // infoText is the titleText argument.
        this.infoText = titleText;
    }

    public abstract void setViewModel(RequiredInfoPresenter viewModel);
}
