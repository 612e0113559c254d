/*
 * Binds a mailbox row from an EmailAccountItemViewModel: two texts and a click on the root layout.
 * The three bound views are kept as private fields here rather than in the base. setViewModel, or
 * setVariable with id 88, stores the model in the base's mViewModel, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the address, the plan text and a click listener
 * and writes them. A single OnClickListenerImpl is created lazily and reused, rebound to each new
 * model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_email_account_item, a mailbox row, to DomainItemBinding: slot 0 is the
 * root, which opens the mailbox (onItemClick); slot 1 shows its address, slot 2 its plan or its
 * cancellation, each tagged "binding_<slot>" in the layout.
 */
public class AdapterEmailAccountItemBinding extends DomainItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Begins fully set. The constructor's invalidateAll narrows it to the one bit this class uses.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Null until the first pass with a non-null model.
     */
    private OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;

    public AdapterEmailAccountItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots, all kept here: the root, the address and the plan.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterEmailAccountItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, cast to LinearLayout, so the layout's root has to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a lookup from the root view finds it.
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
        // Any other type passed with id 88 fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.EmailAccountItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.EmailAccountItemViewModel viewModel) {
        this.mViewModel = viewModel;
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
        com.torlelin.model.detail.EmailAccountItemViewModel viewModel = mViewModel;
        String viewModelEmailDisplay = null;
        CharSequence viewModelPlanDescription = null;
        android.view.View.OnClickListener viewModelOnItemClick = null;

        // Also runs with a null model: both texts become null and the root's click listener is
        // removed.
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelEmailDisplay = viewModel.getEmailDisplay();
                viewModelPlanDescription = viewModel.getPlanDescription();
                viewModelOnItemClick = (((mViewModelOnItemClickAndroidViewViewOnClickListener == null)
                        ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEmailDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlanDescription);
            // The whole row is the click target, and onItemClick receives the root view.
            this.mboundView0.setOnClickListener(viewModelOnItemClick);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.torlelin.model.detail.EmailAccountItemViewModel value;

        public OnClickListenerImpl setValue(com.torlelin.model.detail.EmailAccountItemViewModel value) {
            this.value = value;
            // A null model yields a null listener, which clears click handling on the row.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
