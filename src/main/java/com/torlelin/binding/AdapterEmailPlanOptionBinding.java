/*
 * Binds a plan-change row from a PlanCardViewModel held in the base's item field. setItem, or
 * setVariable with id 88, stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads the title, audience, limit and selection texts plus the check-mark
 * visibility and writes them together. The price view and the checkable layout get their tags
 * cleared but no values from this class.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_email_plan_option, a row of the plan-change list, to EmailPlanBinding2:
 * the check mark shows on the chosen plan, the four texts give the plan's name, its audience, its
 * message limit and whether it is the current plan. Slot 0 is the root; the views of the base take
 * slots 1 to 7 in the order of its constructor, each tagged "binding_<slot>" in the layout.
 */
public class AdapterEmailPlanOptionBinding extends EmailPlanBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterEmailPlanOptionBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root and the seven views given to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterEmailPlanOptionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order matches slots 1 to 7: icon, price view, checkable layout, then the
        // four texts.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (com.torlelin.view.custom.emailplan.EmailPriceView) bindings[2],
                (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        this.iconImage.setTag(null);
        this.priceView.setTag(null);
        this.checkableLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, so a full invalidation and a new item both set it.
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
            setItem((com.torlelin.email.plan.ui.PlanCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.email.plan.ui.PlanCardViewModel item) {
        // Writes the base's protected field, which executeBindings reads back.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the item show only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock keeps a setItem made during binding
            // from being lost.
            mDirtyFlags = 0;
        }
        com.torlelin.email.plan.ui.PlanCardViewModel item = this.item;
        CharSequence itemPlanTitle = null;
        CharSequence itemAudienceText = null;
        CharSequence itemEmailLimitText = null;
        String itemSelectionLabel = null;
        // Defaults to 0, which is View.VISIBLE. With a null item the check mark is therefore shown
        // while all four texts are cleared.
        int itemCheckedVisibility = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            if (item != null) {
                itemPlanTitle = item.getPlanTitle();
                itemAudienceText = item.getAudienceText();
                itemEmailLimitText = item.getEmailLimitText();
                itemSelectionLabel = item.getSelectionLabel();
                itemCheckedVisibility = item.getCheckedVisibility();
            }
            // The model's value is passed unchanged to setVisibility.
            this.iconImage.setVisibility(itemCheckedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemPlanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemAudienceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemEmailLimitText);
            // fourthText receives a String while the others receive CharSequence values; setText
            // accepts either.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemSelectionLabel);
        }
    }
}
