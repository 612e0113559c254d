/*
 * Holds the views of a list screen for a concrete data-binding subclass that passes them once. The
 * screen has a toolbar, two text inputs, icons, a progress bar, a RecyclerView, a scroll view and
 * three nested bindings. Several fields hold the same object under two names, so a view reached
 * through one field is the same instance as its alias. Most field names differ from the parameter
 * they receive.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final EditText etMessage;
    public final EditText etOffer;
    public final LinearLayout sellerName;
    public final ImageView ivSellerAvatar;
    public final ImageView ivSend;
    public final LinearLayout topLayout;
    public final LinearLayout contentLayout;
    public final ContentLoadingProgressBar progressSending;
    public final RelativeLayout offerLayout;
    public final RecyclerView rvMessages;
    public final ScrollView collapsedLayout;
    public final TextView tvOffer;
    public final TextView tvSalesPrice;
    public final TextView tvSalesStatus;
    public final ImageRowBinding2 itemHandler;
    public final OptionDetailBinding eventHandler;
    public final ActionButtonsBinding listHandler;
    public final ImageRowBinding2 conversationPreview;
    public final ActionButtonsBinding sseHeader;
    public final OptionDetailBinding sseCheckout;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.torlelin.view.custom.UniToolbarView toolbarView;

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, TextInputEditText searchInput, EditText notesInput, ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout topLayout, LinearLayout bottomLayout, ContentLoadingProgressBar loadingBar, RelativeLayout emptyLayout, RecyclerView recyclerView, ScrollView scrollView, TextInputLayout searchLayout, TextView titleText, TextView subtitleText, TextView footerText, ImageRowBinding2 itemHandler, OptionDetailBinding eventHandler, ActionButtonsBinding listHandler) {
        super(bindingComponent, root, localFieldCount);
        // collapsedLayout is the scrollView argument, and inputLayout is the searchLayout
        // argument.
        this.collapsedLayout = scrollView;
        this.inputLayout = searchLayout;
        // toolbarView and toolbar both hold the same UniToolbarView.
        this.toolbarView = toolbar;
        // conversationPreview is the same nested binding as itemHandler, and sseHeader is the same
        // as listHandler. sseCheckout, set below, is the same as eventHandler.
        this.conversationPreview = itemHandler;
        this.sseHeader = listHandler;

        this.toolbar = toolbar;
        this.etMessage = notesInput;
        // etOffer takes the TextInputEditText passed as searchInput and stores it under its
        // EditText type. etMessage takes notesInput.
        this.etOffer = searchInput;
        this.sellerName = bottomLayout;
        this.ivSellerAvatar = iconTwo;
        this.ivSend = iconThree;
        this.topLayout = topLayout;
        // contentLayout is assigned topLayout, so contentLayout and topLayout are one view.
        // sellerName holds the bottomLayout argument.
        this.contentLayout = topLayout;
        this.progressSending = loadingBar;
        this.offerLayout = emptyLayout;
        this.rvMessages = recyclerView;
        this.sseCheckout = eventHandler;
        // tvOffer, tvSalesPrice and tvSalesStatus take titleText, subtitleText and footerText, in
        // that order.
        this.tvOffer = titleText;
        this.tvSalesPrice = subtitleText;
        this.tvSalesStatus = footerText;
        this.itemHandler = itemHandler;
        this.eventHandler = eventHandler;
        this.listHandler = listHandler;
    }
}
