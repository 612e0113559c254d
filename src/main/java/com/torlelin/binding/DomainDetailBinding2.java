/*
 * Binds the domain-detail screen. It captures 33 views from the inflated layout, holds one
 * observable DomainActions variable, and routes clicks on two of the views to that variable.
 * setListViewModel (or setVariable with id 88) starts observing the model, sets dirty bit 0x1 and
 * requests a rebind. Later, executeBindings takes a snapshot of the dirty bits, clears them,
 * attaches or detaches the two click listeners, and on a full rebind applies a custom font.
 * mDirtyFlags is shared between the setters, the change callbacks and executeBindings, and every
 * access to it is guarded by synchronized (this).
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.DomainActions;
import com.torlelin.view.custom.UniToolbarView;

public class DomainDetailBinding2 extends SettingsSwitchBinding {

    /**
     * No included layouts are passed to mapBindings, so the result holds only views from this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    /**
     * Maps the resource id of each view that has no binding expression to its slot in the bindings
     * array; it is filled in by the static block at the end of the class.
     */
    private static final SparseIntArray mViewsWithIds;

    public DomainDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root hierarchy into a 33-slot array. Slots 4 to 32 are found by id
        // through mViewsWithIds, and slots 0 to 3 are found through the layout's binding tags. The
        // slot numbers must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, mIncludes, mViewsWithIds));
    }

    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Root view from slot 0, kept here because it is not passed to the superclass constructor.
     */
    private final RelativeLayout mRoot;

    private DomainDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the view model, which uses local id
        // 0 in updateRegistration and onFieldChange. The casts must follow the superclass
        // parameter order, and reordering them would assign views to the wrong fields.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[30]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[24]
                , (ContentLoadingProgressBar) bindings[31]
                , (ContentLoadingProgressBar) bindings[13]
                , (ContentLoadingProgressBar) bindings[17]
                , (ContentLoadingProgressBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[7]
                , (RecyclerView) bindings[27]
                , (RecyclerView) bindings[29]
                , (RecyclerView) bindings[25]
                , (NestedScrollView) bindings[4]
                , (SwitchCompat) bindings[14]
                , (SwitchCompat) bindings[18]
                , (SwitchCompat) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
        );
        // The tags on these views were only markers that mapBindings used to find them, so they
        // are cleared once the views are captured.
        this.actionButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFontTextView = (android.widget.TextView) bindings[2];
        this.mFontTextView.setTag(null);
        this.secondPanel.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the font is applied even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because change callbacks may set bits while another thread reads
        // them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits; 0x2 alone is enough because each branch
            // in executeBindings tests 0x3 or 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setListViewModel(DomainActions ListViewModel) {
        // Stops observing the previous model and observes the new one under local id 0, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 88, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(88);
        // Only schedules executeBindings; the views are updated on the next pass, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout. A null value is passed through and clears both listeners on the next pass.
        if (88 == variableId) {
            setListViewModel((DomainActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDomainActions((DomainActions) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which data binding uses for "all properties changed", marks the model
     * dirty. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeDomainActions(DomainActions ListViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the flags cleared under the lock, so a change that arrives
        // during binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DomainDetailBinding2.DomainActionsSecondaryClickListener listViewModelRegistrationClickRenewRandJavaLangObjectNullOrListViewModelNull = null;
        DomainDetailBinding2.DomainActionsPrimaryClickListener listViewModelVisitSiteClickSaveRandJavaLangObjectNullOrListViewModelNull = null;
        DomainActions mListViewModel = this.mListViewModel;

        // 0x3 means either the model changed or a full rebind is due. With a null model both
        // locals stay null, and the setOnClickListener calls below remove click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mListViewModel != null) {
                // Each listener object is created once and reused on later passes; bind returns
                // null when the model is null.
                listViewModelRegistrationClickRenewRandJavaLangObjectNullOrListViewModelNull = ((mSecondaryListener == null) ? (mSecondaryListener = new DomainDetailBinding2.DomainActionsSecondaryClickListener()) : mSecondaryListener).bind(mListViewModel);
                listViewModelVisitSiteClickSaveRandJavaLangObjectNullOrListViewModelNull = ((mPrimaryListener == null) ? (mPrimaryListener = new DomainDetailBinding2.DomainActionsPrimaryClickListener()) : mPrimaryListener).bind(mListViewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // actionButton gets the primary listener, which calls onSaveButtonClick, and
            // secondPanel gets the secondary listener, which calls onRegistrationClick.
            this.actionButton.setOnClickListener(listViewModelVisitSiteClickSaveRandJavaLangObjectNullOrListViewModelNull);
            this.secondPanel.setOnClickListener(listViewModelRegistrationClickRenewRandJavaLangObjectNullOrListViewModelNull);
        }
        // The font is applied only on a full rebind. For example, setListViewModel after the first
        // pass leaves dirtyFlags at 0x1, so 0x1 & 0x2 is 0 and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(mFontTextView, "Roboto-Medium");
        }
    }
    // Listener Stub Implementations

    public static class DomainActionsPrimaryClickListener implements View.OnClickListener{
        /**
         * The model that onClick calls into; it is replaced on each bind.
         */
        private DomainActions mActions;

        /**
         * Returning null for a null model lets the result go straight to setOnClickListener, which
         * then removes the listener.
         */
        public DomainActionsPrimaryClickListener bind(DomainActions actions) {
            this.mActions = actions;
            return (actions == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Primary clicks on actionButton go to onSaveButtonClick.
            this.mActions.onSaveButtonClick(arg0);
        }
    }
    /**
     * Same pattern as the primary listener, but it forwards clicks on secondPanel to
     * onRegistrationClick.
     */
    public static class DomainActionsSecondaryClickListener implements View.OnClickListener{
        private DomainActions mActions;

        public DomainActionsSecondaryClickListener bind(DomainActions actions) {
            this.mActions = actions;
            return (actions == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mActions.onRegistrationClick(arg0);
        }
    }
    /**
     * Slot 2 of the bindings array, and the only view that receives setCustomFont.
     */
    private  final android.widget.TextView mFontTextView;

    /**
     * Created lazily in executeBindings and kept across rebinds, so no new listener object is made
     * on each pass.
     */
    private DomainDetailBinding2.DomainActionsPrimaryClickListener mPrimaryListener;
    private DomainDetailBinding2.DomainActionsSecondaryClickListener mSecondaryListener;
    static {
        // The slot numbers here must agree with the casts in the private constructor, for example
        // rvSimpleNameServers at slot 25 becomes the third RecyclerView argument.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.scrollView, 4);
        mViewsWithIds.put(R.id.llMainContainer, 5);
        mViewsWithIds.put(R.id.llDomainActions, 6);
        mViewsWithIds.put(R.id.rlWhois, 7);
        mViewsWithIds.put(R.id.tvWhois, 8);
        mViewsWithIds.put(R.id.pbWhois, 9);
        mViewsWithIds.put(R.id.switchWhois, 10);
        mViewsWithIds.put(R.id.rlAutoRenew, 11);
        mViewsWithIds.put(R.id.tvAutoRenew, 12);
        mViewsWithIds.put(R.id.pbRenew, 13);
        mViewsWithIds.put(R.id.switchRenew, 14);
        mViewsWithIds.put(R.id.rlTransferLock, 15);
        mViewsWithIds.put(R.id.tvTransfer, 16);
        mViewsWithIds.put(R.id.pbTransferLock, 17);
        mViewsWithIds.put(R.id.switchTransfer, 18);
        mViewsWithIds.put(R.id.tvRegistration, 19);
        mViewsWithIds.put(R.id.tvRegistrationPeriod, 20);
        mViewsWithIds.put(R.id.rlServerNames, 21);
        mViewsWithIds.put(R.id.tvServerNameOption, 22);
        mViewsWithIds.put(R.id.ivArrow, 23);
        mViewsWithIds.put(R.id.llTorlelinServer, 24);
        mViewsWithIds.put(R.id.rvSimpleNameServers, 25);
        mViewsWithIds.put(R.id.llTorlelinMarket, 26);
        mViewsWithIds.put(R.id.rvMarketNameServers, 27);
        mViewsWithIds.put(R.id.llNewNameServer, 28);
        mViewsWithIds.put(R.id.rvNewNameServers, 29);
        mViewsWithIds.put(R.id.appBar, 30);
        mViewsWithIds.put(R.id.pbLoading, 31);
        mViewsWithIds.put(R.id.llBottomContainer, 32);
    }
}
