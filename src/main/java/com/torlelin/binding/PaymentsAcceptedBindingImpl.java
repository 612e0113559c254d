/*
 * Binds a buyer header in which two buttons of ActionButtonsBinding take their label and
 * visibility from a BuyerSseViewModel. setVariable routes id 88 to setViewModel, which stores the
 * model, sets the dirty bit, notifies listeners of that id and schedules a rebind. executeBindings
 * reads that bit under the lock and, when it is set, copies one label to both buttons and a
 * separate visibility to each.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout view_sse_buyer_header to ActionButtonsBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 4 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class PaymentsAcceptedBindingImpl extends ActionButtonsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public PaymentsAcceptedBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentsAcceptedBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.Button) bindings[3],
                (android.widget.LinearLayout) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 88 is the id this binding treats as the view model; any other id returns false and
        // leaves the stored model unchanged.
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.BuyerSseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.BuyerSseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps any bit already set by invalidateAll. Only bit 1 exists here, so the
            // result is 1 either way.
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
        // The flags are copied and cleared under one lock, so a setViewModel that arrives during
        // the pass sets the bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.BuyerSseViewModel viewModel = mViewModel;
        String buttonLabel = null;
        // Declared outside the null check so that a null model still writes these defaults,
        // replacing any label and visibility left by an earlier model.
        int payButtonVisibility = View.GONE, checkoutVisibility = View.GONE;
        if ((dirtyFlags & 0x1L) != 0) {
            // with no sale yet, both buttons stay hidden
            if (viewModel != null) {
                buttonLabel = viewModel.getButtonLabel();
                payButtonVisibility = viewModel.getPayButtonVisibility();
                checkoutVisibility = viewModel.getCheckoutVisibility();
            }
            // both buttons take the state's one action: pay a checkout that stands, or start one
            TextViewBindingAdapter.setText(this.btnPrimary, buttonLabel);
            this.btnPrimary.setVisibility(payButtonVisibility);
            TextViewBindingAdapter.setText(this.btnSecondary, buttonLabel);
            this.btnSecondary.setVisibility(checkoutVisibility);
        }
    }
}
