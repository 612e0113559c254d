/*
 * Binds the registrant info screen, finding its toolbar, change button, containers and header by
 * id. It hands them to the parent binding with the coordinator layout as root. setVariable answers
 * true for id 88 and passes the value to setViewModel. Presenter changes on field 0 set dirty bit
 * 0x1, while invalidateAll sets bit 0x2; executeBindings reads neither bit and only clears the
 * flags.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class RegistrantInfoBinding extends ContentBinding2 {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 by id, plus root slot 0, give the 6 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.llBottomContainer, 2);
        sViewsWithIds.put(R.id.btChangeRegistrantInfo, 3);
        sViewsWithIds.put(R.id.llMainContainerWhoIs, 4);
        sViewsWithIds.put(R.id.tvHeader, 5);
    }

    /**
     * Bit 0x1 means a presenter field change, and bit 0x2 means a full rebind. All bits stay set
     * until the constructor's invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1;
    public RegistrantInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RegistrantInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 1 reserves one observable field slot, local field 0, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]

        );
        this.coordinatorLayout.setTag(null);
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
            // Sets the full-rebind bit, so hasPendingBindings is true until the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    //endregion

    //region Custom Methods
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.torlelin.presenter.ContactUpdatePresenter ViewModel) {
    }
    //endregion

    //region Binding Methods
    private boolean onChangeViewModel(com.torlelin.presenter.ContactUpdatePresenter ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids leave the flags as they are.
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
        // Id 88 is the only one accepted; a value that is not a ContactUpdatePresenter throws
        // ClassCastException at the cast.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.ContactUpdatePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.torlelin.presenter.ContactUpdatePresenter) object, fieldId);
        }
        return false;
    }
    //endregion

    //region Layout Methods
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are cleared without touching any view.
            mDirtyFlags = 0;
        }
    }
    //endregion
}
