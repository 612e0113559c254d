/*
 * Binds a transaction breakdown screen with forty-two mapped views and no variables; the only
 * thing executeBindings does is set a custom font on statusText. invalidateAll, run once from the
 * constructor, sets bit 0x1, which is the only bit executeBindings tests. The font is therefore
 * applied on that first pass and again after any later invalidateAll call. setVariable rejects
 * every id and onFieldChange has no cases, so nothing else schedules work.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class TransactionBreakdownBinding extends LargeFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 41 are located by id. Slots 0 and 1 have no entry here, and the constructor
     * clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.tvWarning, 5);
        sViewsWithIds.put(R.id.llNoContent, 6);
        sViewsWithIds.put(R.id.tvTransactionDescription, 7);
        sViewsWithIds.put(R.id.llTransferManager, 8);
        sViewsWithIds.put(R.id.ivIconAuthCode, 9);
        sViewsWithIds.put(R.id.tvAuthCodeMessage, 10);
        sViewsWithIds.put(R.id.llAuthCode, 11);
        sViewsWithIds.put(R.id.tilAuthCode, 12);
        sViewsWithIds.put(R.id.etAuthCode, 13);
        sViewsWithIds.put(R.id.btSubmitAuth, 14);
        sViewsWithIds.put(R.id.ivIconDomainLocking, 15);
        sViewsWithIds.put(R.id.tvDomainLockingMessage, 16);
        sViewsWithIds.put(R.id.ivIconFoa, 17);
        sViewsWithIds.put(R.id.llFoaMessage, 18);
        sViewsWithIds.put(R.id.tvFoaMessage, 19);
        sViewsWithIds.put(R.id.btResendFoa, 20);
        sViewsWithIds.put(R.id.llBreakdownContainer, 21);
        sViewsWithIds.put(R.id.llBreakdown, 22);
        sViewsWithIds.put(R.id.llSalesPrice, 23);
        sViewsWithIds.put(R.id.tvSalesPriceAmount, 24);
        sViewsWithIds.put(R.id.llBreakdownLines, 25);
        sViewsWithIds.put(R.id.llTransactionTotal, 26);
        sViewsWithIds.put(R.id.llTotal, 27);
        sViewsWithIds.put(R.id.tvTotalAmount, 28);
        sViewsWithIds.put(R.id.llCreditEarning, 29);
        sViewsWithIds.put(R.id.tvCreditEarningAmount, 30);
        sViewsWithIds.put(R.id.llFunds, 31);
        sViewsWithIds.put(R.id.tvFundsAmount, 32);
        sViewsWithIds.put(R.id.llShortage, 33);
        sViewsWithIds.put(R.id.tvShortageAmount, 34);
        sViewsWithIds.put(R.id.appBar, 35);
        sViewsWithIds.put(R.id.llBottomContainer, 36);
        sViewsWithIds.put(R.id.btSecondNeutral, 37);
        sViewsWithIds.put(R.id.btNeutral, 38);
        sViewsWithIds.put(R.id.btRed, 39);
        sViewsWithIds.put(R.id.btYellow, 40);
        sViewsWithIds.put(R.id.btGreen, 41);
    }

    public TransactionBreakdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 42 is the array size and must stay above every index in sViewsWithIds, the highest
        // being 41.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private TransactionBreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observer slots. Many arguments share a type, so swapping two
        // LinearLayout or TextView indices would still cast and run but hand the superclass the
        // wrong view.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[35]
            , (Button) bindings[41]
            , (Button) bindings[38]
            , (Button) bindings[39]
            , (Button) bindings[20]
            , (Button) bindings[37]
            , (Button) bindings[14]
            , (Button) bindings[40]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[2]
            , (TextInputLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[30]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[24]
            , (TextView) bindings[34]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[28]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.coordinator.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Bit 0x1 replaces the all-ones value set by the field initializer and schedules the font
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x1 is the full-invalidate bit, because no variable claims a bit of its
                // own.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch returns false for every slot, so no field change marks the screen
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a concurrent invalidateAll
            // leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags of 0x1, as after construction, apply the font. A pass with flags 0 does nothing at
        // all.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setCustomFont(this.statusText, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
