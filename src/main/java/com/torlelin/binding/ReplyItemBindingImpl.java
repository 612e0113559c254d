/*
 * Binds a conversation row layout to ImageCardBinding and wires one click handler from a
 * presenter. setViewModel, or setVariable with id 88, stores the presenter and raises bit 0x1
 * without observing it. The next executeBindings then rebuilds the click listener on the base's
 * container field. The row's other three views get no data from this class.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_conversation_bottom_layout to ImageCardBinding. Slot 0 is the root; the
 * views of the base take slots 1 to 4 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ReplyItemBindingImpl extends ImageCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root plus the four views the base takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private ReplyItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two ImageViews, a RelativeLayout and a TextView, in the base constructor's order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[3],
                (android.widget.TextView) bindings[4]);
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
        // Any id other than 88 returns false and leaves the presenter unchanged.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.market.InquiryConversationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.presenter.market.InquiryConversationPresenter viewModel) {
        // There is no updateRegistration here, so changes inside the presenter never trigger a
        // rebind and only a new setViewModel call does.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks observing this binding that variable 88 changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The presenter is not registered, so this is never asked to act.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setViewModel during the pass raises the bit
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambda captures this local, so the listener keeps calling the presenter seen at bind
        // time until the next pass replaces it.
        final com.torlelin.presenter.market.InquiryConversationPresenter viewModel = this.viewModel;
        // Example: after setViewModel(p), dirtyFlags is 0x1 and a listener calling p is installed.
        // After setViewModel(null), the listener is removed.
        if ((dirtyFlags & 0x1L) != 0) {
            // the reply row answers as the conversation screen's reply bar does: a message (2) to the buyer or broker
            this.container.setOnClickListener(viewModel == null ? null : v -> viewModel.respondAsBuyerOrBroker(2));
        }
    }
}
