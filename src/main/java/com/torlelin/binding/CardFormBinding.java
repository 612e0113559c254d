/*
 * Binds the card entry form to a CardPaymentPresenter. setViewModel stores and observes the
 * presenter, and its changes set bits in mDirtyFlags. executeBindings copies and clears those
 * bits, then updates only the views whose bits are set. The presenter supplies the brand icon
 * shown at the end of nameInput, the text watchers for nameInput and phoneInput, and the save
 * button's click handler, which CardFormClickListener forwards to onAddCardClicked. The error text
 * gets its font only on a full refresh.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardFormBinding extends com.torlelin.binding.FormScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 0 to 4 are not in this table, yet the constructor reads them from the same array
        // of 18 slots returned by mapBindings. The ids here fill 5 to 17.
        sViewsWithIds.put(com.torlelin.R.id.appBar, 5);
        sViewsWithIds.put(com.torlelin.R.id.scrollViewRegister, 6);
        sViewsWithIds.put(com.torlelin.R.id.llCard, 7);
        sViewsWithIds.put(com.torlelin.R.id.tvContactless, 8);
        sViewsWithIds.put(com.torlelin.R.id.tilCardNumber, 9);
        sViewsWithIds.put(com.torlelin.R.id.tilExp, 10);
        sViewsWithIds.put(com.torlelin.R.id.tilCvv, 11);
        sViewsWithIds.put(com.torlelin.R.id.etCvv, 12);
        sViewsWithIds.put(com.torlelin.R.id.llAddBillingAddress, 13);
        sViewsWithIds.put(com.torlelin.R.id.tvBillingAddressError, 14);
        sViewsWithIds.put(com.torlelin.R.id.pbLoading, 15);
        sViewsWithIds.put(com.torlelin.R.id.llBillingAddress, 16);
        sViewsWithIds.put(com.torlelin.R.id.rlBottom, 17);
    }
    // views

    private final android.widget.RelativeLayout mboundView0;
    // cached click listener, reused across rebinds
    private com.torlelin.binding.CardFormBinding.CardFormClickListener mCallback8OnClick;

    public CardFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CardFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setViewModel registers the presenter in slot 0.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the tags of the bound views to null once they are held in fields.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Starts with only flag 0x4 set, so the first executeBindings takes every branch, because
        // 0x4 passes the 0x7, 0x5 and 0x4 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable com.torlelin.presenter.CardPaymentPresenter ViewModel) {
        // Registering in slot 0 makes later property changes of the presenter arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 makes the next executeBindings refresh the icon, watchers and click
            // listener from the new presenter.
            mDirtyFlags |= 0x1L;
        }
        // Announces variable id 88, the same id setVariable accepts.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken. A value of
        // the wrong type for id 88 fails at the cast.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.CardPaymentPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torlelin.presenter.CardPaymentPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torlelin.presenter.CardPaymentPresenter ViewModel, int fieldId) {
        // Field id 0, used by data binding for a change of all properties, marks the whole
        // presenter dirty with 0x1. Property 14 marks only 0x2, which refreshes just the brand
        // icon. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets a bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelCardBrandIcon = null;
        android.text.TextWatcher viewModelExpiryWatcher = null;
        android.text.TextWatcher viewModelCardNumberWatcher = null;
        // Reads the field once, so all branches below use one presenter.
        com.torlelin.presenter.CardPaymentPresenter viewModel = mViewModel;
        com.torlelin.binding.CardFormBinding.CardFormClickListener androidViewViewOnClickListener = null;
        // Example: after a change of property 14 only 0x2 is set. 0x2 & 0x7 is nonzero, so the
        // icon is read again, but 0x2 & 0x5 is zero, so the watchers and the listener stay as they
        // are.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no presenter these values stay null, so the updates below clear the icon,
                // the listener and the watchers.
                if (viewModel != null) {
                    // read viewModel.cardBrandIcon
                    viewModelCardBrandIcon = viewModel.getCardBrandIcon();
                }
        }
        // Only flags 0x1 and 0x4 cover a possibly new presenter, so the watchers and the click
        // listener are fetched just then. A change of property 14 alone does not fetch them.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getExpiryWatcher()
                    viewModelExpiryWatcher = viewModel.getExpiryWatcher();

                    // read viewModel::onAddCardClicked
                    androidViewViewOnClickListener = (((mCallback8OnClick == null) ? (mCallback8OnClick = new com.torlelin.binding.CardFormBinding.CardFormClickListener()) : mCallback8OnClick).setValue(viewModel));
                    // read viewModel.getCardNumberWatcher()
                    viewModelCardNumberWatcher = viewModel.getCardNumberWatcher();
                }
        }
        // When the presenter returns the same watcher as before, that watcher is removed and then
        // added again, so an input never holds it twice.
        if ((dirtyFlags & 0x5L) != 0) {

            this.saveButton.setOnClickListener(androidViewViewOnClickListener);
            if (mOldCardNumberWatcher != null) {
                this.nameInput.removeTextChangedListener(mOldCardNumberWatcher);
            }
            if (mOldExpiryWatcher != null) {
                this.phoneInput.removeTextChangedListener(mOldExpiryWatcher);
            }
            if (viewModelCardNumberWatcher != null) {
                this.nameInput.addTextChangedListener(viewModelCardNumberWatcher);
            }
            if (viewModelExpiryWatcher != null) {
                this.phoneInput.addTextChangedListener(viewModelExpiryWatcher);
            }
            // Storing what was added here, null included, is what lets the next pass remove
            // exactly these watchers.
            mOldCardNumberWatcher = viewModelCardNumberWatcher;
            mOldExpiryWatcher = viewModelExpiryWatcher;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null icon clears the end drawable of nameInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.nameInput, viewModelCardBrandIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The font is set only on a full refresh (0x4), because it does not depend on the
            // presenter.
            com.torlelin.manager.ViewBindings.setCustomFont(this.errorText, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Presenter read by executeBindings and written by setViewModel.
     */
    private com.torlelin.presenter.CardPaymentPresenter mViewModel;
    // watchers last added to the inputs, removed before new ones are added
    private android.text.TextWatcher mOldCardNumberWatcher;
    /**
     * Null before the first pass and after a pass with no presenter, in which case nothing is
     * removed next time.
     */
    private android.text.TextWatcher mOldExpiryWatcher;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 14
        flag 2 (0x4L): null
    flag mapping end*/
    public static class CardFormClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.CardPaymentPresenter value;
        /**
         * Returns null instead of this for a null presenter. setOnClickListener then receives
         * null, so onClick cannot run with a null value.
         */
        public CardFormClickListener setValue(com.torlelin.presenter.CardPaymentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter held from the last setValue call.
            this.value.onAddCardClicked(arg0); 
        }
    }
}
