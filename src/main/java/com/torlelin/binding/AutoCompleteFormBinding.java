/*
 * Base for a transfer-form binding: it stores the views a subclass casts out of its layout and
 * exposes them as public final fields. The constructor copies twelve view parameters into
 * seventeen fields, so five views are reachable under two names each and the fields in each pair
 * always hold the same object. The subclass supplies setViewModel, which is expected to keep a
 * DomainSearchPresenter in viewModel for its bindings.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that DomainTransferBinding binds, under the names its
 * callers use.
 */
public abstract class AutoCompleteFormBinding extends ViewDataBinding {
    /**
     * appBar and toolbar both take the first view parameter, so setting a title through either one
     * changes the same toolbar.
     */
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    /**
     * transferButton and btTransfer are assigned the same Button, so a listener set through one
     * replaces a listener set through the other.
     */
    @NonNull
    public final android.widget.Button transferButton;

    @NonNull
    public final android.widget.Button btTransfer;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * domainsInput and autoComplete are one view, taken from the autoComplete parameter.
     */
    @NonNull
    public final com.torlelin.view.custom.CustomMultipleAutoComplete domainsInput;

    @NonNull
    public final com.torlelin.view.custom.CustomMultipleAutoComplete autoComplete;

    /**
     * recipientEmail and inputText are one view, taken from the inputText parameter.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText recipientEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputText;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    /**
     * bottomLayout and llTransfer are one LinearLayout, taken from the llTransfer parameter.
     */
    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.widget.LinearLayout llTransfer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Takes the tilDomainToTransfer parameter; emailInputLayout below takes tilRecipientEmail.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout domainsInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

    @NonNull
    public final android.widget.TextView tvDescription;

    /**
     * Stays null until a subclass's setViewModel stores a value.
     */
    @Nullable
    protected com.torlelin.presenter.DomainSearchPresenter viewModel;

    /**
     * The subclass passes views by position, so the parameter order is the contract. Swapping two
     * parameters of the same type would still compile but would bind the wrong views.
     */
    protected AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btTransfer,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            com.torlelin.view.custom.CustomMultipleAutoComplete autoComplete,
            com.google.android.material.textfield.TextInputEditText inputText,
            android.widget.ImageView ivIcon, android.widget.LinearLayout llMainContainer,
            android.widget.LinearLayout llTransfer,
            androidx.core.widget.NestedScrollView scrollView,
            com.google.android.material.textfield.TextInputLayout tilDomainToTransfer,
            com.google.android.material.textfield.TextInputLayout tilRecipientEmail,
            android.widget.TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = appBar;
        this.transferButton = btTransfer;
        this.btTransfer = btTransfer;
        this.coordinatorLayout = coordinatorLayout;
        this.domainsInput = autoComplete;
        this.autoComplete = autoComplete;
        this.recipientEmail = inputText;
        this.inputText = inputText;
        this.ivIcon = ivIcon;
        this.llMainContainer = llMainContainer;
        this.bottomLayout = llTransfer;
        this.llTransfer = llTransfer;
        this.scrollView = scrollView;
        this.domainsInputLayout = tilDomainToTransfer;
        this.emailInputLayout = tilRecipientEmail;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(@Nullable com.torlelin.presenter.DomainSearchPresenter viewModel);
}
