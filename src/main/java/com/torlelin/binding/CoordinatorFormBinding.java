/*
 * Holds final references to a toolbar, two buttons, a switch, two progress bars, a list, linear
 * and relative panels and a nested card binding, along with a DomainInformationPresenter slot. A
 * subclass passes every view into the protected constructor, which stores each in named fields,
 * several under more than one name. The presenter is supplied later through setViewModel.
 */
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

public abstract class CoordinatorFormBinding extends ViewDataBinding {

    /**
     * The constructor does not assign it, so it stays null until a subclass sets it.
     */
    protected DomainInformationPresenter mViewModel;

    public final ContentLoadingProgressBar pbLoadingTransfer;
    public final Button primaryButton;
    public final LinearLayout llBottomContainer;
    public final SwitchCompat switchTerms;
    public final Button secondaryButton;
    public final TextView tvTerms;
    public final RelativeLayout firstEmptyPanel;
    public final RelativeLayout rlTerms;
    public final LinearLayout llContactAddressContainer;
    public final CardDetailBinding cardDetail;
    public final UniToolbarView toolbar;
    public final LinearLayout llBottomContainerAgreement;
    public final TextView tvHeader;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout footer;
    public final ContentLoadingProgressBar progress;
    public final android.widget.Button btNextTransfer;
    public final android.widget.Button content;
    public final androidx.recyclerview.widget.RecyclerView rvDomainsRequiredInformation;

    protected CoordinatorFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, Button primaryButton, Button secondaryButton, CoordinatorLayout coordinator,
        LinearLayout messagePanel, LinearLayout contentPanel, LinearLayout footerPanel,
        ContentLoadingProgressBar firstProgressBar, ContentLoadingProgressBar secondProgressBar,
        RelativeLayout firstEmptyPanel, RelativeLayout secondEmptyPanel, RecyclerView recyclerView,
        SwitchCompat toggle, TextView messageText, TextView errorText, CardDetailBinding cardDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        // btNextTransfer, content and secondaryButton all hold the secondaryButton argument; a
        // listener set through any of them applies to the one button.
        this.btNextTransfer = secondaryButton;
        this.content = secondaryButton;
        // rvDomainsRequiredInformation and recyclerView are the same list.
        this.rvDomainsRequiredInformation = recyclerView;
        // firstProgressBar is pbLoadingTransfer and secondProgressBar is progress.
        this.pbLoadingTransfer = firstProgressBar;
        this.primaryButton = primaryButton;
        // Linear panels: messagePanel is llBottomContainer, contentPanel is
        // llBottomContainerAgreement and footerPanel is llContactAddressContainer.
        this.llBottomContainer = messagePanel;
        this.switchTerms = toggle;
        this.secondaryButton = secondaryButton;
        // errorText becomes tvTerms and messageText becomes tvHeader.
        this.tvTerms = errorText;
        this.firstEmptyPanel = firstEmptyPanel;
        this.rlTerms = secondEmptyPanel;
        this.llContactAddressContainer = footerPanel;
        this.cardDetail = cardDetail;
        this.toolbar = toolbar;
        this.llBottomContainerAgreement = contentPanel;
        this.tvHeader = messageText;
        this.recyclerView = recyclerView;
        // footer is the CoordinatorLayout argument, not one of the linear panels.
        this.footer = coordinator;
        this.progress = secondProgressBar;
    }

    /**
     * Concrete subclasses decide how the presenter is kept and bound to these views.
     */
    public abstract void setViewModel(DomainInformationPresenter viewModel);

}
