/*
 * Gives typed access to a screen with a toolbar, two buttons, a coordinator, three layouts, a
 * progress bar and six text views, and takes an AccountTransferPresenter2 through an abstract
 * setter. Every constructor argument is kept in the field of the same name. Subclasses supply both
 * the views and the setter body.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.AccountTransferPresenter2;

public abstract class SixTextBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CoordinatorLayout coordinator;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ContentLoadingProgressBar progressBar;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * Fourteen views arrive by position; the six text views map in order to textOne through
     * textSix, so a caller that reorders them mislabels the screen without any error.
     */
    protected SixTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button primaryButton, Button secondaryButton,
                             CoordinatorLayout coordinator, LinearLayout firstLayout, LinearLayout secondLayout,
                             LinearLayout thirdLayout, ContentLoadingProgressBar progressBar, TextView textOne,
                             TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix
    ) {
        // ViewDataBinding receives the component, root and observable field count before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coordinator = coordinator;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.progressBar = progressBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    /**
     * Each subclass decides where the presenter is stored and how it reaches the six texts.
     */
    public abstract void setViewModel(AccountTransferPresenter2 viewModel);
}
