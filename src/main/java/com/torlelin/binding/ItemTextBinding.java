/*
 * Fills a row's two text views from a DomainNameViewModel: the label gets the item's styled domain
 * and the title text gets its status text. setItem stores the model, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings reads the model whenever
 * either bit is set. The model is never registered as an observable, so changes inside it reach
 * the views only when setItem or invalidateAll runs again.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainNameViewModel;

public class ItemTextBinding extends SingleTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final TextView labelView;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the label at 1 and the text for SingleTextBinding3 at 2.
        // With no id map, all of them are found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching that no observable is ever registered.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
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
        // Only variable id 88 is taken; other ids return false.
        if (88 == variableId) {
            setItem((DomainNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for field changes.
        return false;
    }


    @Override
    public void setItem(DomainNameViewModel Item) {
        // Stored without updateRegistration, so no listener is attached to the model.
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
            this.dirtyFlags = 0;
        }
        String itemStatusText = null;
        android.text.SpannableString itemStyledDomain = null;
        DomainNameViewModel Item = this.item;

        // 0x3 matches both setItem's 0x1 and invalidateAll's 0x2, so either one triggers a full
        // read of the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and both text views get null text.
                // styleDomain() is called on every pass that has either bit set, so a new
                // SpannableString is built each time.
                if (Item != null) {
                    // read Item.statusText
                    itemStatusText = Item.getStatusText();
                    // read Item.styledDomain
                    itemStyledDomain = Item.styleDomain();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemStyledDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemStatusText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag mapping end*/
}
