/*
 * Binds an EventLogViewModel to two text views inside a LinearLayout row. Callers set the model
 * through setData or setVariable, and each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and copies the model's
 * event time and description into the views. Observation of the model is registered as local field
 * 0, so its property changes arrive through onFieldChange and onChangeData.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.f.q1.market.EventLogViewModel;

public class DetailItemBinding extends DetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout			rootLayout;
    /**
     * Bit 0x1 marks a changed model and bit 0x2 a full invalidation. Starting at -1 sets every bit
     * until invalidateAll in the constructor replaces the value with 2.
     */
    private             long   mDirtyFlags = -1;

    public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventTimeText.setTag(null);
        this.eventDescriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings
            // tests the mask 0x3, and 2 & 3 = 2 is non-zero, so the text update still runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 88 is accepted. Any other ID returns false, which signals that the
        // variable does not belong to this binding.
        if (88 == variableId) {
            setData((EventLogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((EventLogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(EventLogViewModel Data, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(EventLogViewModel data) {
        // Registering under local field 0 moves observation to the new model, so its later
        // property changes are routed to onChangeData.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventLogViewModel data = this.data;
        String dataEventTime = null;
        CharSequence dataEventDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null, so both text views are cleared.
                if (data != null) {
                    // read data.eventDescription
                    dataEventDescription = data.getEventDescription();
                    // read data.eventTime
                    dataEventTime = data.getEventTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.eventTimeText, dataEventTime);
            TextViewBindingAdapter.setText(this.eventDescriptionText, dataEventDescription);
        }
    }
}
