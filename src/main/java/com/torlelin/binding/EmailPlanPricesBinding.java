/*
 * Declares the views of one plan card, plus the view model slot that a subclass fills. Callers
 * pass the model to the abstract setPlanViewModel and read mPlanViewModel back through
 * getPlanViewModel. The views are fixed at construction.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One email plan page (adapter_email_plan): monthly and yearly prices and the start button.
 */
public abstract class EmailPlanPricesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btStart;

    @NonNull
    public final com.torlelin.view.custom.emailplan.EmailPriceView planMonthly;

    @NonNull
    public final com.torlelin.view.custom.emailplan.EmailPriceView planYearly;

    @NonNull
    public final android.widget.TextView tvChargingDetails;

    @NonNull
    public final android.widget.TextView tvPopular;

    /**
     * Protected so that the subclass implementing setPlanViewModel can write it. It stays null
     * until something assigns it.
     */
    @Nullable
    protected com.torlelin.email.plan.ui.PlanCardViewModel mPlanViewModel;

    protected EmailPlanPricesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btStart,
            com.torlelin.view.custom.emailplan.EmailPriceView planMonthly,
            com.torlelin.view.custom.emailplan.EmailPriceView planYearly,
            android.widget.TextView tvChargingDetails, android.widget.TextView tvPopular) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btStart = btStart;
        this.planMonthly = planMonthly;
        this.planYearly = planYearly;
        this.tvChargingDetails = tvChargingDetails;
        this.tvPopular = tvPopular;
    }

    public abstract void setPlanViewModel(@Nullable com.torlelin.email.plan.ui.PlanCardViewModel planViewModel);

    @Nullable
    public com.torlelin.email.plan.ui.PlanCardViewModel getPlanViewModel() {
        // Returns the field as it stands, which is null if nothing has assigned it.
        return mPlanViewModel;
    }
}
