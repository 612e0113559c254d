/*
 * Gives typed access to a list screen with a toolbar, an action button, a spinner, two panels, a
 * progress bar and a title, and takes a CartPresenter through an abstract setter. The action
 * button is exposed under two field names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.CartPresenter;

public abstract class SmartButtonListBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final SmartButton actionButton;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final RecyclerView recyclerView;
    public final AppCompatSpinner spinner;
    /**
     * Holds the same SmartButton as actionButton, so state set through either name shows on one
     * button.
     */
    public final com.torlelin.view.custom.SmartButton btCheckout;
    public final TextView titleText;

    /**
     * errorPanel is accepted but kept in no field.
     */
    protected SmartButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, SmartButton actionButton, RelativeLayout errorPanel,
                                     ContentLoadingProgressBar progressBar, LinearLayout firstPanel, LinearLayout secondPanel,
                                     RecyclerView recyclerView, AppCompatSpinner spinner, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCheckout = actionButton;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.titleText = titleText;
    }

    /**
     * No model field is declared here; storing and applying the presenter is left to subclasses.
     */
    public abstract void setViewModel(CartPresenter viewModel);
}
