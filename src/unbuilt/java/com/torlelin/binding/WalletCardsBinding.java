package com.torlelin.binding;

import android.view.View;
import android.widget.Space;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CardWalletView;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Wallet screen binding. The included postboard detail is a DoubleButtonBinding from this same
 * package.
 */
public abstract class WalletCardsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final CardWalletView walletCards;
    public final View headerDivider;
    public final View cardWallet;
    public final ContentLoadingProgressBar gestureViewBottom;
    public final DoubleButtonBinding gestureViewTop;
    public final NestedScrollView loadingView;
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final android.widget.Space touchBlocker;

    /**
     * The space view is accepted and discarded. headerDivider and footerDivider are adjacent plain
     * Views, so swapping those two arguments compiles silently.
     */
    protected WalletCardsBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, UniToolbarView toolbar, CardWalletView walletCards,
                                  View headerDivider, View footerDivider, ContentLoadingProgressBar progressBar,
                                  DoubleButtonBinding walletCardsSection, NestedScrollView scrollView,
                                  Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = toolbar;
        this.touchBlocker = space;
        this.toolbar = toolbar;
        this.walletCards = walletCards;
        this.headerDivider = headerDivider;
        this.cardWallet = footerDivider;
        this.gestureViewBottom = progressBar;
        this.gestureViewTop = walletCardsSection;
        this.loadingView = scrollView;
    }
}
