/*
 * Binds the domain filter form by handing its views to EditFormBinding, wiring four click targets
 * to a DomainFilterPresenter and setting a font on four text views. The constructor reads views
 * out of the array filled by mapBindings, then calls invalidateAll so the first executeBindings
 * pass runs. setViewModel stores the presenter, observes it and marks bit 0x1 dirty.
 * executeBindings then points four cached listener objects at that presenter and attaches them, or
 * attaches null when there is no presenter. All dirty-bit reads and writes go through synchronized
 * blocks on this binding.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.presenter.DomainFilterPresenter;

public class DomainFilterBinding extends EditFormBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings fills only tagged slots
     * and the id slots listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its index in the bindings array; views listed here are found by
     * id and not by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /** The row that holds switchExpiredNames, hidden by the tracker filter. */
    @NonNull
    public final android.widget.RelativeLayout rlExpiredNames;
    /**
     * Slots 1, 2 and 4 to 8 hold tagged views with no entry in sViewsWithIds, so they are kept
     * here rather than passed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means full invalidation. Starting at -1L
     * sets every bit, so hasPendingBindings is true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The four listener fields are created on the first pass that has a presenter and reused on
     * later passes; only their target presenter is replaced.
     */
    @Nullable
    private com.torlelin.binding.DomainFilterBinding.FirstLayoutClickListener mMViewModelOnShareClickAndroidViewViewOnClickListener;
    @Nullable
    private com.torlelin.binding.DomainFilterBinding.ApplyFilterClickListener mMViewModelOnApplyClickAndroidViewViewOnClickListener;
    @Nullable
    private com.torlelin.binding.DomainFilterBinding.SecondLayoutClickListener mMViewModelOnLockingClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.torlelin.binding.DomainFilterBinding.ThirdLayoutClickListener mMViewModelOnHideLayoutClickedAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        // For example, R.id.llOrderBy maps to 12, so bindings[12] holds that LinearLayout and is
        // passed to the superclass in the llOrderBy position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.scrollview, 10);
        sViewsWithIds.put(R.id.llMainContent, 11);
        sViewsWithIds.put(R.id.llOrderBy, 12);
        sViewsWithIds.put(R.id.tvOrder, 13);
        sViewsWithIds.put(R.id.tvExtensions, 14);
        sViewsWithIds.put(R.id.llDomainStatus, 15);
        sViewsWithIds.put(R.id.tvDomainStatus, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.llAutoRenewStatus, 18);
        sViewsWithIds.put(R.id.tvAutoRenewStatus, 19);
        sViewsWithIds.put(R.id.llExpiring, 20);
        sViewsWithIds.put(R.id.tvExpiring, 21);
        sViewsWithIds.put(R.id.llDomainsAt, 22);
        sViewsWithIds.put(R.id.tvDomainsAt, 23);
        sViewsWithIds.put(R.id.rlUnsupportedNames, 24);
        sViewsWithIds.put(R.id.switchUnsupported, 25);
        sViewsWithIds.put(R.id.switchExpiredNames, 26);
        sViewsWithIds.put(R.id.llEnabledFilters, 27);
        sViewsWithIds.put(R.id.rlExpandFilters, 28);
        sViewsWithIds.put(R.id.tvExpandFilters, 29);
        sViewsWithIds.put(R.id.ivExpand, 30);
        sViewsWithIds.put(R.id.llCustomFilters, 31);
        sViewsWithIds.put(R.id.llAddedToTorlelin, 32);
        sViewsWithIds.put(R.id.llStartDate, 33);
        sViewsWithIds.put(R.id.tvStartDate, 34);
        sViewsWithIds.put(R.id.llEndDate, 35);
        sViewsWithIds.put(R.id.tvEndDate, 36);
        sViewsWithIds.put(R.id.llTransferStatus, 37);
        sViewsWithIds.put(R.id.tvTransferStatus, 38);
        sViewsWithIds.put(R.id.rlDomainsContainsNumbers, 39);
        sViewsWithIds.put(R.id.checkContainsNumbers, 40);
        sViewsWithIds.put(R.id.rlDomainsContainsHyphens, 41);
        sViewsWithIds.put(R.id.checkContainsHyphens, 42);
        sViewsWithIds.put(R.id.llCharacters, 43);
        sViewsWithIds.put(R.id.tvBegins, 44);
        sViewsWithIds.put(R.id.etBegins, 45);
        sViewsWithIds.put(R.id.tvEnds, 46);
        sViewsWithIds.put(R.id.etEndsWith, 47);
        sViewsWithIds.put(R.id.llDomainLength, 48);
        sViewsWithIds.put(R.id.tvEqual, 49);
        sViewsWithIds.put(R.id.etEqualTo, 50);
        sViewsWithIds.put(R.id.tvEqualCharacters, 51);
        sViewsWithIds.put(R.id.tvGreater, 52);
        sViewsWithIds.put(R.id.etGreater, 53);
        sViewsWithIds.put(R.id.tvGreaterCharacters, 54);
        sViewsWithIds.put(R.id.tvLess, 55);
        sViewsWithIds.put(R.id.etLess, 56);
        sViewsWithIds.put(R.id.tvLessCharacters, 57);
        sViewsWithIds.put(R.id.llEmail, 58);
        sViewsWithIds.put(R.id.tvAdminEmail, 59);
        sViewsWithIds.put(R.id.etAdminEmail, 60);
        sViewsWithIds.put(R.id.tvRegistrantEmail, 61);
        sViewsWithIds.put(R.id.etRegistrantEmail, 62);
        sViewsWithIds.put(R.id.rlNameServersList, 63);
        sViewsWithIds.put(R.id.tvNameServersList, 64);
        sViewsWithIds.put(R.id.tvNameServers, 65);
        sViewsWithIds.put(R.id.rlNameServerContains, 66);
        sViewsWithIds.put(R.id.etNameServer, 67);
        sViewsWithIds.put(R.id.tvNameServer, 68);
        sViewsWithIds.put(R.id.llApplyFilter, 69);
        sViewsWithIds.put(R.id.rlExpiredNames, 70);
    }

    /**
     * The public entry point: mapBindings walks the inflated tree and returns the filled slot
     * array that the private constructor reads.
     */
    public DomainFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the bindings array size: tagged slots 0 to 8 plus id slots 9 to 70.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private DomainFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects at that position, so a layout whose
        // view at a slot has another type throws ClassCastException here. The 1 reserves one
        // observed local field, the presenter at id 0.
        super(bindingComponent, root, 1, (com.torlelin.view.custom.UniToolbarView) bindings[9], (androidx.appcompat.widget.AppCompatCheckBox) bindings[42], (androidx.appcompat.widget.AppCompatCheckBox) bindings[40], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.EditText) bindings[60], (android.widget.EditText) bindings[45], (android.widget.EditText) bindings[47], (android.widget.EditText) bindings[50], (android.widget.EditText) bindings[53], (android.widget.EditText) bindings[56], (android.widget.EditText) bindings[67], (android.widget.EditText) bindings[62], (android.widget.ImageView) bindings[30], (android.widget.LinearLayout) bindings[32], (android.widget.LinearLayout) bindings[69], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[43], (android.widget.LinearLayout) bindings[31], (android.widget.LinearLayout) bindings[48], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[58], (android.widget.LinearLayout) bindings[27], (android.widget.LinearLayout) bindings[35], (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[33], (android.widget.LinearLayout) bindings[37], (com.torlelin.view.custom.CheckableRelativeLayout) bindings[41], (com.torlelin.view.custom.CheckableRelativeLayout) bindings[39], (android.widget.RelativeLayout) bindings[28], (android.widget.RelativeLayout) bindings[3], (android.widget.RelativeLayout) bindings[66], (android.widget.RelativeLayout) bindings[63], (android.widget.RelativeLayout) bindings[24], (androidx.core.widget.NestedScrollView) bindings[10], (androidx.appcompat.widget.SwitchCompat) bindings[26], (androidx.appcompat.widget.SwitchCompat) bindings[25], (android.widget.TextView) bindings[59], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[44], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[46], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[51], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[52], (android.widget.TextView) bindings[54], (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[57], (android.widget.TextView) bindings[68], (android.widget.TextView) bindings[65], (android.widget.TextView) bindings[64], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[61], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[38]);
        // Clearing the binding tags that mapBindings used to find these views frees the views' tag
        // slots for other use.
        this.checkContainsNumbers.setTag(null);
        // Slot 70 is stored on this class and not passed to the superclass, and it keeps its tag.
        this.rlExpiredNames = (android.widget.RelativeLayout) bindings[70];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.secondRelative.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        super.setRootTag(root);
        // Must run last, after every field is assigned, because it schedules an executeBindings
        // pass that reads those fields.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.DomainFilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.presenter.DomainFilterPresenter ViewModel) {
        // Moves the observer at local field 0 from the previous presenter to this one, so that
        // presenter's change notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that variable 88 changed; the rebind request
        // follows.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torlelin.presenter.DomainFilterPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks the presenter dirty and returns true, which lets the library
     * schedule a rebind. Any other property id returns false and leaves the views alone.
     */
    private boolean onChangeViewModel(DomainFilterPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by another thread after this point
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.presenter.DomainFilterPresenter viewModel = mViewModel;
        com.torlelin.binding.DomainFilterBinding.FirstLayoutClickListener androidDatabindingViewsViewsonFirstLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = null;
        com.torlelin.binding.DomainFilterBinding.ApplyFilterClickListener androidDatabindingViewsViewsonApplyFilterClickCuniPmarketviewpresenterDomainFilterPresenterApiViewView = null;
        com.torlelin.binding.DomainFilterBinding.SecondLayoutClickListener androidDatabindingViewsViewsonSecondLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = null;
        com.torlelin.binding.DomainFilterBinding.ThirdLayoutClickListener androidDatabindingViewsViewsonThirdLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = null;

        // Either bit rebuilds listeners. For example, a setViewModel after the first pass leaves
        // flags at 0x1, and 0x1 & 0x3 is nonzero, so listeners are rewired.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no presenter the four locals stay null, and the block below then detaches every
            // click listener.
            if (viewModel != null) {
                    // read presenter::onShareClick
                    androidDatabindingViewsViewsonFirstLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = (mMViewModelOnShareClickAndroidViewViewOnClickListener == null) ? (mMViewModelOnShareClickAndroidViewViewOnClickListener = new com.torlelin.binding.DomainFilterBinding.FirstLayoutClickListener()) : mMViewModelOnShareClickAndroidViewViewOnClickListener;
                    // setPresenter returns the listener itself here because viewModel is non-null,
                    // so the local stays non-null.
                    androidDatabindingViewsViewsonFirstLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = androidDatabindingViewsViewsonFirstLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView.setPresenter(viewModel);
                    // read presenter::onApplyClick
                    androidDatabindingViewsViewsonApplyFilterClickCuniPmarketviewpresenterDomainFilterPresenterApiViewView = (mMViewModelOnApplyClickAndroidViewViewOnClickListener == null) ? (mMViewModelOnApplyClickAndroidViewViewOnClickListener = new com.torlelin.binding.DomainFilterBinding.ApplyFilterClickListener()) : mMViewModelOnApplyClickAndroidViewViewOnClickListener;
                    androidDatabindingViewsViewsonApplyFilterClickCuniPmarketviewpresenterDomainFilterPresenterApiViewView = androidDatabindingViewsViewsonApplyFilterClickCuniPmarketviewpresenterDomainFilterPresenterApiViewView.setPresenter(viewModel);
                    // read presenter::onLockingClicked
                    androidDatabindingViewsViewsonSecondLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = (mMViewModelOnLockingClickedAndroidViewViewOnClickListener == null) ? (mMViewModelOnLockingClickedAndroidViewViewOnClickListener = new com.torlelin.binding.DomainFilterBinding.SecondLayoutClickListener()) : mMViewModelOnLockingClickedAndroidViewViewOnClickListener;
                    androidDatabindingViewsViewsonSecondLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = androidDatabindingViewsViewsonSecondLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView.setPresenter(viewModel);
                    androidDatabindingViewsViewsonThirdLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = (mMViewModelOnHideLayoutClickedAndroidViewViewOnClickListener == null) ? (mMViewModelOnHideLayoutClickedAndroidViewViewOnClickListener = new com.torlelin.binding.DomainFilterBinding.ThirdLayoutClickListener()) : mMViewModelOnHideLayoutClickedAndroidViewViewOnClickListener;
                    androidDatabindingViewsViewsonThirdLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView = androidDatabindingViewsViewsonThirdLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView.setPresenter(viewModel);
            }
        }
        // Wiring: mboundView1 to share, mboundView2 to locking, mboundView8 to apply, and
        // secondRelative (slot 3) to hide layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidDatabindingViewsViewsonFirstLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView);
            this.mboundView2.setOnClickListener(androidDatabindingViewsViewsonSecondLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView);
            this.mboundView8.setOnClickListener(androidDatabindingViewsViewsonApplyFilterClickCuniPmarketviewpresenterDomainFilterPresenterApiViewView);
            this.secondRelative.setOnClickListener(androidDatabindingViewsViewsonThirdLayoutClickBuniPmarketviewpresenterDomainFilterPresenterViewView);
        }
        // Fonts are set only on full invalidation. For example, flags 0x1 from a presenter change
        // give 0x1 & 0x2 = 0, so the fonts are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView4, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView5, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView6, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView7, "Roboto-Medium");
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static class FirstLayoutClickListener implements android.view.View.OnClickListener{
        /**
         * Each listener class holds one presenter and forwards a click to one of its methods; the
         * four differ only in the method called.
         */
        private com.torlelin.presenter.DomainFilterPresenter value;
        /**
         * Returning null for a null presenter lets the caller pass the result straight to
         * setOnClickListener, so a listener with no target is never attached.
         */
        public com.torlelin.binding.DomainFilterBinding.FirstLayoutClickListener setPresenter(com.torlelin.presenter.DomainFilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setPresenter has given it a
            // non-null presenter.
            this.value.onShareClick(arg0); 
        }
    }
    public static class SecondLayoutClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.DomainFilterPresenter value;
        public com.torlelin.binding.DomainFilterBinding.SecondLayoutClickListener setPresenter(com.torlelin.presenter.DomainFilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLockingClicked(arg0); 
        }
    }
    public static class ApplyFilterClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.DomainFilterPresenter value;
        public com.torlelin.binding.DomainFilterBinding.ApplyFilterClickListener setPresenter(com.torlelin.presenter.DomainFilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0); 
        }
    }
    public static class ThirdLayoutClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.DomainFilterPresenter value;
        public com.torlelin.binding.DomainFilterBinding.ThirdLayoutClickListener setPresenter(com.torlelin.presenter.DomainFilterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideLayoutClicked(arg0); 
        }
    }
}
