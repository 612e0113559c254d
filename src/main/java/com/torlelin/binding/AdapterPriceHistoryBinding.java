/*
 * Fills a price-history row from an observable PriceHistoryItem. The row shows the left
 * container's background, the type description and the price with its date in the item's text
 * colour, and the agent line. It also shows the comments and an icon whose visibility and rotation
 * follow the comments state. setViewModel observes the item through slot 0 and stores it in the
 * base's item field. A new item and a change the item reports both set bit 0x1, and
 * executeBindings clears the mask under the lock and rewrites every view when that bit is set and
 * an item is present.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_price_history to FeatureItemBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 8 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterPriceHistoryBinding extends FeatureItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterPriceHistoryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the root at 0 and the eight views at 1 to 8, which the base constructor
        // receives in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdapterPriceHistoryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves observed slot 0 for the item.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8]);
        // Tags are cleared on the six views this class writes; the two RelativeLayouts at slots 3
        // and 4 go to the base but are not bound here.
        this.icon.setTag(null);
        this.leftContainer.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.caption.setTag(null);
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
            setViewModel((com.torlelin.f.q1.market.PriceHistoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.PriceHistoryItem viewModel) {
        // Registering makes the item's own change notifications arrive in onFieldChange with id 0,
        // in addition to the bit set below.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 88 is the same id that setVariable maps to this setter, so listeners on that
        // property hear of the new item.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every notification from the item rebinds the whole
        // row.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a notification that lands while views are written
            // sets the bit again and triggers one more pass.
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.PriceHistoryItem item = this.item;
        // the row shows the change, its agent, the price and when, and its comments once opened
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftContainer, item.getBackground());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, item.getTypeDescription());
            // Title and value both take getTextColor, so they always change colour together.
            this.title.setTextColor(item.getTextColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, item.getAgentText());
            this.subtitle.setVisibility(item.getAgentVisibility());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, item.getPriceAndDate());
            this.value.setTextColor(item.getTextColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, item.getComments());
            // The comments text has its own visibility from getExpandedCommentsVisibility,
            // separate from the icon's getCommentsVisibility below.
            this.caption.setVisibility(item.getExpandedCommentsVisibility());
            this.icon.setVisibility(item.getCommentsVisibility());
            // Rotation comes from getArrowRotation, in degrees as View.setRotation expects, so one
            // value both turns the arrow and is reapplied on every rebind.
            this.icon.setRotation(item.getArrowRotation());
        }
    }
}
