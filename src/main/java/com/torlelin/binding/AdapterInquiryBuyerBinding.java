package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_inquiry_buyer to BuyerInquiryItemBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 5 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag);
 * slot 6 is the domain's text, which the base has no field for.
 */
public class AdapterInquiryBuyerBinding extends BuyerInquiryItemBinding {
    private final android.widget.TextView mboundView6;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterInquiryBuyerBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterInquiryBuyerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.view.View) bindings[5]);
        this.mboundView6 = (android.widget.TextView) bindings[6];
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
        if (88 == variableId) {
            setItem((com.torlelin.f.q1.market.BuyerInquiryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.f.q1.market.BuyerInquiryItem item) {
        this.mItem = item;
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
        com.torlelin.f.q1.market.BuyerInquiryItem item = this.mItem;
        // the row shows the domain, its status in the status's colour, the seller and the time
        // since, the unread mark; a tap opens the inquiry
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item.getDomainName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, item.getStatusText());
            this.textAmount.setTextColor(item.getStatusColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, item.getSubtitle());
            this.spaceLeft.setVisibility(item.getUnreadVisibility());
            this.mainLayout.setOnClickListener(item::onInquiryClick);
        }
    }
}
