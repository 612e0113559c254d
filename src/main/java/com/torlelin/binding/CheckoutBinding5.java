/*
 * Ties the renewal summary screen's subtitle and edit button to a RenewCheckoutPresenter.
 * setFormModel, or setVariable with id 88, observes the presenter as local field 0, stores it and
 * sets bit 0x1. Any notification from the presenter sets the same bit, while invalidateAll sets
 * bit 0x2. After requestRebind, executeBindings takes and clears both bits under the lock. If
 * either was set and a presenter is present, it writes the action message and re-attaches the
 * edit-period click handler; the other views take no values here.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_summary to ScrollFormBinding2. Slot 0 is the root; the views of the base
 * take slots 1 to 18 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class CheckoutBinding5 extends ScrollFormBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public CheckoutBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 and the base's eighteen views at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CheckoutBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the presenter, registered by setFormModel under id 0.
        super(bindingComponent, root, 1, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.Button) bindings[3],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[12],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[13],
                (android.widget.ScrollView) bindings[14],
                (androidx.appcompat.widget.SwitchCompat) bindings[15],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18]);
        // Only the two views that executeBindings writes have their binding tags cleared.
        this.saveButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass; executeBindings tests 0x3, so either bit is enough.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setFormModel((com.torlelin.viewmodel.RenewCheckoutPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormModel(@Nullable com.torlelin.viewmodel.RenewCheckoutPresenter formModel) {
        // The presenter is registered as local field 0 before it is stored; its property
        // notifications then reach onFieldChange.
        updateRegistration(0, formModel);
        this.formModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field id is ignored, so any property the presenter announces triggers a full rebind
        // of both views.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Example: setFormModel sets 0x1; here dirtyFlags becomes 0x1 and the field 0, and 0x1
            // & 0x3 is non-zero, so the views are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.RenewCheckoutPresenter formModel = this.formModel;
        // the summary says what the order does, and its edit button opens the period of the
        // first domain
        if ((dirtyFlags & 0x3L) != 0 && formModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, formModel.getActionMessage());
            // The method reference makes a new listener on each pass, bound to the presenter read
            // at the start of this pass.
            this.saveButton.setOnClickListener(formModel::onEditPeriodClick);
        }
    }
}
