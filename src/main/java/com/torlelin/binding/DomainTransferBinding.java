/*
 * Binds the domain transfer form and wires its two input views to text watchers supplied by a
 * DomainSearchPresenter. setViewModel, or setVariable with id 88, stores the presenter, registers
 * it as observable field 0 and sets dirty bit 0x1; bit 0x2 is the whole-layout bit set by
 * invalidateAll. executeBindings reads both watchers from the presenter, detaches the ones
 * attached on the previous pass and attaches the new ones. It remembers them in
 * mBoundDomainWatcher and mBoundEmailWatcher so the next pass can remove them. Field changes
 * reported with field id 0 set bit 0x1 again and trigger the same swap.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class DomainTransferBinding extends AutoCompleteFormBinding {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 are found by id. Slots 1 and 2 (the auto-complete and the email input) and
     * root slot 0 are reached through their binding tags, which the constructor clears; together
     * they make the 12 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.tilDomainToTransfer, 7);
        sViewsWithIds.put(R.id.tilRecipientEmail, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.llTransfer, 10);
        sViewsWithIds.put(R.id.btTransfer, 11);
    }

    /**
     * Bit 0x1 means the presenter was set or changed, and bit 0x2 means a full rebind. All bits
     * stay set until the constructor's invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds the watchers attached on the last pass so they can be removed before new ones are
     * added; null when none was attached.
     */
    private android.text.TextWatcher mBoundDomainWatcher;
    private android.text.TextWatcher mBoundEmailWatcher;
    public DomainTransferBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DomainTransferBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 1 reserves one observable field slot, the one setViewModel uses to register the
        // presenter as field 0.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[9]
                , (android.widget.Button) bindings[11]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.torlelin.view.custom.CustomMultipleAutoComplete) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find slots 1, 2 and 0.
        this.autoComplete.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region General Methods
    @Override
    public boolean hasPendingBindings() {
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
            // Sets only the full-rebind bit. executeBindings tests 0x3, so this still re-reads the
            // watchers.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    //endregion

    //region Custom Methods
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.torlelin.presenter.DomainSearchPresenter viewModel) {
        // Registers this binding as an observer of the presenter as local field 0, replacing any
        // previous one; with null, nothing is observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners that variable 88 changed, the same id setVariable
        // matches.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    //endregion

    //region Binding Methods
    private boolean onChangeViewModel(com.torlelin.presenter.DomainSearchPresenter viewModel, int fieldId) {
        // Only field id 0 marks the presenter dirty. Any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted. The value is cast to DomainSearchPresenter, so another type
        // throws ClassCastException.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.DomainSearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setViewModel; no other slot exists.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.torlelin.presenter.DomainSearchPresenter) object, fieldId);
        }
        return false;
    }
    //endregion

    //region Layout Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.presenter.DomainSearchPresenter viewModel = this.viewModel;
        android.text.TextWatcher viewModelDomainWatcher = null;
        android.text.TextWatcher viewModelEmailWatcher = null;

        // 0x3 covers both the presenter bit and the full-rebind bit. For example, after the
        // constructor the flags are 2, and 2 & 3 = 2, so the watchers are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no presenter, both watchers stay null and none are added.
                if (viewModel != null) {
                    // read viewModel.getEmailWatcher()
                    viewModelEmailWatcher = viewModel.getEmailWatcher();
                    // read viewModel.getDomainWatcher()
                    viewModelDomainWatcher = viewModel.getDomainWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Previous watchers are swapped for the current ones on every pass where either bit is
            // set, including the first pass and each setViewModel call.
            this.autoComplete.removeTextChangedListener(mBoundDomainWatcher);
            this.inputText.removeTextChangedListener(mBoundEmailWatcher);
            if (viewModelDomainWatcher != null) {
                this.autoComplete.addTextChangedListener(viewModelDomainWatcher);
            }
            if (viewModelEmailWatcher != null) {
                this.inputText.addTextChangedListener(viewModelEmailWatcher);
            }
            // Remembered even when null, so the next pass removes exactly what this pass added.
            mBoundDomainWatcher = viewModelDomainWatcher;
            mBoundEmailWatcher = viewModelEmailWatcher;
        }
    }
    //endregion
}
