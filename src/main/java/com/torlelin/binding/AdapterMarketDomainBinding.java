/*
 * Fills a market domain row from a MarketDomainItem. setViewModel stores the item, sets dirty bit
 * 0x1, announces variable 88 and schedules a rebind. executeBindings then writes the item's text
 * into the three text views and points the row's click at the item. The item is never registered
 * for field changes (field count 0), so changed item values show only after the item is set again
 * or invalidateAll runs.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_market_domain to ItemTextBinding3. Slot 0 is the root; the views of the base
 * take slots 1 to 4 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterMarketDomainBinding extends ItemTextBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterMarketDomainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root plus the four views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterMarketDomainBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        // Drops the binding tags through which mapBindings found these four views.
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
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
            setViewModel((com.torlelin.f.q1.market.MarketDomainItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.MarketDomainItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock, so a setViewModel during the pass sets the bit again
            // and triggers a further pass.
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.MarketDomainItem viewModel = this.viewModel;
        // the row shows the domain, its sale method and its list price, and opens the domain
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel.getDomainName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModel.getSaleMethodText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModel.getListPriceText());
            // The method reference is bound to the item of this pass, so clicks reach a new item
            // only after it is set and rebound; with a null item the earlier listener stays in
            // place.
            this.rowLayout.setOnClickListener(viewModel::onDomainClick);
        }
    }
}
