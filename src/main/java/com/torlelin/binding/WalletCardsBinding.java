/*
 * Exposes the views of a wallet screen: a CardWalletView, two gesture views, a loading indicator,
 * a nested DoubleButtonBinding and a scroll view. The constructor forwards root and count to
 * ViewDataBinding, then stores its arguments. appBar and toolbar are both set to the one toolbar
 * argument.
 */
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
    public final CardWalletView cardWallet;
    public final View gestureViewBottom;
    public final View gestureViewTop;
    public final ContentLoadingProgressBar loadingView;
    public final DoubleButtonBinding rlDetailView;
    public final NestedScrollView scrollView;
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final android.widget.Space touchBlocker;

    /**
     * The space view is kept as touchBlocker. headerDivider and footerDivider are adjacent plain
     * Views, so swapping those two arguments compiles silently.
     */
    protected WalletCardsBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, UniToolbarView toolbar, CardWalletView walletCards,
                                  View headerDivider, View footerDivider, ContentLoadingProgressBar progressBar,
                                  DoubleButtonBinding walletCardsSection, NestedScrollView scrollView,
                                  Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        // appBar and toolbar share one UniToolbarView, so changes made through either field are
        // seen through both.
        this.appBar = toolbar;
        this.touchBlocker = space;
        this.toolbar = toolbar;
        this.cardWallet = walletCards;
        // Names cross here: headerDivider becomes gestureViewBottom and footerDivider becomes
        // gestureViewTop.
        this.gestureViewBottom = headerDivider;
        this.gestureViewTop = footerDivider;
        this.loadingView = progressBar;
        // rlDetailView is a nested binding, so its views are reached through its own fields rather
        // than through this class.
        this.rlDetailView = walletCardsSection;
        this.scrollView = scrollView;
    }
}
