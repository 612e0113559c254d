/*
 * Fills one invoice row of the subscription payment history with an InvoiceItemViewModel's date,
 * amount and status label. The three text views are held only in this class, while the container
 * comes from ContainerBinding3. setViewModel, or setVariable with id 88, stores the model, raises
 * the single dirty bit and schedules a rebind. executeBindings then reads the three strings and
 * writes them. The model is not registered for change notifications, so an updated invoice shows
 * only once the model is set again.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_subscription_payment_history, a payment-history row, to ContainerBinding3:
 * slot 1 is the container (InvoiceAdapter sets its click), slots 2 to 4 show the invoice's date,
 * amount and status, each tagged "binding_<slot>" in the layout.
 */
public class AdapterSubscriptionPaymentHistoryBinding extends ContainerBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 keeps the binding pending from construction until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    /**
     * Private handles for slots 2 to 4, which the base class does not expose.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdapterSubscriptionPaymentHistoryBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterSubscriptionPaymentHistoryBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]);
        // Clearing each tag after mapping removes the binding_<slot> marker from the live views.
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; it covers the view model.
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
        // Id 88 is the view-model variable; any other id returns false without changing state.
        if (88 == variableId) {
            setViewModel((com.torlelin.ui.billing.InvoiceItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.ui.billing.InvoiceItemViewModel viewModel) {
        this.viewModel = viewModel;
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
        // Snapshot and clear happen under the lock, so a setViewModel that arrives during a bind
        // sets the bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.ui.billing.InvoiceItemViewModel viewModel = this.viewModel;
        String viewModelDate = null;
        String viewModelAmount = null;
        String viewModelStatusLabel = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // A null model still reaches the three setText calls with null strings, so a recycled
            // row is blanked instead of showing the previous invoice.
            if (viewModel != null) {
                viewModelDate = viewModel.getDate();
                viewModelAmount = viewModel.getAmount();
                viewModelStatusLabel = viewModel.getStatusLabel();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusLabel);
        }
    }
}
