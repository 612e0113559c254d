package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.DomainInformationPresenter;

/**
 * The subclass implements setViewModel, and mViewModel is protected so that subclass can hold the
 * presenter.
 */
public abstract class CoordinatorFormBinding extends ViewDataBinding {

    protected DomainInformationPresenter mViewModel;

    public final ContentLoadingProgressBar firstProgressBar;
    public final Button primaryButton;
    public final LinearLayout firstPanel;
    public final SwitchCompat toggle;
    public final Button secondaryButton;
    public final TextView errorText;
    public final RelativeLayout firstEmptyPanel;
    public final RelativeLayout secondEmptyPanel;
    public final LinearLayout thirdPanel;
    /**
     * A nested binding object rather than a View, so its own views are reached through it.
     */
    public final CardDetailBinding cardDetail;
    public final UniToolbarView toolbar;
    public final LinearLayout secondPanel;
    public final TextView messageText;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinator;
    public final ContentLoadingProgressBar secondProgressBar;

    /**
     * Two buttons, two progress bars and two empty panels share types, so swapped arguments
     * compile yet bind the wrong views.
     */
    protected CoordinatorFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, Button primaryButton, Button secondaryButton, CoordinatorLayout coordinator,
        LinearLayout messagePanel, LinearLayout contentPanel, LinearLayout footerPanel,
        ContentLoadingProgressBar firstProgressBar, ContentLoadingProgressBar secondProgressBar,
        RelativeLayout firstEmptyPanel, RelativeLayout secondEmptyPanel, RecyclerView recyclerView,
        SwitchCompat toggle, TextView messageText, TextView errorText, CardDetailBinding cardDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstProgressBar = firstProgressBar;
        this.primaryButton = primaryButton;
        // Panel fields take differently named arguments: firstPanel gets messagePanel.
        this.firstPanel = messagePanel;
        this.toggle = toggle;
        this.secondaryButton = secondaryButton;
        this.errorText = errorText;
        this.firstEmptyPanel = firstEmptyPanel;
        this.secondEmptyPanel = secondEmptyPanel;
        // thirdPanel gets footerPanel.
        this.thirdPanel = footerPanel;
        this.cardDetail = cardDetail;
        this.toolbar = toolbar;
        // secondPanel gets contentPanel.
        this.secondPanel = contentPanel;
        this.messageText = messageText;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.secondProgressBar = secondProgressBar;
    }

    public abstract void setViewModel(DomainInformationPresenter viewModel);

}
