/*
 * Gives typed access to the views of a layout built around a coordinator, two buttons, two panels,
 * a list, a progress bar, an empty panel, a message and an error view. An
 * AddressSelectionViewModel is the bound data. A concrete subclass supplies the views through the
 * protected constructor and implements setViewModel, since the constructor never touches the
 * viewModel field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;
import com.torlelin.viewmodel.AddressSelectionViewModel;

public abstract class CoordinatorButtonsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CoordinatorLayout coordinator;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final ContentLoadingProgressBar progressBar;
    public final RelativeLayout emptyPanel;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final ViewError errorView;
    /**
     * Starts as null because the constructor does not set it; it stays null until a subclass's
     * setViewModel assigns it, so readers must allow for null.
     */
    protected AddressSelectionViewModel viewModel;

    protected CoordinatorButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button primaryButton, Button secondaryButton,
                                        CoordinatorLayout coordinator, LinearLayout firstPanel, LinearLayout secondPanel,
                                        ContentLoadingProgressBar progressBar, RelativeLayout emptyPanel, RecyclerView recyclerView,
                                        TextView messageText, ViewError errorView
    ) {
        // Passes the component, root and observable field count up to ViewDataBinding before any
        // field is assigned, as Java requires for a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coordinator = coordinator;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.progressBar = progressBar;
        this.emptyPanel = emptyPanel;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
        this.errorView = errorView;
    }

    /**
     * Callers hand the view model in here rather than writing the protected field; each concrete
     * subclass decides how the value reaches the views.
     */
    public abstract void setViewModel(AddressSelectionViewModel viewModel);
}
