/*
 * Fills four text views from four string getters of one observable item. setViewModel and the
 * item's whole-object change notices set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears those bits under the lock, reads the item once and writes all four texts. No
 * view is found only by id, so the id map is null and every slot of the 5-slot array comes from
 * binding tags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoItemBinding2 extends AbstractPriceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    

    private final LinearLayout root;

    /**
     * Overwrites rather than adds: a pending 0x1 is replaced by 0x2, which executeBindings handles
     * the same way, so no update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.ParkingStatsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.f.q1.market.ParkingStatsItem) object, fieldId);
        }

        return false;
    }

    /**
     * Reacts only to fieldId 0. A notice for one named property returns false and leaves the texts
     * as they are until a full notice or rebind.
     */
    private boolean onChangeItem(
        com.torlelin.f.q1.market.ParkingStatsItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a change arriving while the texts are
        // written sets a new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.ParkingStatsItem item = this.viewModel;
        java.lang.String ItemMainMetric = null;
        java.lang.String ItemSampleDateText = null;
        java.lang.String ItemSecondMetric = null;
        java.lang.String ItemVisitors = null;

        // Example: setViewModel followed by invalidateAll leaves 0x2, because invalidateAll
        // overwrites; 0x2 & 0x3 = 2, so the getters run once.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves all four strings null, which clears the texts.
            if (item != null) {
                ItemSecondMetric = item.getSecondMetric();
                ItemSampleDateText = item.getSampleDateText();
                ItemVisitors = item.getVisitors();
                ItemMainMetric = item.getMainMetric();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ItemMainMetric);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainText, ItemVisitors);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateText, ItemSecondMetric);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ItemSampleDateText);
        }
    }
    // bit 0: item changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
/**
 * Registers the item as observed field 0, stores it, marks 0x1 and requests a rebind; the texts
 * change only in executeBindings.
 */
@Override
    public void setViewModel(com.torlelin.f.q1.market.ParkingStatsItem ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public InfoItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 2, 3, 4 and 1 in that order, and slot 0 is the root kept here.
        // The 1 declares the single observed field.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.priceText.setTag(null);
        this.domainText.setTag(null);
        this.updateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
