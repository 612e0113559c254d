/*
 * Fills a receipt payment row with a payment's icon, method name and details. setItem, or
 * setVariable with id 88, stores the payment and sets a dirty bit. executeBindings takes and
 * clears the bits under the object's lock, then writes the drawable and the two strings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_receipt_payment_method: slot 0 is the root and slots 1 to 3 the payment's icon, name and details, each tagged "binding_<slot>" in the layout.
 * The variable, set through setItem, is a PaymentViewModel2.
 */
public class AdapterReceiptPaymentMethodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The all-ones start value is
     * overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailsText;
    @Nullable
    protected com.torlelin.model.detail.PaymentViewModel2 mItem;

    public AdapterReceiptPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root, the icon and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterReceiptPaymentMethodBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.detailsText = (TextView) bindings[3];
        this.detailsText.setTag(null);
        // Stores this binding on the root view's tag, where DataBindingUtil.getBinding looks it
        // up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 88 is accepted. Any other id returns false and leaves the binding unchanged.
        if (88 == variableId) {
            setItem((com.torlelin.model.detail.PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.torlelin.model.detail.PaymentViewModel2 item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 88 changed, before the rebind
        // is queued.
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
            // Clearing inside the lock lets a concurrent setItem after the snapshot survive to the
            // next pass.
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.PaymentViewModel2 item = mItem;
        // Either bit (mask 0x3) triggers the writes. A null payment skips them, leaving the
        // previous icon and text in place.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.iconImage.setImageDrawable(item.getIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item.getMethodName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, item.getDetails());
        }
    }
}
