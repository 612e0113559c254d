/*
 * Binds a domain settings screen that has no variables of its own but embeds an included layout,
 * held as the FormEditTextBinding webLinks. The constructor maps the views and the include,
 * attaches the child binding with setContainedBinding, and invalidates both bindings.
 * hasPendingBindings, invalidateAll and executeBindings each forward to the child, so the embedded
 * form follows this screen's rebind cycle.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class DomainSettingsBinding extends SettingsBinding5 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // views
    private final LinearLayout mLlMainContainer;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
            // The view in slot 1 includes layout view_email, and its binding lands in slot 2. This
            // is why slot 2 is cast to FormEditTextBinding in the constructor.
            INCLUDES.setIncludes(1, new String[]{ "view_email" }, new int[]{ 2 }, new int[]{ R.layout.view_email });
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.scrollView, 3);
            VIEW_IDS.put(R.id.llMainContainer, 4);
            VIEW_IDS.put(R.id.rlDefault, 5);
            VIEW_IDS.put(R.id.tvDefaultDescription, 6);
            VIEW_IDS.put(R.id.ivDefault, 7);
            VIEW_IDS.put(R.id.switchDefault, 8);
            VIEW_IDS.put(R.id.rlCustom, 9);
            VIEW_IDS.put(R.id.tvCustomDescription, 10);
            VIEW_IDS.put(R.id.switchCustom, 11);
            VIEW_IDS.put(R.id.appBar, 12);
            VIEW_IDS.put(R.id.llBottomContainer, 13);
            VIEW_IDS.put(R.id.btNext, 14);
    }

    public DomainSettingsBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                                 View root) {
        // The 15 slots hold indices 0 to 14; VIEW_IDS reaches 14.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    private DomainSettingsBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                                  View root, Object[] bindings) {
        // The local field count of 1 reserves field 0, which onFieldChange routes to the included
        // binding.
        super(dataBindingComponent, root, 1
            , (UniToolbarView) bindings[12]
            , (Button) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (NestedScrollView) bindings[3]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (FormEditTextBinding) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.mLlMainContainer = (LinearLayout) bindings[1];
        this.mLlMainContainer.setTag(null);
        // Links the included binding to this one as its child, so it runs inside this binding's
        // passes instead of on its own.
        setContainedBinding(this.webLinks);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, so a caller that checks this binding
        // also covers the form.
        if (this.webLinks.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        // Invalidates the child before requesting a rebind, so the next pass finds both bindings
        // dirty.
        this.webLinks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only local field; its object is the included binding.
                return onChangeIncludedEmail((FormEditTextBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeIncludedEmail(FormEditTextBinding IncludedEmail, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 marks a whole-object change of the included binding; returning true
                // schedules a rebind.
                this.mDirtyFlags |= (long) 1;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This screen binds no values itself, so clearing the flags is all it does before
            // delegating.
            this.mDirtyFlags = 0;
        }

        // Runs the child's pending bindings now, within this pass, rather than waiting for a
        // separate callback.
        ViewDataBinding.executeBindingsOn(webLinks);
    }

}
