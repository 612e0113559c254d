/*
 * Attaches an email check to the recipientEmail field held by FormToolbarBinding. setViewModel
 * stores the presenter, sets dirty bit 0 and schedules a rebind. executeBindings then asks the
 * presenter for a new TextWatcher, detaches the one kept in mEmailWatcher and attaches the new
 * one. The presenter is not observed, so only a new setViewModel or invalidateAll replaces the
 * watcher.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_new_account_transfer to FormToolbarBinding. Slot 0 is the root; the views
 * of the base take slots 1 to 12 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class TransferDomainBindingImpl extends FormToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public TransferDomainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 slots: 0 is the root, and 1 to 12 feed the base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransferDomainBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are two TextInputEditTexts and two TextInputLayouts, so slot order alone decides
        // which view each base field of those types receives.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (androidx.core.widget.NestedScrollView) bindings[9],
                (com.google.android.material.textfield.TextInputLayout) bindings[10],
                (com.google.android.material.textfield.TextInputLayout) bindings[11],
                (android.widget.TextView) bindings[12]);
        setRootTag(root);
        // the refusal's holder (binding_11) has no field: no empty placeholder line above the refusal
        emailInputLayout.setPlaceholderText(null);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.EmailValidationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.presenter.EmailValidationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This tells listeners on this binding that variable 88 changed; it does not rebind by
        // itself, which is why requestRebind follows.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.presenter.EmailValidationPresenter viewModel = this.viewModel;
        android.text.TextWatcher viewModelCreateEmailWatcher = null;
        // Every dirty pass builds a fresh watcher, even for the same presenter: calling
        // invalidateAll twice makes two createEmailWatcher calls, and the first watcher is removed
        // before the second is added.
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelCreateEmailWatcher = viewModel.createEmailWatcher();
            }
            // The watcher of an earlier view model is dropped, so only the current one checks.
            if (mEmailWatcher != null) {
                this.recipientEmail.removeTextChangedListener(mEmailWatcher);
            }
            // Trace: presenter A gives watcher a, which is attached. setViewModel(B) removes a and
            // attaches b. setViewModel(null) removes b and leaves mEmailWatcher null, with no
            // watcher on the field.
            mEmailWatcher = viewModelCreateEmailWatcher;
            if (viewModelCreateEmailWatcher != null) {
                this.recipientEmail.addTextChangedListener(viewModelCreateEmailWatcher);
            }
        }
    }

    /**
     * The watcher currently on recipientEmail, kept so the next pass can remove exactly that one;
     * it is null before the first pass and after a null presenter.
     */
    private android.text.TextWatcher mEmailWatcher;
}
