/*
 * Binds a single text view to a TransferCriteriaItem: the item's summary becomes the text, and a
 * tap on the view calls the item's openDetails. Changes are tracked in a bit mask: bit 0x1 is set
 * when the item is set or changes, and 0x2 by invalidateAll. executeBindings consumes the mask
 * under the object lock. The item is registered in local field slot 0, matching the count of 1
 * passed to the superclass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.transfer.actions.TransferCriteriaItem;

public class LabelItemBinding extends BaseFormBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS                = null;
    // views
    private final TextView labelView;
    // variables
    private LabelClickListener StaticOnClickListener;
    // values
    private long dirtyFlags                                             = -1;

    public LabelItemBinding(DataBindingComponent bindingComponent, View view) {
        // Only one view is mapped. It serves as both the text target and the click target.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Only field id 0 sets the dirty bit. Other ids return false and cause no rebind.
     */
    private boolean onLabelChanged(TransferCriteriaItem model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
        synchronized (this) {
            // 0x2 is enough because the bind test uses the mask 0x3. Example: 0x2 & 0x3 is 2,
            // which is nonzero, so the view is refreshed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted. Anything else returns false and leaves the item unchanged.
        if (88 == variableId) {
            setViewModel((TransferCriteriaItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((TransferCriteriaItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(TransferCriteriaItem model) {
        // Moves the slot 0 listener to the new item before the field changes, so later
        // notifications come only from the current item.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and resets the mask under the lock, so updates that arrive mid-bind set new
            // bits and cause another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        TransferCriteriaItem model = this.model;
        LabelClickListener clickListener = null;
        CharSequence label = null;

        // With a null item the listener and text stay null, so the view is cleared and its click
        // listener is set to null.
        if ((dirty & 0x3L) != 0) {
            if (model != null) {
                if (StaticOnClickListener == null) {
                    StaticOnClickListener = new LabelClickListener();
                }
                clickListener = StaticOnClickListener.withLabel(model);
                label = model.getSummary();
            }
        }
        if ((dirty & 0x3L) != 0) {
            this.labelView.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    private LabelItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);
        labelView = (TextView) bindings[0];
        labelView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then forces the first
        // full bind.
        setRootTag(view);
        invalidateAll();
    }

    public static class LabelClickListener implements View.OnClickListener{
        private TransferCriteriaItem label;
        public LabelClickListener withLabel(TransferCriteriaItem label) {
            this.label = label;
            // Returning null for a null item keeps a listener off the view that would call through
            // a null reference.
            return label == null ? null : this;
        }
        @Override
        public void onClick(View v) {
            label.openDetails(v);
        }
    }
}
