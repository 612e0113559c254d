/*
 * Fills a detail layout of nine rows from a DnsRecordViewModel. Each row's container takes a
 * visibility from the item, and its text view takes the matching value. The item is not observed:
 * zero local fields are registered and onFieldChange always returns false, so only setItem (bit
 * 0x1) or invalidateAll (bit 0x2) mark mDirtyFlags. executeBindings reads all eighteen getters in
 * one pass and writes all nine pairs in one block.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemDetailBinding extends DetailRowsBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;

    public ListItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are 19 tagged views: index 0 is the root layout, odd indexes 1 to 17 are row
        // containers, and each row's text view sits at the index one above its container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so setItem has no registration to update.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        this.llRow1.setTag(null);
    this.llRow2.setTag(null);
    this.llRow3.setTag(null);
    this.llRow4.setTag(null);
    this.llRow5.setTag(null);
    this.llRow6.setTag(null);
    this.llRow7.setTag(null);
    this.llRow8.setTag(null);
    // contentLayout and dataRow form the ninth pair, the one that carries the weight value.
    this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
    this.tvText1.setTag(null);
    this.tvText2.setTag(null);
    this.tvText3.setTag(null);
    this.tvText4.setTag(null);
    this.tvText5.setTag(null);
    this.tvText6.setTag(null);
    this.tvText7.setTag(null);
    this.tvText8.setTag(null);
    this.dataRow.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x2, so the first
        // pass writes every row.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and 0x1 the new-item bit; executeBindings
                // handles both the same way through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((com.torlelin.model.detail.DnsRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        // Only variable id 88 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change reaches here; edits to the record appear only after
        // setItem is called again.
        return false;
    }

    @Override
	public void setItem(com.torlelin.model.detail.DnsRecordViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem that lands during
            // binding is picked up by another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPort = null;
        java.lang.String itemPriority = null;
        java.lang.String itemTtl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemType = null;
        int itemNameVisibility = 0;
        int itemPortVisibility = 0;
        int itemTitleVisibility = 0;
        int itemPriorityVisibility = 0;
        int itemDataVisibility = 0;
        int itemWeightVisibility = 0;
        int itemTtlVisibility = 0;
        int itemTypeVisibility = 0;
        com.torlelin.model.detail.DnsRecordViewModel item = this.item;
        java.lang.String weight = null;
        java.lang.String itemName = null;
        java.lang.String itemTarget = null;
        java.lang.String itemData = null;
        int itemTargetVisibility = 0;

        // With a null item every string stays null and every visibility stays 0, which equals
        // View.VISIBLE, so all nine rows show with null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.targetVisibility
                    itemTargetVisibility = item.getTargetVisibility();
                    // read item.port
                    itemPort = item.getPort();
                    // read item.titleVisibility
                    itemTitleVisibility = item.getTitleVisibility();
                    // read item.weightVisibility
                    itemWeightVisibility = item.getWeightVisibility();
                    // read item.target
                    itemTarget = item.getTarget();
                    // read item.priority
                    itemPriority = item.getPriority();
                    // read item.weight
                    weight = item.getWeight();
                    // read item.dataVisibility
                    itemDataVisibility = item.getDataVisibility();
                    // read item.portVisibility
                    itemPortVisibility = item.getPortVisibility();
                    // read item.typeVisibility
                    itemTypeVisibility = item.getTypeVisibility();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.data
                    itemData = item.getData();
                    // read item.ttl
                    itemTtl = item.getTtl();
                    // read item.priorityVisibility
                    itemPriorityVisibility = item.getPriorityVisibility();
                    // read item.nameVisibility
                    itemNameVisibility = item.getNameVisibility();
                    // read item.ttlVisibility
                    itemTtlVisibility = item.getTtlVisibility();
                    // read item.name
                    itemName = item.getName();
                    // read item.type
                    itemType = item.getType();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each row's visibility and its text come from the same record field: for example,
            // llRow1 and tvText1 take data, and llRow3 and tvText3 take port.
            this.llRow1.setVisibility(itemDataVisibility);
            this.llRow2.setVisibility(itemNameVisibility);
            this.llRow3.setVisibility(itemPortVisibility);
            this.llRow4.setVisibility(itemPriorityVisibility);
            this.llRow5.setVisibility(itemTtlVisibility);
            this.llRow6.setVisibility(itemTargetVisibility);
            this.llRow7.setVisibility(itemTitleVisibility);
            this.llRow8.setVisibility(itemTypeVisibility);
            // The weight pair breaks the numbering: its visibility goes on contentLayout and its
            // value on dataRow.
            this.contentLayout.setVisibility(itemWeightVisibility);
            TextViewBindingAdapter.setText(this.tvText1, itemData);
            TextViewBindingAdapter.setText(this.tvText2, itemName);
            TextViewBindingAdapter.setText(this.tvText3, itemPort);
            TextViewBindingAdapter.setText(this.tvText4, itemPriority);
            TextViewBindingAdapter.setText(this.tvText5, itemTtl);
            TextViewBindingAdapter.setText(this.tvText6, itemTarget);
            TextViewBindingAdapter.setText(this.tvText7, itemTitle);
            TextViewBindingAdapter.setText(this.tvText8, itemType);
            TextViewBindingAdapter.setText(this.dataRow, weight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
