/*
 * Gives EmailLoginBinding the login screen's views: the login and password fields, the fingerprint
 * switch and the login button. It has no variables and no observed fields. The constructor fills
 * eleven view slots, stores the root and invalidates once. executeBindings only clears the dirty
 * flag, because no view values are bound here, and the other overrides report that nothing can be
 * set or observed.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.view.custom.EmailPhoneLoginTextLayout;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public class LoginBinding extends EmailLoginBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // views
    private final ConstraintLayout mRootView;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.appBar, 1);
            VIEW_IDS.put(R.id.tilLogin, 2);
            VIEW_IDS.put(R.id.etLogin, 3);
            VIEW_IDS.put(R.id.tilPassword, 4);
            VIEW_IDS.put(R.id.etPassword, 5);
            VIEW_IDS.put(R.id.tvForgotPassword, 6);
            VIEW_IDS.put(R.id.llEnableFingerprint, 7);
            VIEW_IDS.put(R.id.ivFingerInfo, 8);
            VIEW_IDS.put(R.id.switchFingerprint, 9);
            VIEW_IDS.put(R.id.btLogin, 10);
    }

    public LoginBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                        View root) {
        // The 11 slots cover indices 0 to 10. Slot 0, the ConstraintLayout root, is not in
        // VIEW_IDS and is found by its tag.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                         View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[1]
            , (SmartButton) bindings[10]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (SwitchCompat) bindings[9]
            , (EmailPhoneLoginTextLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[6]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the view is held in mRootView.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings stays true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between an invalidateAll and the next executeBindings, or before the
            // constructor's invalidateAll replaces the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the only dirty state here is "rebind requested".
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
