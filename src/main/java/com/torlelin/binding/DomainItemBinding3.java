/*
 * Binds a DomainPricingViewModel to a pricing row: name, term, price, renewal and description
 * texts; one visibility shared by the price container and the header; and three click handlers
 * that call back into the model. setItem stores the model and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings reads and clears both under the lock before it writes to
 * views. The model is not registered as an observable, so changes inside it appear only after
 * setItem or invalidateAll runs again.
 */
package com.torlelin.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.ui.domain.DomainPricingViewModel;

public class DomainItemBinding3 extends QuoteCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Only two views are mapped by id here. mapBindings fills slots 1 to 8 from the layout
        // itself rather than from this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llDomainName, 9);
        viewsWithIds.put(R.id.ivDropOrder, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameView;
    // listeners, reused between bindings
    private ItemEditListener itemEditListener;
    private ItemDeleteListener itemDeleteListener;
    private ItemInfoListener itemInfoListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DomainItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, where 10 is the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private DomainItemBinding3(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.button.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nameView and rootLayout belong to this class, not to QuoteCardBinding. nameView is the
        // view that receives the renewal text.
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh. It covers the item views and is the only bit that
            // reapplies the font, so the font is set on the first bind after construction and
            // again after each invalidateAll.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DomainPricingViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 88 changed. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted, and the cast throws ClassCastException if another type is passed
        // under it. Any other id returns false and changes nothing.
        if (88 == variableId) {
            setItem((DomainPricingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setItem that arrives during this
        // pass sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        DomainPricingViewModel Item = mItem;
        int itemPricesVisibility = 0;
        ItemDeleteListener itemOnAddClick = null;
        // Both bits select the item views: 0x1 from setItem and 0x2 from invalidateAll. For
        // example, after construction followed by setItem the flags are 0x3, so the item views and
        // the font are applied in one pass.
        long itemDirtyFlags = 0x3L & dirtyFlags;
        CharSequence itemTermText;
        ItemInfoListener itemExpandDomainName;
        SpannableString itemDomainName;
        CharSequence itemPriceText;
        CharSequence itemRenewalText;
        CharSequence itemDescription;
        ItemEditListener itemOnInfoClick;

        // A null model takes the else branch, which nulls every text and handler.
        // itemPricesVisibility stays 0, which is View.VISIBLE, so the container and header are
        // shown empty with no click handlers.
        if (itemDirtyFlags != 0 && Item != null) {
            ItemEditListener editListener = itemEditListener;
            if (editListener == null) {
                editListener = new ItemEditListener();
                itemEditListener = editListener;
            }
            // Each listener is created on first need and then reused. Its setItem returns the
            // listener itself for a non-null model, so only this instance or null reaches
            // setOnClickListener.
            itemOnInfoClick = editListener.setItem(Item);
            itemRenewalText = Item.getRenewalText();
            ItemDeleteListener deleteListener = itemDeleteListener;
            if (deleteListener == null) {
                deleteListener = new ItemDeleteListener();
                itemDeleteListener = deleteListener;
            }
            itemOnAddClick = deleteListener.setItem(Item);
            itemTermText = Item.getTermText();
            ItemInfoListener infoListener = itemInfoListener;
            if (infoListener == null) {
                infoListener = new ItemInfoListener();
                itemInfoListener = infoListener;
            }
            itemExpandDomainName = infoListener.setItem(Item);
            itemDescription = Item.getDescription();
            itemDomainName = Item.getDomainName();
            itemPricesVisibility = Item.getPricesVisibility();
            itemPriceText = Item.getPriceText();
        } else {
            itemRenewalText = null;
            itemOnInfoClick = null;
            itemTermText = null;
            itemExpandDomainName = null;
            itemPriceText = null;
            itemDomainName = null;
            itemDescription = null;
        }
        if (itemDirtyFlags != 0) {
            this.button.setOnClickListener(itemOnAddClick);
            this.container.setVisibility(itemPricesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemRenewalText);
            this.headerLayout.setOnClickListener(itemOnInfoClick);
            // headerLayout and container both take the one value from getPricesVisibility.
            this.headerLayout.setVisibility(itemPricesVisibility);
            this.nameText.setOnClickListener(itemExpandDomainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDomainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, itemTermText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, itemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, itemDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, so setItem alone never reapplies the font to
            // phoneText.
            com.torlelin.manager.ViewBindings.setCustomFont(this.phoneText, "Roboto-Medium");
        }
    }
    // Listener Stub Implementations
    public static class ItemEditListener implements android.view.View.OnClickListener{
        private DomainPricingViewModel mItem;

        /**
         * Returns null for a null model, so the binding's setOnClickListener call clears the
         * handler. onClick calls onInfoClick on the model from the latest bind.
         */
        public ItemEditListener setItem(DomainPricingViewModel mItem) {
            this.mItem = mItem;
            return this.mItem == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.mItem.onInfoClick(view);
        }
    }
    /**
     * Click handler attached to button. It calls the model's onAddClick and, like the other
     * listeners, is reused by swapping its model.
     */
    public static class ItemDeleteListener implements android.view.View.OnClickListener{
        private DomainPricingViewModel mItem;

        public ItemDeleteListener setItem(DomainPricingViewModel mItem) {
            this.mItem = mItem;
            return this.mItem == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.mItem.onAddClick(view);
        }
    }
    /**
     * Click handler attached to nameText. It calls the model's expandDomainName.
     */
    public static class ItemInfoListener implements android.view.View.OnClickListener{
        private DomainPricingViewModel mItem;

        public ItemInfoListener setItem(DomainPricingViewModel mItem) {
            this.mItem = mItem;
            return this.mItem == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.mItem.expandDomainName(view);
        }
    }
}
