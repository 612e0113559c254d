/*
 * Keeps one tracked-domain row in step with a single CheckableItemViewModel. setItem, or
 * setVariable with id 88, stores the item, observes it as local field 0 and sets dirty bit 0x1.
 * The item's notifications set the same bit, and invalidateAll sets bit 0x2. After requestRebind,
 * executeBindings reads every shown value from the item in one pass. It then writes the two texts,
 * the lock icon, the checkbox, five visibilities and one shared cart-toggle listener to the views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.viewmodel.items.listing.CheckableItemViewModel;

/**
 * Binds layout adapter_tracker_domain, a tracked domain's row, to its CheckableItemViewModel. Slot
 * 0 is the root; the views of the base take slots 1 to 10 in the order of its constructor, each
 * tagged "binding_<slot>" in the layout. The name and status texts take the adapter's taps.
 */
public class CheckableItemBinding5 extends CheckableItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout checkParent;
    @NonNull
    private final android.widget.RelativeLayout rowLayout;
    /**
     * Created on the first bind with a non-null item and reused afterwards, re-pointed at the
     * current item, so a rebind does not allocate a new listener.
     */
    @Nullable
    private OnToggleCartClickListener mItemOnToggleCartListener;
    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2
     * before any bind runs.
     */
    private long mDirtyFlags = -1;

    public CheckableItemBinding5(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the tree under root and fills an 11-slot array, slots 0 to 10, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding5(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single field id 0 used by
        // setItem and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.checkParent = (android.widget.FrameLayout) bindings[7];
        this.rowLayout = (android.widget.RelativeLayout) bindings[8];
        ((View) bindings[0]).setTag(null);
        // The binding_<slot> tags were needed only by mapBindings to find the views, so each bound
        // view's tag is cleared, as the root's was just above.
        this.checkEstibot.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.iconView.setTag(null);
        this.infoLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.checkParent.setTag(null);
        this.rowLayout.setTag(null);
        this.itemCheck.setTag(null);
        this.itemContainer.setTag(null);
        // Stores this binding on the root so it can be found from the view; invalidateAll then
        // schedules the first full bind.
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
        // 88 is the only variable id this layout takes; any other id returns false, so the caller
        // knows nothing was applied.
        if (88 == variableId) {
            setItem((CheckableItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckableItemViewModel item) {
        // Observed as local field 0, so the cart toggle's notifications reach onChangeItem.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding itself hear that variable 88 changed; the views are written
        // later, when the scheduled executeBindings runs.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the item, is ever registered; any other id returns false, which tells
        // the framework no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeItem((CheckableItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CheckableItemViewModel item, int fieldId) {
        // 0 is the whole item; 54 and 5 are the cart-dependent visibilities onToggleCart notifies.
        if (fieldId == 0 || fieldId == 54 || fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being written sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        CheckableItemViewModel item = mItem;
        CharSequence itemDomainId = null;
        CharSequence itemStatusText = null;
        android.graphics.drawable.Drawable itemLockIcon = null;
        boolean itemSelectable = false;
        // These defaults are what a null item leaves on screen: texts and icon cleared, box
        // unchecked, the five views GONE and both buttons without a listener.
        int itemDetailsVisibility = View.GONE;
        int itemSummaryVisibility = View.GONE;
        int itemRegisterVisibility = View.GONE;
        int itemAddVisibility = View.GONE;
        int itemRemoveVisibility = View.GONE;
        OnToggleCartClickListener itemOnToggleCartListener = null;

        // 0x1: the item or its cart state changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDomainId = item.getDomainId();
                itemStatusText = item.getStatusText();
                itemLockIcon = item.getLockIcon();
                itemSelectable = item.isSelectable();
                itemDetailsVisibility = item.getDetailsVisibility();
                itemSummaryVisibility = item.getSummaryVisibility();
                itemRegisterVisibility = item.getRegisterVisibility();
                itemAddVisibility = item.getAddVisibility();
                itemRemoveVisibility = item.getRemoveVisibility();
                // Example: the first bind with item A creates the listener and points it at A; a
                // later setItem(B) re-points the same object at B, so taps now reach B.
                itemOnToggleCartListener = ((mItemOnToggleCartListener == null) ? (mItemOnToggleCartListener = new OnToggleCartClickListener()) : mItemOnToggleCartListener).setValue(item);
            }
            TextViewBindingAdapter.setText(this.itemCheck, itemDomainId);
            TextViewBindingAdapter.setText(this.itemContainer, itemStatusText);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemLockIcon);
            CompoundButtonBindingAdapter.setChecked(this.checkEstibot, itemSelectable);
            this.checkParent.setVisibility(itemDetailsVisibility);
            this.mainLayout.setVisibility(itemSummaryVisibility);
            this.infoLayout.setVisibility(itemRegisterVisibility);
            this.firstButton.setVisibility(itemAddVisibility);
            this.secondButton.setVisibility(itemRemoveVisibility);
            // Add and remove share one listener, so both taps call onToggleCart on the current
            // item with the tapped view.
            this.firstButton.setOnClickListener(itemOnToggleCartListener);
            this.secondButton.setOnClickListener(itemOnToggleCartListener);
        }
    }

    public static class OnToggleCartClickListener implements View.OnClickListener {
        private CheckableItemViewModel value;

        /**
         * Returning null for a null item leaves the buttons with no listener at all.
         */
        public OnToggleCartClickListener setValue(CheckableItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onToggleCart(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
