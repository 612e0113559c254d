/*
 * Fills an address row from an AddressViewModel. setItem stores the model and marks the row dirty,
 * requestRebind schedules a pass, and executeBindings copies the name, the address text and the
 * unverified mark's visibility into the views. The views are found by id rather than by tag: the
 * edit button goes to MapViewHolder and the three display views are kept here.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.f.q1.market.AddressViewModel;

/**
 * Binds layout market_review_address_item (the address of ReviewOrderMarketActivity) to
 * MapViewHolder: the item's name, address text and unverified mark, and its edit button.
 */
public class MarketReviewAddressBinding extends MapViewHolder {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array mapBindings builds; slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.reviewAddressName, 1);
        sViewsWithIds.put(R.id.reviewAddressText, 2);
        sViewsWithIds.put(R.id.reviewAddressVerified, 3);
        sViewsWithIds.put(R.id.reviewAddressEdit, 4);
    }

    private final TextView nameText;
    private final TextView addressText;
    private final ImageView verifiedIcon;
    // 0x1L: item, 0x2L: full rebind
    private long mDirtyFlags = -1;

    public MarketReviewAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots cover the root plus the four ids above; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MarketReviewAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4]);
        this.nameText = (TextView) bindings[1];
        this.addressText = (TextView) bindings[2];
        this.verifiedIcon = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable AddressViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // ORs in the item bit, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setItem is the only way to set the model; this generic entry reports false for every id.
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
        // The model is read once into a local. With a null item the views keep whatever text and
        // visibility they last had.
        AddressViewModel item = mItem;
        if (item != null) {
            nameText.setText(item.getName());
            addressText.setText(item.getAddressText());
            verifiedIcon.setVisibility(item.getUnverifiedVisibility());
        }
    }
}
