/*
 * Sets up a categories screen layout for data binding. A static table maps six view ids to slots
 * in the array that ViewDataBinding.mapBindings fills from the inflated root, and the private
 * constructor hands those views to SmartButtonScrollBinding. No variables or expressions are
 * bound, so the dirty-flag methods only record and clear a pending rebind. Construction ends with
 * invalidateAll, which schedules the first executeBindings pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.DomainSearchFilterViewModel;

public class CategoriesBinding extends SmartButtonScrollBinding {

    private final RelativeLayout rootLayout; 
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bit 0x1
     * marks a change in local field 0 and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout. The ids below take slots 1 to 6, and the private constructor
        // reads them back by the same numbers.
        int i = 1;
        sViewsWithIds.put(R.id.viewDivider, i);
        i = 2;
        sViewsWithIds.put(R.id.appBar, i);
        i = 3;
        sViewsWithIds.put(R.id.tvHeader, i);
            i = 4;
            sViewsWithIds.put(R.id.scrollView, i);
            i = 5;
            sViewsWithIds.put(R.id.llCategories, i);
        i = 6;
        sViewsWithIds.put(R.id.btConfirm, i);
    }

    //constructor

    public CategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private boolean onDataChanged(DomainSearchFilterViewModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            case 0 :
                return onDataChanged((DomainSearchFilterViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to any view, so a pass only clears the flags. After it,
            // hasPendingBindings returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields given to the ViewDataBinding base. Each
        // cast must match the slot number in sViewsWithIds; for example, slot 2 is R.id.appBar,
        // cast to UniToolbarView.
        super(bindingComponent, root, 1
            ,(UniToolbarView) bindings[2]
            ,(SmartButton) bindings[6]
            ,(LinearLayout) bindings[5]
            ,(NestedScrollView) bindings[4]
            ,(TextView) bindings[3]
            ,(View) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, then links the root view to
        // this binding before the first rebind is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
