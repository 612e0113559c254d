/*
 * Resolves a 14-slot coordinator layout into SixTextBinding. Its only binding work is applying a
 * font to textSix on a full rebind. setVariable accepts the view-model id and routes it to
 * setViewModel. A field change on local field 0 sets bit 0x1, but executeBindings tests only bit
 * 0x2.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.presenter.AccountTransferPresenter2;
import com.torlelin.view.custom.UniToolbarView;

public class IncomingTransferBinding extends SixTextBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvStartDateLabel, 5);
        sViewsWithIds.put(R.id.tvStartDate, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvStatusDescription, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.pbLoading, 10);
        sViewsWithIds.put(R.id.llBottomContainer, 11);
        sViewsWithIds.put(R.id.btCancelIncoming, 12);
        sViewsWithIds.put(R.id.btAcceptIncoming, 13);
    }

    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public IncomingTransferBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 covers slots 0 through 13; slot 1 is the only bound view besides the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncomingTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[9], (Button) bindings[13], (Button) bindings[12], (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[11], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (ContentLoadingProgressBar) bindings[10]
            , (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]
            , (TextView) bindings[8], (TextView) bindings[1]);
        // Clears the binding tags on the two views with bound values before the root tag is set.
        this.thirdLayout.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 selects the font step; bit 0x1 comes only from
                // onChangeTransferField.
                mDirtyFlags = 2;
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
    public void setViewModel(AccountTransferPresenter2 ViewModel) {
    }
    private boolean onChangeTransferField(AccountTransferPresenter2 TransferField, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 88 goes to setViewModel; any other id returns false.
        if (88 == variableId) {
            setViewModel((AccountTransferPresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled; every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTransferField((AccountTransferPresenter2) object, fieldId);
        }
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a field change leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so the font is
        // reapplied only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.textSix, "Roboto-Medium");
        }
    }

}
