/*
 * Sets up a schedule settings form whose container in slot 1 includes view_email, held as the
 * included binding emailLayout in slot 2. The text field, three CustomSpinner views and the save
 * button are found by id and passed, with the included binding, to SpinnerFormBinding3. No
 * variables are bound here, so a pass clears the flags and runs emailLayout's pending work.
 * Pending state and invalidation are forwarded to emailLayout, and its changes reach onFieldChange
 * as bit 0x1.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.CustomSpinner;
import com.torlelin.view.custom.UniToolbarView;

public class ScheduleSettingsBinding extends SpinnerFormBinding3 {

    /**
     * Bit 0x1 is set by a change in emailLayout and 0x2 by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        // Eleven slots. The view in slot 1 includes one layout, which is bound into slot 2.
        sIncludes =  new ViewDataBinding.IncludedLayouts(11);
            sIncludes.setIncludes(1, new String[]{"view_email"},
                new int[]{2},
                new int[]{R.layout.view_email});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 3, after the root, the container and the include.
        int i = 3;
        sViewsWithIds.put(R.id.scrollView, i);
            i = 4;
            sViewsWithIds.put(R.id.etDays, i);
            i = 5;
            sViewsWithIds.put(R.id.spinnerDate, i);
            i = 6;
            sViewsWithIds.put(R.id.spinnerHour, i);
            i = 7;
            sViewsWithIds.put(R.id.spinnerTimezone, i);
        i = 8;
        sViewsWithIds.put(R.id.appBar, i);
            i = 9;
            sViewsWithIds.put(R.id.llBottomContainer, i);
            i = 10;
            sViewsWithIds.put(R.id.btSave, i);
    }

    //constructor

    public ScheduleSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private boolean onEmailChanged(FormEditTextBinding Email, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Returning true makes the base schedule a rebind, so a change in the included
                    // form leads to a pass that runs emailLayout's bindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // emailLayout keeps its own flags, and this binding counts as pending whenever it is.
        if (emailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Resets to 0x2 and invalidates the child, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }        emailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmailChanged((FormEditTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
                // Runs the child's pending bindings in this same pass, whatever bits were set.
                executeBindingsOn(emailLayout);
    }

    private ScheduleSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the included emailLayout binding handled in onFieldChange.
        super(bindingComponent, root, 1
            ,(UniToolbarView) bindings[8]
            ,(Button) bindings[10]
            ,(CoordinatorLayout) bindings[0]
            ,(EditText) bindings[4]
            ,(LinearLayout) bindings[9]
            ,(LinearLayout) bindings[1]
            ,(NestedScrollView) bindings[3]
            ,(CustomSpinner) bindings[5]
            ,(CustomSpinner) bindings[6]
            ,(CustomSpinner) bindings[7]
            ,(FormEditTextBinding) bindings[2]
        );
        // The coordinator root and containerB lose their tags, and emailLayout is marked as
        // contained before the first invalidation.
        this.coordinator.setTag(null);
        this.containerB.setTag(null);
        setContainedBinding(this.emailLayout);
        setRootTag(root);
        invalidateAll();
    }

}
