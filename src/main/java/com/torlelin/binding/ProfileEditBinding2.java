/*
 * Maps a profile edit form into a 28-slot array and hands the views to the superclass, keeping
 * only the root layout here. One source is observed as local field 0, and a change on it with
 * fieldId 0 sets bit 0x1 and reports that a rebind is needed. The bind pass writes to no view and
 * clears all flags. Both that bit and the full-refresh bit 0x2 therefore only mark the binding as
 * pending until the next pass.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ProfileEditBinding2 extends LongFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Every view except the root is found by id, in slots 1 to 27, while slot 0 is the root,
        // found by its binding tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.tvProfile, 2);
        viewsWithIds.put(R.id.rlHeader, 3);
        viewsWithIds.put(R.id.ivAvatar, 4);
        viewsWithIds.put(R.id.ivInfo, 5);
        viewsWithIds.put(R.id.tilName, 6);
        viewsWithIds.put(R.id.etName, 7);
        viewsWithIds.put(R.id.tilPhone, 8);
        viewsWithIds.put(R.id.etPhone, 9);
        viewsWithIds.put(R.id.tilSkype, 10);
        viewsWithIds.put(R.id.etSkype, 11);
        viewsWithIds.put(R.id.tilJobTitle, 12);
        viewsWithIds.put(R.id.etJobTitle, 13);
        viewsWithIds.put(R.id.tilEmailSignature, 14);
        viewsWithIds.put(R.id.etEmailSignature, 15);
        viewsWithIds.put(R.id.tilFirstName, 16);
        viewsWithIds.put(R.id.etFirstName, 17);
        viewsWithIds.put(R.id.tilLastName, 18);
        viewsWithIds.put(R.id.etLastName, 19);
        viewsWithIds.put(R.id.tilPhonePrivate, 20);
        viewsWithIds.put(R.id.etPhonePrivate, 21);
        viewsWithIds.put(R.id.spinner, 22);
        viewsWithIds.put(R.id.til, 23);
        viewsWithIds.put(R.id.etContact, 24);
        viewsWithIds.put(R.id.llBottomContainer, 25);
        viewsWithIds.put(R.id.btSave, 26);
        viewsWithIds.put(R.id.appBar, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;

    public ProfileEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots cover the root plus the 27 views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }
    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the id 0 handled in onFieldChange; each cast
        // must match the view type at its slot.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[27]
            , (android.widget.Button) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value of the flags with 0x2, marking a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and bit 0x1 is left to changes on the profile
                // source.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 maps to the profile source, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.torlelin.presenter.market.BrokerContactPresenter2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(com.torlelin.presenter.market.BrokerContactPresenter2 Profile, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; for other property ids the method returns
            // false and nothing is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the source, so the pass just clears every pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
