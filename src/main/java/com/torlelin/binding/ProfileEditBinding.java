/*
 * Gives FormCoordinatorBinding the views of a profile edit form: avatar, name header, name, phone
 * and Skype input fields, and a bottom button. It has no variables or observed fields. The
 * constructor fills fifteen view slots from VIEW_IDS and the root's tag, clears the root tag, and
 * invalidates once. executeBindings only resets the dirty flag, so hasPendingBindings is true only
 * from an invalidateAll until the next pass. setVariable and onFieldChange always return false.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class ProfileEditBinding extends FormCoordinatorBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // variables
    private long mDirtyFlags = -1L;

    static {
        // No layouts are included, so every slot holds a plain view.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.scrollView, 1);
            VIEW_IDS.put(R.id.llMainContainer, 2);
            VIEW_IDS.put(R.id.rlHeader, 3);
            VIEW_IDS.put(R.id.ivAvatar, 4);
            VIEW_IDS.put(R.id.tvName, 5);
            VIEW_IDS.put(R.id.tilName, 6);
            VIEW_IDS.put(R.id.etName, 7);
            VIEW_IDS.put(R.id.tilPhone, 8);
            VIEW_IDS.put(R.id.etPhone, 9);
            VIEW_IDS.put(R.id.tilSkype, 10);
            VIEW_IDS.put(R.id.etSkype, 11);
            VIEW_IDS.put(R.id.appBar, 12);
            VIEW_IDS.put(R.id.llBottomContainer, 13);
            VIEW_IDS.put(R.id.btNext, 14);
    }

    public ProfileEditBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                              View root) {
        // The 15 slots cover indices 0 to 14. Slot 0 is the CoordinatorLayout root, matched by its
        // tag because VIEW_IDS starts at 1.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    private ProfileEditBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                               View root, Object[] bindings) {
        // Local field count 0: nothing is observed. The casts follow the order of
        // FormCoordinatorBinding's constructor parameters, not slot order, so a layout type change
        // shows up as a cast error here.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[12]
            , (Button) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[11]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (NestedScrollView) bindings[1]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            , (TextView) bindings[5]
        );
        // Clears the binding tag on the tag-mapped root view once it is stored.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the screen reports pending bindings until its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1, before the constructor's invalidateAll runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever used here.
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with a local field id, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag completes the pass; no view values are written.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
