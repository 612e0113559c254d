/*
 * Binds the domain detail layout to a DomainDetailsPresenter. mapBindings collects 45 views, which
 * the constructor passes to DetailBinding, and slot 0 is kept as the root. Setting the presenter
 * through setVariable or setViewModel registers it in observable slot 0 and sets dirty flag 1,
 * while invalidateAll sets flag 2. executeBindings takes a snapshot of the flags and clears them.
 * On flag 1 or 2 it gives each row one of seven cached click listeners that forward to a presenter
 * method. On flag 2 it passes the Roboto-Medium font name for the label and value text views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.DomainDetailsPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class DomainDetailBindingImpl extends DetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are slots in the array from mapBindings, and the static block fills slots 18 to 44
     * before any constructor runs. Slots 1 to 17 have no entry here, so mapBindings finds those
     * views through the tags the layout gives them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener type gets one instance, created on demand in executeBindings and reused on
     * every later pass; only the presenter held inside it is replaced.
     */
    private SellListener mSellListener;
    private MarketToggleListener mMarketToggleListener;
    private ManageListener mManageListener;
    private RenewListener mRenewListener;
    private ForwardListener mForwardListener;
    private PendingMarketListener mPendingMarketListener;
    private TransferListener mTransferListener;
    /**
     * Flag 1 means the presenter changed and flag 2 means a full refresh. The field starts with
     * all bits set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public DomainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 45 is the size of the view array, one more than 44, the highest slot in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 45, sIncludes, sViewsWithIds));
    }

    private DomainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 1 tells the superclass this binding observes one object, the presenter that
        // setViewModel registers in slot 0. The casts follow the superclass constructor's
        // parameters, not slot order; for example os[18] is the view mapped from R.id.appBar and
        // becomes the UniToolbarView argument.
        super(bindingComponent, view, 1, (UniToolbarView) os[18], (ImageView) os[42], (ImageView) os[40], (ImageView) os[24], (ImageView) os[32], (ImageView) os[30], (ImageView) os[22], (ImageView) os[27], (ImageView) os[36], (ImageView) os[44], (LinearLayout) os[33], (LinearLayout) os[1], (ContentLoadingProgressBar) os[37], (RelativeLayout) os[14], (LinearLayout) os[20], (RelativeLayout) os[12], (RelativeLayout) os[4], (RelativeLayout) os[25], (RelativeLayout) os[9], (RelativeLayout) os[28], (RelativeLayout) os[2], (RelativeLayout) os[6], (RelativeLayout) os[34], (RelativeLayout) os[16], (NestedScrollView) os[19], (SwitchCompat) os[38], (TextView) os[13], (TextView) os[39], (TextView) os[5], (TextView) os[23], (TextView) os[10], (TextView) os[31], (TextView) os[8], (TextView) os[29], (TextView) os[3], (TextView) os[21], (TextView) os[7], (TextView) os[26], (TextView) os[11], (TextView) os[15], (TextView) os[41], (TextView) os[35], (TextView) os[17], (TextView) os[43]);
        // Clears the layout tag that mapBindings used to locate each of these bound views.
        // setRootTag then tags the root with this binding.
        this.summaryLayout.setTag(null);
        this.mRoot = (RelativeLayout) os[0];
        this.mRoot.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.row5.setTag(null);
        this.row7.setTag(null);
        this.row8.setTag(null);
        this.row10.setTag(null);
        this.label1.setTag(null);
        this.value1.setTag(null);
        this.label2.setTag(null);
        this.value2.setTag(null);
        this.label3.setTag(null);
        this.value3.setTag(null);
        this.label4.setTag(null);
        this.value4.setTag(null);
        this.value6.setTag(null);
        setRootTag(view);
        // Schedules the first pass with flag 2. That pass applies the fonts and gives the rows
        // their listeners, or null ones if no presenter is set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation or presenter change until executeBindings has run.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 2 is set, but executeBindings masks with 3, so the listener block still
            // runs with whatever presenter is current.
            this.mDirtyFlags = 2L;
        }

        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 88 is accepted, and it is the same ID that setViewModel announces
        // through notifyPropertyChanged. Any other ID returns false and leaves the binding
        // unchanged.
        if (88 == variableId) {
            setViewModel((DomainDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the presenter registered by updateRegistration in setViewModel, so
                // change notifications from it arrive here.
                return onChangeViewModel((DomainDetailsPresenter)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DomainDetailsPresenter viewModel, int fieldId) {
        // Only field ID 0 sets flag 1 and asks for a rebind by returning true. Notifications about
        // any other field return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(DomainDetailsPresenter viewModel) {
        // Moves the observer registration in slot 0 from the previous presenter to this one, so
        // the old presenter's notifications stop reaching onFieldChange; a null presenter only
        // removes the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Announces the new value, then schedules a pass. Two presenter changes before that pass
        // still give a single executeBindings that reads the latest presenter.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step. A flag that another thread sets after
        // this point stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so every listener in this pass wraps the same presenter.
        DomainDetailsPresenter viewModel = this.viewModel;
        ManageListener viewModelTransferAndroidViewViewOnClickListener = null;
        // Nonzero for flag 1 or flag 2. After invalidateAll, 2 & 3 gives 2; after setViewModel, 1
        // & 3 gives 1.
        long viewModelBits = dirtyFlags & 3L;
        RenewListener viewModelForwardAndroidViewViewOnClickListener;
        ForwardListener viewModelRenewAndroidViewViewOnClickListener;
        PendingMarketListener viewModelMarketDomainAndroidViewViewOnClickListener;
        TransferListener viewModelPasswordAndroidViewViewOnClickListener;
        MarketToggleListener viewModelDomainNameAndroidViewViewOnClickListener;
        SellListener viewModelValidateAndroidViewViewOnClickListener;
        // With a presenter set, each cached listener's setValue stores it and returns the listener
        // itself; the null return happens only for a null presenter, which this branch excludes.
        if (viewModelBits != 0L && viewModel != null) {
            SellListener sellListener = this.mSellListener;
            if (sellListener == null) {
                sellListener = new SellListener();
                this.mSellListener = sellListener;
            }

            // This value goes to row8 below, and SellListener.onClick forwards to onValidateClick;
            // the local names here do not follow the presenter methods.
            viewModelValidateAndroidViewViewOnClickListener = sellListener.setValue(viewModel);
            MarketToggleListener marketToggleListener = this.mMarketToggleListener;
            if (marketToggleListener == null) {
                marketToggleListener = new MarketToggleListener();
                this.mMarketToggleListener = marketToggleListener;
            }

            viewModelDomainNameAndroidViewViewOnClickListener = marketToggleListener.setValue(viewModel);
            ManageListener manageListener = this.mManageListener;
            if (manageListener == null) {
                manageListener = new ManageListener();
                this.mManageListener = manageListener;
            }

            viewModelTransferAndroidViewViewOnClickListener = manageListener.setValue(viewModel);
            RenewListener renewListener = this.mRenewListener;
            if (renewListener == null) {
                renewListener = new RenewListener();
                this.mRenewListener = renewListener;
            }

            viewModelForwardAndroidViewViewOnClickListener = renewListener.setValue(viewModel);
            ForwardListener forwardListener = this.mForwardListener;
            if (forwardListener == null) {
                forwardListener = new ForwardListener();
                this.mForwardListener = forwardListener;
            }

            viewModelRenewAndroidViewViewOnClickListener = forwardListener.setValue(viewModel);
            PendingMarketListener pendingMarketListener = this.mPendingMarketListener;
            if (pendingMarketListener == null) {
                pendingMarketListener = new PendingMarketListener();
                this.mPendingMarketListener = pendingMarketListener;
            }

            viewModelMarketDomainAndroidViewViewOnClickListener = pendingMarketListener.setValue(viewModel);
            TransferListener transferListener = this.mTransferListener;
            if (transferListener == null) {
                transferListener = new TransferListener();
                this.mTransferListener = transferListener;
            }

            viewModelPasswordAndroidViewViewOnClickListener = transferListener.setValue(viewModel);
        } else {
            viewModelMarketDomainAndroidViewViewOnClickListener = null;
            viewModelValidateAndroidViewViewOnClickListener = null;
            viewModelDomainNameAndroidViewViewOnClickListener = null;
            viewModelForwardAndroidViewViewOnClickListener = null;
            viewModelRenewAndroidViewViewOnClickListener = null;
            viewModelPasswordAndroidViewViewOnClickListener = null;
        }

        // Rows are wired as follows: row1 to onTransferClick, row2 to onPasswordClick, row3 to
        // onForwardClick, row5 to onMarketDomainClick, row7 to onRenewClick, row8 to
        // onValidateClick, row10 to onDomainNameClick.
        if (viewModelBits != 0L) {
            this.row1.setOnClickListener(viewModelTransferAndroidViewViewOnClickListener);
            this.row2.setOnClickListener(viewModelPasswordAndroidViewViewOnClickListener);
            this.row3.setOnClickListener(viewModelForwardAndroidViewViewOnClickListener);
            this.row5.setOnClickListener(viewModelMarketDomainAndroidViewViewOnClickListener);
            this.row7.setOnClickListener(viewModelRenewAndroidViewViewOnClickListener);
            this.row8.setOnClickListener(viewModelValidateAndroidViewViewOnClickListener);
            this.row10.setOnClickListener(viewModelDomainNameAndroidViewViewOnClickListener);
        }

        // Only a full refresh passes the fonts again. After the constructor's invalidateAll, 2 & 2
        // gives 2; after a later setViewModel, 1 & 2 gives 0, so a presenter change leaves the
        // text views alone.
        if ((dirtyFlags & 2L) != 0L) {
            // The same font name goes to ViewBindings.setCustomFont for each of the nine label and
            // value views.
            ViewBindings.setCustomFont(this.label1, "Roboto-Medium");
            ViewBindings.setCustomFont(this.value1, "Roboto-Medium");
            ViewBindings.setCustomFont(this.label2, "Roboto-Medium");
            ViewBindings.setCustomFont(this.value2, "Roboto-Medium");
            ViewBindings.setCustomFont(this.label3, "Roboto-Medium");
            ViewBindings.setCustomFont(this.value3, "Roboto-Medium");
            ViewBindings.setCustomFont(this.label4, "Roboto-Medium");
            ViewBindings.setCustomFont(this.value4, "Roboto-Medium");
            ViewBindings.setCustomFont(this.value6, "Roboto-Medium");
        }

    }

    static {
        sViewsWithIds.put(com.torlelin.R.id.appBar, 18);
        sViewsWithIds.put(com.torlelin.R.id.scrollView, 19);
        sViewsWithIds.put(com.torlelin.R.id.rlActions, 20);
        sViewsWithIds.put(com.torlelin.R.id.tvRenewDesc, 21);
        sViewsWithIds.put(com.torlelin.R.id.ivRenew, 22);
        sViewsWithIds.put(com.torlelin.R.id.tvForwardDescription, 23);
        sViewsWithIds.put(com.torlelin.R.id.ivForward, 24);
        sViewsWithIds.put(com.torlelin.R.id.rlMarket, 25);
        sViewsWithIds.put(com.torlelin.R.id.tvSellThisDomainDescription, 26);
        sViewsWithIds.put(com.torlelin.R.id.ivSellThisDomain, 27);
        sViewsWithIds.put(com.torlelin.R.id.rlPendingMarket, 28);
        sViewsWithIds.put(com.torlelin.R.id.tvPendingMarketDescription, 29);
        sViewsWithIds.put(com.torlelin.R.id.ivPending, 30);
        sViewsWithIds.put(com.torlelin.R.id.tvMarketSettingsDescription, 31);
        sViewsWithIds.put(com.torlelin.R.id.ivMarketSettings, 32);
        sViewsWithIds.put(com.torlelin.R.id.llDomainBottomContainer, 33);
        sViewsWithIds.put(com.torlelin.R.id.rlTransferLock, 34);
        sViewsWithIds.put(com.torlelin.R.id.tvTransferDescription, 35);
        sViewsWithIds.put(com.torlelin.R.id.ivTransferLock, 36);
        sViewsWithIds.put(com.torlelin.R.id.pbTransferLock, 37);
        sViewsWithIds.put(com.torlelin.R.id.switchTransfer, 38);
        sViewsWithIds.put(com.torlelin.R.id.tvAuthCodeDescription, 39);
        sViewsWithIds.put(com.torlelin.R.id.ivAuthCode, 40);
        sViewsWithIds.put(com.torlelin.R.id.tvTransferAccountDescription, 41);
        sViewsWithIds.put(com.torlelin.R.id.ivAccountTransfer, 42);
        sViewsWithIds.put(com.torlelin.R.id.tvWhoisDescription, 43);
        sViewsWithIds.put(com.torlelin.R.id.ivWhoisIcon, 44);
    }

    /**
     * setValue returns this listener for a non-null presenter and null otherwise, so a row
     * receives it only when it holds a presenter. onClick calls the presenter with no null check
     * and depends on that rule.
     */
    public static class ManageListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public ManageListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onTransferClick(view);
        }
    }

    /**
     * Follows the same setValue contract as ManageListener and is the listener attached to row3.
     */
    public static class RenewListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public RenewListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onForwardClick(view);
        }
    }

    /**
     * Follows the same setValue contract and is the listener attached to row7.
     */
    public static class ForwardListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public ForwardListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRenewClick(view);
        }
    }

    /**
     * Follows the same setValue contract and is the listener attached to row5.
     */
    public static class PendingMarketListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public PendingMarketListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onMarketDomainClick(view);
        }
    }

    /**
     * Follows the same setValue contract and is the listener attached to row2.
     */
    public static class TransferListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public TransferListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPasswordClick(view);
        }
    }

    /**
     * Follows the same setValue contract and is the listener attached to row10.
     */
    public static class MarketToggleListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public MarketToggleListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDomainNameClick(view);
        }
    }

    /**
     * Follows the same setValue contract and is the listener attached to row8.
     */
    public static class SellListener implements View.OnClickListener {
        private DomainDetailsPresenter viewModel;

        public SellListener setValue(DomainDetailsPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onValidateClick(view);
        }
    }
}
