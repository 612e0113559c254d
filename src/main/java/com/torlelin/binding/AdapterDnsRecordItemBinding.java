/*
 * Fills one DNS record row from a DnsRecordViewModel, plus an edit button wired to the model. The
 * row has nine label and section pairs: each label gets one field of the record (type, name, data,
 * TTL, priority, weight, port, target, title), and its section gets the visibility the model gives
 * for that field. Setting the model marks bit 0x1 dirty, and executeBindings applies all nine
 * pairs and the button in one pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout adapter_dns_record_item to PaymentFormBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 20 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterDnsRecordItemBinding extends PaymentFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterDnsRecordItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twenty-one slots: the root at 0, the button at 1, sections at 2 to 10, labels at 11 to
        // 19 and a plain View at 20, in the base constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AdapterDnsRecordItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19],
                (android.view.View) bindings[20]);
        setRootTag(root);
        // invalidateAll runs after the base constructor has stored every view, so the first
        // scheduled pass finds the fields it writes already set.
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
        // Only id 88 is bound; the cast expects a DnsRecordViewModel, and any other type passed
        // for that id throws ClassCastException.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.DnsRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.DnsRecordViewModel formModel) {
        this.formModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags before reading this.formModel means a setter running during the
            // pass marks the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.DnsRecordViewModel formModel = this.formModel;
        // The null check shares this guard with the dirty bit, so setViewModel(null) clears the
        // flag but writes nothing, and the row keeps the previous record's texts, visibilities and
        // edit listener.
        if ((dirtyFlags & 0x1L) != 0 && formModel != null) {
            // one section a field of the record, shown only when the record has it
            TextViewBindingAdapter.setText(this.label1, formModel.getType());
            this.section1.setVisibility(formModel.getTypeVisibility());
            TextViewBindingAdapter.setText(this.label2, formModel.getName());
            this.section2.setVisibility(formModel.getNameVisibility());
            TextViewBindingAdapter.setText(this.label3, formModel.getData());
            this.section3.setVisibility(formModel.getDataVisibility());
            TextViewBindingAdapter.setText(this.label4, formModel.getTtl());
            this.section4.setVisibility(formModel.getTtlVisibility());
            TextViewBindingAdapter.setText(this.label5, formModel.getPriority());
            this.section5.setVisibility(formModel.getPriorityVisibility());
            TextViewBindingAdapter.setText(this.label6, formModel.getWeight());
            this.section6.setVisibility(formModel.getWeightVisibility());
            TextViewBindingAdapter.setText(this.label7, formModel.getPort());
            this.section7.setVisibility(formModel.getPortVisibility());
            TextViewBindingAdapter.setText(this.label8, formModel.getTarget());
            this.section8.setVisibility(formModel.getTargetVisibility());
            TextViewBindingAdapter.setText(this.label9, formModel.getTitle());
            this.section9.setVisibility(formModel.getTitleVisibility());
            // The method reference creates a new listener on each pass, tied to this pass's model,
            // so a click calls onEditClick on that model with the clicked view.
            this.button.setOnClickListener(formModel::onEditClick);
        }
    }
}
