package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_invite_friends, under the names of their ids.
 */
public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final android.widget.TextView tvPromoDesc;

    @NonNull
    public final com.torlelin.view.custom.SearchBarView search;

    @NonNull
    public final android.widget.CheckBox cbSelectAll;

    @NonNull
    public final com.torlelin.view.custom.ViewError viewError;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContacts;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.TextView tvChat;

    @NonNull
    public final android.widget.Button btSend;

    protected ActivityInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.TextView tvPromoDesc,
            com.torlelin.view.custom.SearchBarView search,
            android.widget.CheckBox cbSelectAll,
            com.torlelin.view.custom.ViewError viewError,
            androidx.recyclerview.widget.RecyclerView rvContacts,
            android.widget.LinearLayout llBottomContainer,
            android.widget.TextView tvChat,
            android.widget.Button btSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.tvPromoDesc = tvPromoDesc;
        this.search = search;
        this.cbSelectAll = cbSelectAll;
        this.viewError = viewError;
        this.rvContacts = rvContacts;
        this.llBottomContainer = llBottomContainer;
        this.tvChat = tvChat;
        this.btSend = btSend;
    }
}
