/*
 * Connects a sign-up form layout to a ProfileEditPresenter: on rebind it attaches the presenter's
 * click handlers to two buttons and puts two text watchers made by the presenter onto two input
 * fields. setViewModel stores the presenter, sets dirty bit 0x1 and requests a rebind. No observer
 * slot is registered, so onFieldChange never marks anything dirty, and only setViewModel or
 * invalidateAll start a rebind. executeBindings copies and clears the flags under the lock, then
 * rebuilds listeners and watchers whenever bit 0x1 or 0x2 is set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.ProfileEditPresenter;

public class SignUpBinding2 extends InputFormBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go to slots 5 to 13 of the 14-element bindings array; slots 0 to 4 have no
     * entry here, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llMainContainer, 5);
        sViewsWithIds.put(R.id.tilEmail, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.tilName, 8);
        sViewsWithIds.put(R.id.tilLastName, 9);
        sViewsWithIds.put(R.id.tilPassword, 10);
        sViewsWithIds.put(R.id.etPassword, 11);
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.llBottomContainer, 13);
    }
    // variables

    private CancelClickListener mCancelListener;
    private ConfirmClickListener mConfirmListener;
    /**
     * The watchers now attached are kept so that the next rebind can remove exactly these
     * instances before adding new ones.
     */
    private android.text.TextWatcher mLastNameWatcher;
    private android.text.TextWatcher mFirstNameWatcher;

    public SignUpBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observer slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[12]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            );
        this.firstButton.setTag(null);
        this.emailButton.setTag(null);
        this.coordinator.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        setRootTag(root);
        // Bit 0x2 replaces the all-ones initializer value, so the first pass runs the listener and
        // watcher block even before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has no font step, so 0x2 matters only because it passes the 0x3 mask
                // in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is handled, and other ids return false. A value of another type fails the
        // ProfileEditPresenter cast.
        if (88 == variableId) {
            setViewModel((ProfileEditPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slot registered, this always returns false, so changes inside the presenter
        // never trigger a rebind on their own.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileEditPresenter ViewModel) {
        // The presenter is only stored here. The views pick it up in the executeBindings pass that
        // requestRebind schedules.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setViewModel call made
            // during the bind leaves a new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.binding.SignUpBinding2.CancelClickListener vmOnSaveClickedAndroidViewViewOnClickListener = null;
        android.text.TextWatcher vmCreateFirstNameWatcherAndroidxDatabindingViewDataBindingAndroidTextTextWatcher = null;
        com.torlelin.presenter.ProfileEditPresenter vm = this.mViewModel;
        com.torlelin.binding.SignUpBinding2.ConfirmClickListener vmOpenChangePasswordAndroidViewViewOnClickListener = null;
        android.text.TextWatcher vmCreateLastNameWatcherAndroidxDatabindingViewDataBindingAndroidTextTextWatcher = null;

        // Either bit passes; for example 0x2 & 0x3 = 2. With a null presenter all locals stay
        // null, so both buttons lose their listeners and both fields are left without a watcher
        // from this binding.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each pass through here calls createLastNameWatcher and createFirstNameWatcher
                // again, so every rebind installs whatever watcher instances the presenter returns
                // at that moment.
                if (vm != null) {
                    // read vm::onSaveClicked
                    if (mCancelListener == null) {
                        mCancelListener = new com.torlelin.binding.SignUpBinding2.CancelClickListener();
                    }
                    vmOnSaveClickedAndroidViewViewOnClickListener = mCancelListener.setRegistrationForm(vm);
                    // read vm::createLastNameWatcher
                    vmCreateLastNameWatcherAndroidxDatabindingViewDataBindingAndroidTextTextWatcher = vm.createLastNameWatcher();
                    // read vm::openChangePassword
                    if (mConfirmListener == null) {
                        mConfirmListener = new com.torlelin.binding.SignUpBinding2.ConfirmClickListener();
                    }
                    vmOpenChangePasswordAndroidViewViewOnClickListener = mConfirmListener.setRegistrationForm(vm);
                    // read vm::createFirstNameWatcher
                    vmCreateFirstNameWatcherAndroidxDatabindingViewDataBindingAndroidTextTextWatcher = vm.createFirstNameWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // btConfirm ends up in openChangePassword and btCancel in onSaveClicked, through the
            // listener classes below.
            this.firstButton.setOnClickListener(vmOpenChangePasswordAndroidViewViewOnClickListener);
            this.emailButton.setOnClickListener(vmOnSaveClickedAndroidViewViewOnClickListener);
            // Removing the old watcher first keeps watchers from piling up. Without this step,
            // every setViewModel call would add one more watcher to secondInput.
            this.secondInput.removeTextChangedListener(mLastNameWatcher);
            mLastNameWatcher = vmCreateLastNameWatcherAndroidxDatabindingViewDataBindingAndroidTextTextWatcher;
            // A null watcher is remembered but never added, so the next rebind has nothing real to
            // remove.
            if (mLastNameWatcher != null) {
                this.secondInput.addTextChangedListener(mLastNameWatcher);
            }
            // The same remove-then-add swap runs for thirdInput with the first-name watcher.
            this.thirdInput.removeTextChangedListener(mFirstNameWatcher);
            mFirstNameWatcher = vmCreateFirstNameWatcherAndroidxDatabindingViewDataBindingAndroidTextTextWatcher;
            if (mFirstNameWatcher != null) {
                this.thirdInput.addTextChangedListener(mFirstNameWatcher);
            }
        }
    }
    // Listener Stub Implementations
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private ProfileEditPresenter form;

        public CancelClickListener setRegistrationForm(ProfileEditPresenter value) {
            this.form = value;
            // A null presenter yields a null listener. executeBindings only calls this with a
            // non-null presenter and otherwise passes null straight to the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the presenter's onSaveClicked.
            this.form.onSaveClicked(arg0); 
        }
    }
    /**
     * Holds the presenter and forwards each click, with its view, to openChangePassword.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private ProfileEditPresenter form;

        public ConfirmClickListener setRegistrationForm(ProfileEditPresenter value) {
            this.form = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.form.openChangePassword(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
