/*
 * Binds the domain-creation form layout to FormInputBinding. The public constructor walks the
 * inflated view tree once with mapBindings, and the private constructor casts each of the 20 slots
 * to its widget type and hands them to the superclass. No variables or observed fields are bound,
 * so setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class CreateDomainBinding extends FormInputBinding {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array that mapBindings builds; slot 0 holds the root
     * coordinator and is not looked up by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * narrows it to 1 and executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.tilDomain, 3);
        sViewsWithIds.put(R.id.etDomain, 4);
        sViewsWithIds.put(R.id.tilOffer, 5);
        sViewsWithIds.put(R.id.etOffer, 6);
        sViewsWithIds.put(R.id.spinnerSource, 7);
        sViewsWithIds.put(R.id.spinnerAssignment, 8);
        sViewsWithIds.put(R.id.tilBuyerName, 9);
        sViewsWithIds.put(R.id.etBuyerName, 10);
        sViewsWithIds.put(R.id.tilBuyerEmail, 11);
        sViewsWithIds.put(R.id.etBuyerEmail, 12);
        sViewsWithIds.put(R.id.tilPhone, 13);
        sViewsWithIds.put(R.id.etPhone, 14);
        sViewsWithIds.put(R.id.etNotes, 15);
        sViewsWithIds.put(R.id.appBar, 16);
        sViewsWithIds.put(R.id.pbLoading, 17);
        sViewsWithIds.put(R.id.llBottomContainer, 18);
        sViewsWithIds.put(R.id.btCreate, 19);
    }

    public CreateDomainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 20 is the array size and must stay above the highest slot used here, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CreateDomainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                @NonNull final Object[] bindings) {
        // The 0 is the number of observable local fields; each slot is cast to the widget type the
        // superclass constructor expects at that position, so the argument order must follow that
        // parameter list.
        super(bindingComponent, root, 0
                , (UniToolbarView) bindings[16]
                , (Button) bindings[19]
                , (CoordinatorLayout) bindings[0]
                , (TextInputEditText) bindings[12]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[4]
                , (EditText) bindings[15]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[14]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[2]
                , (ContentLoadingProgressBar) bindings[17]
                , (NestedScrollView) bindings[1]
                , (AppCompatSpinner) bindings[8]
                , (AppCompatSpinner) bindings[7]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[13]
        );
        // Clears the root view's tag once the view has been mapped into its slot.
        this.coordinator.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that invalidateAll and executeBindings use, so a
        // value written on another thread is seen here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the framework to run executeBindings later, and that pass resets the flags to 0.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; resetting the flags is what ends the pending state
            // reported by hasPendingBindings.
            this.mDirtyFlags = 0L;
        }
    }

}
