/*
 * Writes three texts from one InvoiceItemViewModel: a domain name span, a display name and a price
 * text. The item is observed as local field 0, so setItem or a whole-object notification sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings takes and clears these bits and rewrites all
 * three texts when either is set.
 */
package com.torlelin.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBinding extends TextItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView firstView;
    private final LinearLayout rootLayout;
    private final TextView secondView;

    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        // There are 4 tagged views: the root at 0, the first text at 1, the superclass's tvText at
        // 2, and the second text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable local field is slot 0, which setItem registers the item under.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstView = (TextView) bindings[1];
        this.firstView.setTag(null);
        this.secondView = (TextView) bindings[3];
        this.secondView.setTag(null);
    this.tvText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x2, so every text is written on
        // the first pass.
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
            setItem((com.torlelin.model.detail.InvoiceItemViewModel) variable);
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
                return onChangeItem((com.torlelin.model.detail.InvoiceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torlelin.model.detail.InvoiceItemViewModel Item, int fieldId) {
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
	public void setItem(com.torlelin.model.detail.InvoiceItemViewModel Item) {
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
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during binding is
            // bound in a later pass.
            this.dirtyFlags = 0;
        }
        SpannableString itemDomainNameSpan = null;
        SpannableString itemDisplayName = null;
        java.lang.String itemPriceText = null;
        com.torlelin.model.detail.InvoiceItemViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three values stay null, and null is written to every text
                // view.
                if (item != null) {
                    // read item.domainNameSpan
                    itemDomainNameSpan = item.getDomainNameSpan();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstView, itemDomainNameSpan);
            TextViewBindingAdapter.setText(this.secondView, itemDisplayName);
            TextViewBindingAdapter.setText(this.tvText, itemPriceText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
