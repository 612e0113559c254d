/*
 * Binds a checkout screen layout, which contains one included card layout, to a
 * WhoisPrivacyViewModel; the view model's only bound effect is the Next button's click listener.
 * Changes arrive through setViewModel or the base class's field-change callbacks, which set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and sets
 * the listener when the view-model or full-invalidate bit is on. On every pass it also lets the
 * included binding run its own pass.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class CheckoutBinding2 extends CardActionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The include states that the view in slot 1 holds the card layout,
        // whose binding goes into slot 3, and the constructor casts that slot to
        // CardDetailBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"view_checkout_whois"},
            new int[] {3},
            new int[] {R.layout.view_checkout_whois});
        // Slots 4 to 6 are views located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.llBottomContainer, 6);
    }
    // listeners
    private CheckoutClickListener clickListener;
    /**
     * Bit 0x1 marks the included card binding as changed, 0x2 the view model, and 0x4 a full
     * invalidate. The initial -1 is replaced by 0x4 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private com.torlelin.viewmodel.WhoisPrivacyViewModel mViewModel;

    public CheckoutBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is handled as the CardDetailBinding, and
        // slot 1 is the view model registered in setViewModel.
        super(bindingComponent, root, 2
            , (com.torlelin.view.custom.UniToolbarView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.torlelin.binding.CardDetailBinding) bindings[3]
            );
        // Clears the tags mapBindings used to find these views.
        this.button.setTag(null);
        this.coordinator.setTag(null);
        this.footerLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.bottomSheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings treats 0x4 like a new view
                // model.
                mDirtyFlags = 0x4L;
        }
        // The included card keeps its own dirty state, so it must be invalidated separately.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are zero.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted, and its value must be a WhoisPrivacyViewModel or the
        // cast throws ClassCastException. Any other id returns false with no side effect.
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.WhoisPrivacyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.WhoisPrivacyViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnNextButtonClickAndroidViewViewOnClickListener = null;

        // 0x6 matches a new view model (0x2) or a full invalidate (0x4), but a change to the
        // included card alone (0x1) skips the listener. After construction the flags are 0x4, and
        // 0x4 & 0x6 is 4, so the listener is set.
        if ((dirtyFlags & 0x6L) != 0) {
                // With no view model the listener stays null, so the button's click listener is
                // cleared.
                if (viewModel != null) {
                    // read viewModel::onNextButtonClick
                    viewModelOnNextButtonClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new CheckoutClickListener()) : clickListener).withViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(viewModelOnNextButtonClickAndroidViewViewOnClickListener);
        }
        // Runs the included card's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(bottomSheet);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.torlelin.viewmodel.WhoisPrivacyViewModel ViewModel) {
        // Moves the observation in slot 1 from the previous view model to this one, so its
        // property changes arrive through onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 88 changed, then schedules the pass that
        // applies bit 0x2.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onWhoisChanged((com.torlelin.binding.CardDetailBinding) object, fieldId);
            case 1 :
                return onCheckoutChanged((com.torlelin.viewmodel.WhoisPrivacyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onWhoisChanged(com.torlelin.binding.CardDetailBinding Whois, int fieldId) {
        // Only fieldId 0 marks the card dirty; any other id returns false and requests nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCheckoutChanged(com.torlelin.viewmodel.WhoisPrivacyViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x2, which executeBindings treats like a newly set view model.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * One instance is created lazily in executeBindings and reused on later passes; withViewModel
     * points it at the current view model.
     */
    public static class CheckoutClickListener implements android.view.View.OnClickListener{
        private com.torlelin.viewmodel.WhoisPrivacyViewModel value;
        public CheckoutClickListener withViewModel(com.torlelin.viewmodel.WhoisPrivacyViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model, which withViewModel set before the
            // listener was installed.
            this.value.onNextButtonClick(arg0);
        }
    }
}
