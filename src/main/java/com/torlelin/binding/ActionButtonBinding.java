/*
 * Keeps a row made of a label, a price text and an image button in step with one
 * DomainTransferViewModel. setItem, or a property change the item reports, sets bits in dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and writes only the
 * views whose bits are set. Bit 0x1 marks a new item or a whole-object change, 0x2 marks a change
 * of field 62, and 0x4 marks a full invalidation. Taps on the image button go through one reused
 * ActionClickListener, which forwards them to the item's onRemoveClick.
 */
package com.torlelin.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBinding extends ImageButtonTextBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView labelView;
    private final RelativeLayout rootLayout;
    // listeners
    private ActionButtonBinding.ActionClickListener listener;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 views that carry binding tags into an array indexed by tag,
        // with index 0 the root layout; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 that setItem
        // registers the item under.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[3]
            , (TextView) bindings[2]
            );
        this.ibEnabled.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
    this.tvText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of dirtyFlags, so the all-ones start value is
        // replaced with 0x4 and the first pass writes every view.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer of dirtyFlags takes, so a bit
        // set on another thread is seen here.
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
                // The flags are assigned rather than ORed, and 0x4 alone passes both the 0x5 and
                // the 0x7 masks in executeBindings, so every view is rewritten.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (88 == variableId) {
            setItem((com.torlelin.model.detail.DomainTransferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.model.detail.DomainTransferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torlelin.model.detail.DomainTransferViewModel Item, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as replacing the
        // item.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // field 62 only invalidates the price text
        else if (fieldId == 62) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
	public void setItem(com.torlelin.model.detail.DomainTransferViewModel Item) {
        // Registering the item under slot 0 makes its later notifications arrive in onFieldChange
        // as localFieldId 0.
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
            // The flags are copied and cleared in one locked step, so a change that lands while
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemPriceText = null;
        SpannableString itemStyledDomain = null;
        com.torlelin.model.detail.DomainTransferViewModel item = this.item;
        com.torlelin.binding.ActionButtonBinding.ActionClickListener actionDomainButtonActionAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // For example, after only field 62 changes the snapshot is 0x2: 0x2 & 0x5 is 0, so
                // the label and the click listener are left alone, while 0x2 & 0x7 is not 0, so
                // the price text is read and written.
                if ((dirtyFlags & 0x5L) != 0 && item != null) {
                    // read item.styledDomain
                    itemStyledDomain = item.getStyledDomain();
                    if (listener == null) {
                        listener = new ActionButtonBinding.ActionClickListener();
                    }
                    // setItem returns the listener itself, or null for a null item, so without an
                    // item the button gets no click handler.
                    actionDomainButtonActionAndroidViewViewOnClickListener = listener.setItem(item);
                }
                if (item != null) {
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                }
        }
        // This uses the same 0x5 test as the read above, so the label and the listener are written
        // only in a pass that read them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ibEnabled.setOnClickListener(actionDomainButtonActionAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.labelView, itemStyledDomain);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvText, itemPriceText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * One instance is created lazily and reused across passes; each pass points it at the current
     * item instead of allocating a new listener.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private com.torlelin.model.detail.DomainTransferViewModel item;
        
        public ActionButtonBinding.ActionClickListener setItem(com.torlelin.model.detail.DomainTransferViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is not null here, because setItem returns null for a null item and the view
            // then receives no listener.
            this.item.onRemoveClick(arg0);
        }
    }
}
