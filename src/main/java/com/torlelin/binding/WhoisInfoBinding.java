/*
 * Binds the WHOIS info screen, a CoordinatorLayout holding a scrolling column of labelled rows, an
 * error block and a progress bar, to typed view references. mapBindings fills 22 slots, with the
 * root in slot 0 and the others placed by the ids in sViewsWithIds, and the private constructor
 * hands all of them to the superclass. One observable local field is declared. When it reports a
 * change to all properties, onChangeWhois sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings only clears the flags, so neither bit changes any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class WhoisInfoBinding extends ToolbarScrollBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot mapBindings fills; the slots run from 1 to 21, which is why the
        // array in the constructor holds 22.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.llFormattedContainer, 3);
        sViewsWithIds.put(R.id.tvDomainName, 4);
        sViewsWithIds.put(R.id.llDates, 5);
        sViewsWithIds.put(R.id.tvDates, 6);
        sViewsWithIds.put(R.id.llRegistrantEmail, 7);
        sViewsWithIds.put(R.id.tvRegistrantEmail, 8);
        sViewsWithIds.put(R.id.llRegistrant, 9);
        sViewsWithIds.put(R.id.tvRegistrant, 10);
        sViewsWithIds.put(R.id.llRegistrar, 11);
        sViewsWithIds.put(R.id.tvRegistrar, 12);
        sViewsWithIds.put(R.id.llStatuses, 13);
        sViewsWithIds.put(R.id.tvStatus, 14);
        sViewsWithIds.put(R.id.llNameServer, 15);
        sViewsWithIds.put(R.id.tvNameServer, 16);
        sViewsWithIds.put(R.id.tvWhoisInformation, 17);
        sViewsWithIds.put(R.id.llError, 18);
        sViewsWithIds.put(R.id.tvErrorMessage, 19);
        sViewsWithIds.put(R.id.pbLoading, 20);
        sViewsWithIds.put(R.id.appBar, 21);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x2; bit 0x1 is set only
     * by reports from local field 0.
     */
    private long mDirtyFlags = -1L;

    public WhoisInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 22, sIncludes, sViewsWithIds));
    }

    private WhoisInfoBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @Nullable Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[21]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
        );
        // Clears the root's tag left from mapping, then setRootTag attaches this binding to the
        // root view.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only one; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeWhois((com.torlelin.presenter.WhoIsPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Bits from either source are simply dropped here, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    private boolean onChangeWhois(com.torlelin.presenter.WhoIsPresenter presenter, int fieldId) {
        // Example: a notification with BR._all turns flags of 0 into 0x1 and returns true; any
        // other field id returns false and leaves them at 0.
        if (fieldId == com.torlelin.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
