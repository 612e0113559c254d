/*
 * Wires the domain details layout to a DomainDetailsPresenter. The constructor maps the inflated
 * view tree into a 62-slot array, hands the typed views to the base class and registers two
 * included sub-bindings as children. Observer callbacks and setViewModel set bits in mDirtyFlags
 * under the object's lock. requestRebind then leads to executeBindings, which takes a copy of
 * those bits and clears them. The presenter bit or the full-rebind bit reattaches five click
 * listeners that forward to presenter methods; the full-rebind bit also applies a custom font to
 * nine text views, and every pass ends by running both included bindings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.presenter.DomainDetailsPresenter;

/**
 * Binds the domain details screen. Three local fields are observed: slot 0 is the
 * ButtonTextBinding include, slot 1 the ViewHorizontalProgressBinding include, and slot 2 the
 * presenter. Flag bit 3 requests a full
 * rebind, as listed in the mapping at the end of the class.
 */
public class DomainDetailsBinding3 extends DomainDetailsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 62 matches the slot count given to mapBindings and covers slots 0 to 61. An
        // include added here needs a free slot below that bound and a matching cast in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // Both includes sit directly under the root (slot 0) and land in slots 15 and 16. The
        // constructor casts those slots to ButtonTextBinding and ViewHorizontalProgressBinding.
        sIncludes.setIncludes(0
                , new String[]{"view_error_retry", "view_horizontal_progress"}
                , new int[]{15, 16}
                , new int[]{R.layout.view_error_retry, R.layout.view_horizontal_progress});
        // Maps view ids to the array slots 17 to 61 that mapBindings fills. Each slot number must
        // agree with the index the constructor casts; for example, R.id.appBar goes to slot 24,
        // which becomes the UniToolbarView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 17);
        sViewsWithIds.put(R.id.llContentHeader, 18);
        sViewsWithIds.put(R.id.tvDomainName, 19);
        sViewsWithIds.put(R.id.tvExpiringDate, 20);
        sViewsWithIds.put(R.id.llRegisteredDate, 21);
        sViewsWithIds.put(R.id.tvRegisteredDate, 22);
        sViewsWithIds.put(R.id.tvUpdatedDate, 23);
        sViewsWithIds.put(R.id.appBar, 24);
        sViewsWithIds.put(R.id.tvInMarket, 25);
        sViewsWithIds.put(R.id.scrollView, 26);
        sViewsWithIds.put(R.id.llMainContainer, 27);
        sViewsWithIds.put(R.id.llEmailContainer, 28);
        sViewsWithIds.put(R.id.fixItView, 29);
        sViewsWithIds.put(R.id.llEmail, 30);
        sViewsWithIds.put(R.id.rlEmailAccounts, 31);
        sViewsWithIds.put(R.id.tvEmailAccountsDescription, 32);
        sViewsWithIds.put(R.id.ivEmailAccounts, 33);
        sViewsWithIds.put(R.id.ivEmailWarn, 34);
        sViewsWithIds.put(R.id.rlPostboard, 35);
        sViewsWithIds.put(R.id.tvPostboardDescription, 36);
        sViewsWithIds.put(R.id.ivPostboard, 37);
        sViewsWithIds.put(R.id.rlDomainActions, 38);
        sViewsWithIds.put(R.id.rlWhois, 39);
        sViewsWithIds.put(R.id.tvWhoisStatus, 40);
        sViewsWithIds.put(R.id.pbWhois, 41);
        sViewsWithIds.put(R.id.ivWhois, 42);
        sViewsWithIds.put(R.id.rlAutoRenew, 43);
        sViewsWithIds.put(R.id.tvRenewDescription, 44);
        sViewsWithIds.put(R.id.pbRenew, 45);
        sViewsWithIds.put(R.id.switchRenew, 46);
        sViewsWithIds.put(R.id.ivAutoRenew, 47);
        sViewsWithIds.put(R.id.tvNameServersDescription, 48);
        sViewsWithIds.put(R.id.ivNameServers, 49);
        sViewsWithIds.put(R.id.tvContactInformationDescription, 50);
        sViewsWithIds.put(R.id.ivContactInformation, 51);
        sViewsWithIds.put(R.id.rlMoreSettings, 52);
        sViewsWithIds.put(R.id.tvMoraSettingsDescription, 53);
        sViewsWithIds.put(R.id.warningTransfer, 54);
        sViewsWithIds.put(R.id.warningMarket, 55);
        sViewsWithIds.put(R.id.ivMore, 56);
        sViewsWithIds.put(R.id.tvWhoisDescriptionExpired, 57);
        sViewsWithIds.put(R.id.ivWhoisExpired, 58);
        sViewsWithIds.put(R.id.tvVerificationSubtitle, 59);
        sViewsWithIds.put(R.id.ivVerification, 60);
        sViewsWithIds.put(R.id.llRenewExpiredDomain, 61);
    }

    /**
     * The five listener fields start null, are created lazily in executeBindings and are reused on
     * later passes; only their presenter reference is rebound.
     */
    @Nullable
    private OpenDetailsClickListener mOpenDetailsClickListener;
    @Nullable
    private RequirementsClickListener mRequirementsClickListener;
    @Nullable
    private WhoisClickListener mWhoisClickListener;
    @Nullable
    private RegisteredNameClickListener mRegisteredNameClickListener;
    @Nullable
    private OpenDomainClickListener mOpenDomainClickListener;
    /**
     * Root RelativeLayout from slot 0, held here because the base constructor receives only the
     * child views.
     */
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    /**
     * mapBindings walks root once and returns the 62-slot array that the private constructor
     * unpacks.
     */
    public DomainDetailsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    private DomainDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. Each cast must match the view type found
        // at that slot, or building the binding fails with a ClassCastException.
        super(bindingComponent, root, 3
                , (com.torlelin.view.custom.UniToolbarView) bindings[24]
                , (android.widget.Button) bindings[14]
                , (com.torlelin.view.custom.FixItView) bindings[29]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[61]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[45]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[41]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[52]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.widget.ScrollView) bindings[26]
                , (androidx.appcompat.widget.SwitchCompat) bindings[46]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[40]
                , (com.torlelin.binding.ButtonTextBinding) bindings[15]
                , (com.torlelin.binding.ViewHorizontalProgressBinding) bindings[16]
                , (android.view.View) bindings[55]
                , (android.view.View) bindings[54]
        );
        // Clearing the tags removes the markers mapBindings used to find these bound views. The
        // views cleared here are the five click targets and nine font targets that executeBindings
        // writes to.
        this.openDomainView.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.whoisView.setTag(null);
        this.requirementsView.setTag(null);
        this.openDetailsView.setTag(null);
        this.registeredNameView.setTag(null);
        this.mediumTextA.setTag(null);
        this.mediumTextB.setTag(null);
        this.mediumTextC.setTag(null);
        this.mediumTextD.setTag(null);
        this.mediumTextE.setTag(null);
        this.mediumTextF.setTag(null);
        this.mediumTextG.setTag(null);
        this.mediumTextH.setTag(null);
        this.mediumTextI.setTag(null);
        // Registers both includes as children of this binding; invalidateAll and
        // hasPendingBindings also reach into them directly.
        setContainedBinding(this.viewError);
        setContainedBinding(this.viewProgress);
        setRootTag(root);
        // Runs last, so every field above is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits 0 to 2 are replaced by 0x8. In
            // executeBindings that bit also covers the listener work of bit 2.
            mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well, because this binding's own flags do not cover
        // their views.
        viewError.invalidateAll();
        viewProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewError.hasPendingBindings()) {
            return true;
        }
        if (viewProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false without changing state. A
        // value of the wrong type for id 88 fails with a ClassCastException.
        if (88 == variableId) {
            setViewModel((DomainDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field slot the observed object was registered under; an unknown
        // slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDomainInfo((com.torlelin.binding.ButtonTextBinding) object, fieldId);
            case 1:
                return onChangeDomainStatus((com.torlelin.binding.ViewHorizontalProgressBinding) object, fieldId);
            case 2:
                return onChangeViewModel((com.torlelin.presenter.DomainDetailsPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDomainInfo(ButtonTextBinding DomainInfo, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind; other field ids are
        // ignored. The two handlers below follow the same pattern with bits 0x2 and 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDomainStatus(ViewHorizontalProgressBinding DomainStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(DomainDetailsPresenter ViewModel, int fieldId) {
        // Bit 0x4 falls inside the 0xc mask in executeBindings, so a presenter change reattaches
        // the click listeners.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DomainDetailsPresenter ViewModel) {
        // updateRegistration moves observation in slot 2 from the previous presenter to this one,
        // so later notifications arrive through onChangeViewModel. Passing null stops observing,
        // and the next pass then clears all five click listeners.
        updateRegistration(2, ViewModel);
        this.mInfoModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's own observers under id 88 before the rebind is requested.
        notifyPropertyChanged(88);
        // Because bit 0x4 was set just above, the pass scheduled here rebinds the listeners to the
        // new presenter.
        super.requestRebind();
    }

    // Click listeners forwarding to the view model
    public static class OpenDetailsClickListener implements android.view.View.OnClickListener {
        /**
         * Presenter stored by bind; one instance per binding is reused across passes.
         */
        private DomainDetailsPresenter value;

        /**
         * Returns null when given null, so executeBindings passes null to setOnClickListener and
         * the view loses its listener.
         */
        public OpenDetailsClickListener bind(DomainDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onNameServersClick; this listener is attached to openDetailsView as
            // nameServersListener.
            this.value.onNameServersClick(arg0);
        }
    }

    /**
     * Same bind contract as above; forwards to onRequirementsClick and is attached to
     * requirementsView.
     */
    public static class RequirementsClickListener implements android.view.View.OnClickListener {
        private DomainDetailsPresenter value;

        public RequirementsClickListener bind(DomainDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRequirementsClick(arg0);
        }
    }

    /**
     * Same bind contract; forwards to onWhoisClick and is attached to whoisView.
     */
    public static class WhoisClickListener implements android.view.View.OnClickListener {
        private DomainDetailsPresenter value;

        public WhoisClickListener bind(DomainDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWhoisClick(arg0);
        }
    }

    /**
     * Same bind contract; forwards to onRegisteredNameClick and is attached to registeredNameView.
     */
    public static class RegisteredNameClickListener implements android.view.View.OnClickListener {
        private DomainDetailsPresenter value;

        public RegisteredNameClickListener bind(DomainDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisteredNameClick(arg0);
        }
    }

    /**
     * Same bind contract; forwards to onRenewClick and is attached to openDomainView.
     */
    public static class OpenDomainClickListener implements android.view.View.OnClickListener {
        private DomainDetailsPresenter value;

        public OpenDomainClickListener bind(DomainDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRenewClick(arg0);
        }
    }

    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a change flagged while this pass
        // runs is kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all five listeners in this pass are bound to the same
        // presenter.
        DomainDetailsPresenter viewModel = this.mInfoModel;
        // These stay null when the presenter is null, so the views below then have their listeners
        // removed.
        OpenDomainClickListener renewListener = null;
        WhoisClickListener whoisListener = null;
        RequirementsClickListener requirementsListener = null;
        OpenDetailsClickListener nameServersListener = null;
        RegisteredNameClickListener registeredNameListener = null;
        // 0xc covers bit 2 (presenter) and bit 3 (full rebind). After invalidateAll, 0x8 & 0xc =
        // 0x8, so the listeners are set; a ButtonTextBinding change alone gives 0x1 & 0xc = 0 and
        // leaves them untouched.
        long viewModelFlags = dirtyFlags & 0xcL;

        // With a relevant bit set and a presenter present, each listener is created on first use
        // and rebound. With a null presenter this block is skipped.
        if (viewModelFlags != 0 && viewModel != null) {
            if (mRegisteredNameClickListener == null) {
                mRegisteredNameClickListener = new RegisteredNameClickListener();
            }
            registeredNameListener = mRegisteredNameClickListener.bind(viewModel);
            if (mWhoisClickListener == null) {
                mWhoisClickListener = new WhoisClickListener();
            }
            whoisListener = mWhoisClickListener.bind(viewModel);
            if (mOpenDomainClickListener == null) {
                mOpenDomainClickListener = new OpenDomainClickListener();
            }
            renewListener = mOpenDomainClickListener.bind(viewModel);
            if (mRequirementsClickListener == null) {
                mRequirementsClickListener = new RequirementsClickListener();
            }
            requirementsListener = mRequirementsClickListener.bind(viewModel);
            if (mOpenDetailsClickListener == null) {
                mOpenDetailsClickListener = new OpenDetailsClickListener();
            }
            nameServersListener = mOpenDetailsClickListener.bind(viewModel);
        }
        // Kept separate from the block above, so the listeners are still written, as null, when
        // the presenter is null.
        if (viewModelFlags != 0) {
            this.openDomainView.setOnClickListener(renewListener);
            this.whoisView.setOnClickListener(whoisListener);
            this.requirementsView.setOnClickListener(requirementsListener);
            this.openDetailsView.setOnClickListener(nameServersListener);
            this.registeredNameView.setOnClickListener(registeredNameListener);
        }
        // The fonts depend on no variable, so they are reapplied only on a full rebind, such as
        // the first pass after the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextA, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextB, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextC, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextD, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextE, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextF, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextG, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextH, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mediumTextI, "Roboto-Medium");
        }
        // Runs the includes after this binding's own views on every pass, whatever bits were set,
        // so each include carries out its own pending work.
        executeBindingsOn(viewError);
        executeBindingsOn(viewProgress);
    }
    /* flag mapping
        flag 0 (0x1L): domainInfo
        flag 1 (0x2L): domainStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
