/*
 * Binds one plan page from a PlanCardViewModel: the plan's name into slot 6 and the model's action
 * label onto the start button. The five views passed to the base are only untagged here, and this
 * class sets no content on the price and text views among them. setPlanViewModel stores the model,
 * sets bit 0x1 and requests a rebind. executeBindings then writes both texts in one pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_email_plan, one plan page, to EmailPlanPricesBinding. Slot 0 is the root;
 * the views of the base take slots 1 to 5 in the order of its constructor, and slot 6 shows the
 * plan's name; each is tagged "binding_<slot>" in the layout. The start button reads the plan's
 * action label.
 */
public class AdapterEmailPlanBinding extends EmailPlanPricesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    /**
     * Kept here rather than in the base, so only this class binds the name view.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public AdapterEmailPlanBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: the root, five base views and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterEmailPlanBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot order is fixed: 1 start button, 2 monthly price, 3 yearly price, 4 charging
        // details, 5 popular tag. The casts fail if the layout's tags move.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
                (com.torlelin.view.custom.emailplan.EmailPriceView) bindings[2],
                (com.torlelin.view.custom.emailplan.EmailPriceView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        this.btStart.setTag(null);
        this.planMonthly.setTag(null);
        this.planYearly.setTag(null);
        this.tvChargingDetails.setTag(null);
        this.tvPopular.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers both a full invalidation and a new model.
            mDirtyFlags = 0x1L;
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
            setPlanViewModel((com.torlelin.email.plan.ui.PlanCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlanViewModel(@Nullable com.torlelin.email.plan.ui.PlanCardViewModel planViewModel) {
        this.mPlanViewModel = planViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setPlanViewModel runs meanwhile.
        com.torlelin.email.plan.ui.PlanCardViewModel planViewModel = mPlanViewModel;
        CharSequence planViewModelPlanTitle = null;
        CharSequence planViewModelActionLabel = null;

        // With a null model both texts are set to null, clearing the name and the button label.
        if ((dirtyFlags & 0x1L) != 0) {
            if (planViewModel != null) {
                planViewModelPlanTitle = planViewModel.getPlanTitle();
                planViewModelActionLabel = planViewModel.getActionLabel();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, planViewModelPlanTitle);
            // The button takes setText like any TextView, since Button extends TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btStart, planViewModelActionLabel);
        }
    }
}
