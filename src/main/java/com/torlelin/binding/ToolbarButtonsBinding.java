/*
 * Keeps a toolbar, two buttons, a constraint layout, an icon and a message view under public names
 * for a subclass to supply. The constructor stores each view it is given and passes the root to
 * ViewDataBinding; it binds no data.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that TransferOptionsBinding binds, under the names its
 * callers use.
 */
public abstract class ToolbarButtonsBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    @NonNull
    public final android.widget.Button btAccountTransfer;

    @NonNull
    public final android.widget.Button transferDomainsButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvMessage;

    /**
     * The parameter names differ from the fields: appBar becomes toolbarLayout and btTransferIn
     * becomes transferDomainsButton. The two Buttons share a type, so only their order keeps them
     * apart.
     */
    protected ToolbarButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btAccountTransfer,
            android.widget.Button btTransferIn,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            android.widget.ImageView ivIcon, android.widget.TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = appBar;
        this.btAccountTransfer = btAccountTransfer;
        this.transferDomainsButton = btTransferIn;
        this.constraintLayout = constraintLayout;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
    }
}
