/*
 * Binds a dialog layout made of an expanded step view, a confirmation panel and an avatar, with no
 * binding variables. The public constructor gathers seventeen mapped views plus the root frame
 * into an eighteen-slot array. The private constructor passes them to the base class in its
 * parameter order and keeps the FrameLayout root, and the dirty-flag cycle sets and clears one
 * bit.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlelin.R;

public class StepsDialogBinding extends DetailCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 17 are fixed here, and each must agree with the cast at the same index in the
        // private constructor.
        sViewsWithIds.put(R.id.rlExpanded, 1);
        sViewsWithIds.put(R.id.groupSteps, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.llActions, 6);
        sViewsWithIds.put(R.id.left, 7);
        sViewsWithIds.put(R.id.tvSteps, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.rlConfirmation, 10);
        sViewsWithIds.put(R.id.tvTitleConfirmation, 11);
        sViewsWithIds.put(R.id.btCancel, 12);
        sViewsWithIds.put(R.id.btYes, 13);
        sViewsWithIds.put(R.id.ivTriangle, 14);
        sViewsWithIds.put(R.id.rlAvatar, 15);
        sViewsWithIds.put(R.id.ivAssistant, 16);
        sViewsWithIds.put(R.id.ivClose, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public StepsDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StepsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: the buttons at slots 12 and 13 come first and
        // the constraint Group at slot 2 third. If a slot and its cast disagree, creating the
        // binding fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root frame, which has no entry in sViewsWithIds.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, bit 0x1, and then requests a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only clears the flag; no view is written.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
