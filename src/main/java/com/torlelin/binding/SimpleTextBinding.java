/*
 * Shows the label of one ReminderTimeZoneItem in a single text view. The item is observed as local
 * field 0, so setItem or a whole-object notification sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears these bits and rewrites the text when either is set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SimpleTextBinding extends SingleTextItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 tagged views: the root at index 0 and, at index 1, the text view handed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable local field is slot 0, which setItem registers the item under.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
    this.tvText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x2, so the label is written on the
        // first pass.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((com.torlelin.f.q1.market.ReminderTimeZoneItem) variable);
        } else {
            variableSet = false;
        }
        // Only variable id 88 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.f.q1.market.ReminderTimeZoneItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torlelin.f.q1.market.ReminderTimeZoneItem Item, int fieldId) {
        // Only field id 0, the whole-object signal, is handled; notifications for single
        // properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
	public void setItem(com.torlelin.f.q1.market.ReminderTimeZoneItem Item) {
        // Registering the item under slot 0 routes its notifications to case 0 of onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        com.torlelin.f.q1.market.ReminderTimeZoneItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the label stays null and null is written to the text view.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvText, itemLabel);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    
}
