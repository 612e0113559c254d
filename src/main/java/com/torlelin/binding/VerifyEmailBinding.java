/*
 * Gives ActionListBinding the views of an email verification screen: description, recipient and
 * user email texts, an opt switch, a learn-more text and a verify button. It accepts an
 * AccountTransferPresenter3 under variable id 88. Dirty bit 1 marks a whole-object change of the
 * observed local field 0. Bit 2, set by invalidateAll, is the only bit executeBindings acts on: it
 * applies the Roboto-Medium font to the recipient text held in slot 1.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.AccountTransferPresenter3;
import com.torlelin.view.custom.UniToolbarView;

public class VerifyEmailBinding extends ActionListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // views
    private final TextView mTvRecipient;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.llMainContainer, 2);
            VIEW_IDS.put(R.id.tvDescription, 3);
            VIEW_IDS.put(R.id.tvRecipient, 4);
            VIEW_IDS.put(R.id.tvUserEmail, 5);
            VIEW_IDS.put(R.id.appBar, 6);
            VIEW_IDS.put(R.id.llBottomContainer, 7);
            VIEW_IDS.put(R.id.tvOpt, 8);
            VIEW_IDS.put(R.id.tvLearnMore, 9);
            VIEW_IDS.put(R.id.switchOpt, 10);
            VIEW_IDS.put(R.id.btVerify, 11);
    }

    public VerifyEmailBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                              View root) {
        // Twelve slots, indices 0 to 11. Slots 0 and 1 are not in VIEW_IDS and are matched by
        // their tags.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private VerifyEmailBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                               View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the presenter handled in onFieldChange.
        super(dataBindingComponent, root, 1
            , (UniToolbarView) bindings[6]
            , (Button) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        this.drawerLayout.setTag(null);
        // The recipient text at slot 1 is kept here because executeBindings sets its font.
        this.mTvRecipient = (TextView) bindings[1];
        // Clears the binding tag on the recipient view once it is stored.
        this.mTvRecipient.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass applies the recipient font.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including bit 1, even though executeBindings does no view
            // work for that bit alone.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1; the font step depends only on bit 2.
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 88 is the only accepted variable; the value is cast to AccountTransferPresenter3 and
        // passed to setViewModel.
        if (88 == variableId) {
            setViewModel((AccountTransferPresenter3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 carries the presenter; other ids return false with no rebind.
                return onChangeViewModel((AccountTransferPresenter3) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(AccountTransferPresenter3 ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 records a whole-object change; returning true schedules a pass, and that
                // pass clears the bit.
                this.mDirtyFlags |= (long) 1;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(AccountTransferPresenter3 ViewModel) {}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps bits set during the pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Masks bit 2 only. For example, flags 1 from a presenter change skip the font, and flags
        // 2 from invalidateAll apply it.
        if ((dirtyFlags & 2) != 0) {
                ViewBindings.setCustomFont(mTvRecipient, "Roboto-Medium");
        }
    }

}
