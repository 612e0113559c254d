/*
 * Binds a checkout form layout, including an embedded view_checkout_whois layout, to a
 * DomainInformationPresenter. The constructor maps sixteen views, passes them to
 * CoordinatorFormBinding and links the included CardDetailBinding to this one. Three events each
 * set their own bit in mDirtyFlags: setting the presenter, a full invalidation, and a whole-object
 * change reported for the included binding. executeBindings clears those bits and updates
 * secondaryButton's label and click handler from the presenter, then runs the included binding's
 * work on every pass. invalidateAll and hasPendingBindings also reach into the included binding.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CheckoutBinding extends CoordinatorFormBinding {

    /**
     * Size 16 matches the bindings array; only slot 1 declares an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 holds one include of view_checkout_whois, whose binding object is
        // placed in slot 3 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"view_checkout_whois"}, new int[]{3}, new int[]{com.torlelin.R.layout.view_checkout_whois});
        // Ids listed here fill slots 4 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torlelin.R.id.tvHeader, 4);
        sViewsWithIds.put(com.torlelin.R.id.llContactAddressContainer, 5);
        sViewsWithIds.put(com.torlelin.R.id.rvDomainsRequiredInformation, 6);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainer, 7);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainerAgreement, 8);
        sViewsWithIds.put(com.torlelin.R.id.rlTerms, 9);
        sViewsWithIds.put(com.torlelin.R.id.tvTerms, 10);
        sViewsWithIds.put(com.torlelin.R.id.switchTerms, 11);
        sViewsWithIds.put(com.torlelin.R.id.btNextTransfer, 12);
        sViewsWithIds.put(com.torlelin.R.id.appBar, 13);
        sViewsWithIds.put(com.torlelin.R.id.pbLoading, 14);
        sViewsWithIds.put(com.torlelin.R.id.pbLoadingTransfer, 15);
    }

    // listeners
    private SubmitClickListener mSubmitListener;

    public CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, which onFieldChange treats as the included
        // CardDetailBinding.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[13]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[14]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (com.torlelin.binding.CardDetailBinding) bindings[3]
        );
        // Clears the tags left on mapped views; the binding reaches them through its fields from
        // here on.
        this.secondaryButton.setTag(null);
        this.llBottomContainer.setTag(null);
        this.footer.setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.cardDetail);
        setRootTag(root);
        // The field initializer set all bits; this replaces them with the full-rebind bit 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // A full rebind of this layout also invalidates the included one, so both are refreshed
        // together.
        cardDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, because executeBindings here is
        // what runs it.
        if (cardDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the binding id of the view model variable
        if (88 == variableId) {
            // Accepts only id 88 and casts the value to DomainInformationPresenter; other ids
            // return false, and a wrong type throws ClassCastException.
            setViewModel((com.torlelin.viewmodel.DomainInformationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.torlelin.viewmodel.DomainInformationPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks the presenter as changed; executeBindings tests it together with the
            // full-rebind bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included CardDetailBinding; it is the only slot, because the
                // constructor declared one field.
                return onChangeWhoisInclude((com.torlelin.binding.CardDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWhoisInclude(com.torlelin.binding.CardDetailBinding WhoisInclude, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls outside the presenter block's mask 0x6, so such a change only
                // leads to the included binding being executed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to individual fields are reported as not handled and leave the flags as they
        // were.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes arriving mid-pass set new bits and schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNextLabel = null;
        com.torlelin.viewmodel.DomainInformationPresenter mViewModel = this.mViewModel;
        com.torlelin.binding.CheckoutBinding.SubmitClickListener viewModelOnNextClickAndroidViewViewAndroidWidgetButtonSubmitButtonAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the presenter bit 0x2 and full rebind 0x4 but not 0x1. Example: flags of
        // 0x1 from the included binding give 0x1 & 0x6 = 0, so the button is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {


            // With no presenter the locals stay null, so the button loses its click listener and
            // its text is set to null.
            if (mViewModel != null) {
                // read viewModel.nextLabel
                viewModelNextLabel = mViewModel.getNextLabel();
                // read viewModel.onNextClick(android.view.View)
                viewModelOnNextClickAndroidViewViewAndroidWidgetButtonSubmitButtonAndroidViewViewOnClickListener = (((mSubmitListener == null) ? (mSubmitListener = new com.torlelin.binding.CheckoutBinding.SubmitClickListener()) : mSubmitListener).init(mViewModel));
            }
        }
        // Uses the same mask as above, so the button is updated exactly when its values were
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.secondaryButton.setOnClickListener(viewModelOnNextClickAndroidViewViewAndroidWidgetButtonSubmitButtonAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelNextLabel);
        }
        // Runs on every pass, whatever this binding's flags were, so the included layout's pending
        // work is carried out along with this one.
        ViewDataBinding.executeBindingsOn(this.cardDetail);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): cardDetail
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): full rebind
    */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        /**
         * The presenter the next click goes to; replaced on each init.
         */
        private com.torlelin.viewmodel.DomainInformationPresenter value;

        public com.torlelin.binding.CheckoutBinding.SubmitClickListener init(com.torlelin.viewmodel.DomainInformationPresenter value) {
            this.value = value;
            // A null presenter yields null, so secondaryButton ends up with no listener.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the presenter's onNextClick.
            this.value.onNextClick(view);
        }
    }
}
