/*
 * Fills a payment method row from a PaymentItem. setItem stores the item in the base class's
 * mViewModel and schedules a rebind, and executeBindings writes its icon, type label and profile
 * summary into the icon and the first two text views. The row's root, a RelativeLayout, is passed
 * to TripleTextBinding as its container.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.f.q1.market.PaymentItem;

/**
 * Binds layout market_review_payment_item (the payment method of ReviewOrderMarketActivity) to
 * TripleTextBinding: the method's icon, type label and profile summary; the whole row is the
 * edit button.
 */
public class MarketReviewPaymentBinding extends TripleTextBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container id maps to slot 0, the root's own slot, so the root fills that entry.
        sViewsWithIds.put(R.id.reviewPaymentContainer, 0);
        sViewsWithIds.put(R.id.reviewPaymentIcon, 1);
        sViewsWithIds.put(R.id.reviewPaymentTitle, 2);
        sViewsWithIds.put(R.id.reviewPaymentSubtitle, 3);
        sViewsWithIds.put(R.id.reviewPaymentFooter, 4);
    }

    // 0x1L: item, 0x2L: full rebind
    private long mDirtyFlags = -1;

    public MarketReviewPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MarketReviewPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast straight to RelativeLayout, so the layout's root must be one or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) root,
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(PaymentItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets the item bit on top of any pending bits, then requests a pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit. executeBindings clears the flags
            // and writes the item's values whichever bit is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The item is read once into a local; a null item leaves the icon and texts as they were.
        PaymentItem item = mViewModel;
        if (item != null) {
            iconView.setImageDrawable(item.getIcon());
            titleText.setText(item.getTypeLabel());
            subtitleText.setText(item.getProfileSummary());
        }
    }
}
