/*
 * Binds one JobHistoryItemViewModel to a card: a type name, an id and task count, a creation age,
 * and a status text whose background comes from the item. The item is observed as local field 0. A
 * whole-object notification (field id 0) or setItem sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears these bits and refreshes every view when either is set. Taps on the
 * container go through a lazily created InfoClickListener, which forwards them to the item's
 * onItemClick.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class InfoCardBinding extends LinearLayoutTextBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView firstView;
    private final RelativeLayout rootLayout;
    private final TextView secondView;
    private final TextView thirdView;
    // listeners
    private InfoCardBinding.InfoClickListener listener;

    public InfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are 6 tagged views: index 0 is the root, 1 the container, 2 to 4 the three plain
        // text views, and 5 the status text handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable local field is slot 0, which setItem registers the item under.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.llContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstView = (TextView) bindings[2];
        this.firstView.setTag(null);
        this.secondView = (TextView) bindings[3];
        this.secondView.setTag(null);
        this.thirdView = (TextView) bindings[4];
        this.thirdView.setTag(null);
    this.tvText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x2, so the first pass writes every
        // view.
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
            setItem((com.torlelin.ui.domain.JobHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.ui.domain.JobHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torlelin.ui.domain.JobHistoryItemViewModel Item, int fieldId) {
        // Only field id 0, the whole-object signal, is handled; a notification for a single
        // property returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
	public void setItem(com.torlelin.ui.domain.JobHistoryItemViewModel Item) {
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
            // The flags are copied and cleared in one locked step, so a change made during binding
            // sets a new bit and is bound in a later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String it = null;
        java.lang.String itemCreatedAgo = null;
        com.torlelin.ui.domain.JobHistoryItemViewModel item = this.item;
        Drawable itemBackground = null;
        java.lang.String itemTypeName = null;
        com.torlelin.binding.InfoCardBinding.InfoClickListener itemJobHistoryItemViewModelOnItemClickViewEtmInfoCardBindingInfoClickListener = null;
        java.lang.String itemIdAndTaskCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.statusText
                        it = item.getStatusText();
                        if (listener == null) {
                            listener = new InfoCardBinding.InfoClickListener();
                        }
                        // setItem returns null for a null item, so the container then gets no
                        // click handler.
                        itemJobHistoryItemViewModelOnItemClickViewEtmInfoCardBindingInfoClickListener = listener.setItem(item);
                        // read item.createdAgo
                        itemCreatedAgo = item.getCreatedAgo();
                        // read item.background
                        itemBackground = item.getBackground();
                        // read item.typeName
                        itemTypeName = item.getTypeName();
                        // read item.idAndTaskCount
                        itemIdAndTaskCount = item.getIdAndTaskCount();
                    }
        }
        // Bits 0x1 and 0x2 both fall inside 0x3, so a new item and a full refresh rewrite the same
        // views; with a null item, every text and the background receive null and the container's
        // click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llContainer.setOnClickListener(itemJobHistoryItemViewModelOnItemClickViewEtmInfoCardBindingInfoClickListener);
            TextViewBindingAdapter.setText(this.firstView, itemTypeName);
            TextViewBindingAdapter.setText(this.secondView, itemIdAndTaskCount);
            TextViewBindingAdapter.setText(this.thirdView, itemCreatedAgo);
            ViewBindingAdapter.setBackground(this.tvText, itemBackground);
            TextViewBindingAdapter.setText(this.tvText, it);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * One instance is created lazily and reused, and each pass points it at the current item.
     */
    public static class InfoClickListener implements android.view.View.OnClickListener{
        private com.torlelin.ui.domain.JobHistoryItemViewModel item;
        
        public InfoCardBinding.InfoClickListener setItem(com.torlelin.ui.domain.JobHistoryItemViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is not null here, because a null item makes setItem return null, and the
            // container then has no listener to call this.
            this.item.onItemClick(arg0);
        }
    }
}
