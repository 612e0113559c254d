/*
 * Binds a code-verification screen. Seven slots hold the root, toolbar, scroll view, code field,
 * bottom bar and two SmartButtons, and all but the root are passed to EditBinding. One observable
 * local field is declared: a notification with field id 0 sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears every bit without updating any view, so the bits only affect
 * hasPendingBindings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.viewmodel.AddressFormViewModel;

public class VerifyCodeBinding extends EditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollViewRegister, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.llBottom, 4);
        sViewsWithIds.put(R.id.btResend, 5);
        sViewsWithIds.put(R.id.btNext, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public VerifyCodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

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
            // Assignment replaces any pending 0x1 with the full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // The object for local field 0 is cast to AddressFormViewModel; an object of
                // another type would throw ClassCastException.
                return onChangeRegisterModel((AddressFormViewModel) object, fieldId);
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are dropped here; no view depends on them.
            mDirtyFlags = 0L;
        }
    }

    private boolean onChangeRegisterModel(AddressFormViewModel RegisterModel, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and reports the change as handled; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): registerModel
        flag 1 (0x2L): null
    flag mapping end*/
    private VerifyCodeBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // One observable field slot. Arguments follow superclass order: btNext from slot 6
        // precedes btResend from slot 5.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (com.torlelin.view.custom.SmartButton) bindings[6]
                , (com.torlelin.view.custom.SmartButton) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
