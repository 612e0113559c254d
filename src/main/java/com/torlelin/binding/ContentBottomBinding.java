/*
 * Binds a toolbar layout with a scroll view, a content LinearLayout and a bottom RelativeLayout by
 * filling the view fields of BaseToolbarBinding from the mapped views. The only state it keeps is
 * mDirtyFlags. Field changes and invalidateAll set bits in it, hasPendingBindings reports whether
 * any bit is set, and executeBindings clears it without writing to any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.viewmodel.RegistrationFormView;

public class ContentBottomBinding extends BaseToolbarBinding {

    // variables
    private long mDirtyFlags = -1;

    public ContentBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the array built by mapBindings. Slot 0 is the root,
        // which needs no id, so the count of 5 passed there covers slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.rlBottomLayout, 4);
    }

    private boolean onChangeAccount(RegistrationFormView account, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setContent(RegistrationFormView registrationFormView) {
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
        boolean variableSet = true;
        // Only variable id 88 is accepted. Its value is cast to RegistrationFormView before
        // reaching setContent, which stores nothing. Any other id returns false.
        if (88 == variableId) {
            setContent((RegistrationFormView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccount((RegistrationFormView) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private ContentBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
        );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
