/*
 * Base for a button-panel binding. It stores the six views a subclass casts out of its layout as
 * public final fields, plus a SellerSseViewModel in buttonModel. The subclass implements
 * setButtonModel. The constructor takes the views by position, so their order is fixed by the
 * subclass's casts.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ContainerBinding2 binds, under the names its callers
 * use.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView warningLabel;

    @NonNull
    public final android.widget.TextView descriptionLabel;

    /**
     * Typed as a plain View, so callers get only the methods all views share.
     */
    @NonNull
    public final android.view.View statusView;

    /**
     * Null until setButtonModel stores a model.
     */
    @Nullable
    protected com.torlelin.f.q1.market.SellerSseViewModel buttonModel;

    /**
     * Swapping two of the three TextView parameters would still compile but would put each label
     * in the wrong field.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button actionButton, android.widget.LinearLayout llContainer,
            android.widget.TextView label, android.widget.TextView warningLabel,
            android.widget.TextView descriptionLabel, android.view.View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.llContainer = llContainer;
        this.label = label;
        this.warningLabel = warningLabel;
        this.descriptionLabel = descriptionLabel;
        this.statusView = statusView;
    }

    public abstract void setButtonModel(@Nullable com.torlelin.f.q1.market.SellerSseViewModel ButtonModel);
}
