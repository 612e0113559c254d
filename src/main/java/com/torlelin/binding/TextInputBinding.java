/*
 * Binds a DnsRecordModel to a text field. The model's label becomes the TextInputLayout hint, its
 * value becomes the EditText text, and a watcher from the model follows the user's edits.
 * setFormModel stores the model and sets bit 0; executeBindings snapshots and clears the flags
 * and, under mask 0x3, swaps watchers and writes the text and hint. The model is not observed, so
 * its changes appear only after another setFormModel or invalidateAll.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.model.detail.DnsRecordModel;

public class TextInputBinding extends InputFieldBinding2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.google.android.material.textfield.TextInputLayout textInputLayout;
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setFormModel((DnsRecordModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * A null model is accepted too; the next pass then sets a null hint, null text and no
     * watcher.
     */
    @Override
    public void setFormModel(DnsRecordModel FormModel) {
        this.formModel = FormModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // id of the bound model variable
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String jReturnedValueTString = null;
        android.text.TextWatcher formModelDInputTextTextWatcher = null;
        java.lang.String formModelSHint = null;
        com.torlelin.model.detail.DnsRecordModel formModel = this.formModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (formModel != null) {
                    formModelSHint = formModel.getRecordLabel();
                    // createValueWatcher is called on every pass that has a model, so each pass
                    // may install a different watcher object.
                    formModelDInputTextTextWatcher = formModel.createValueWatcher();
                    jReturnedValueTString = formModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The watcher from the previous pass is removed first, so watchers do not pile up on
            // editText across passes; boundTextWatcher is the only record of that watcher.
            if (boundTextWatcher != null) {
                this.editText.removeTextChangedListener(boundTextWatcher);
            }
            boundTextWatcher = formModelDInputTextTextWatcher;
            // The new watcher is attached before setText, so it is also notified of this
            // programmatic update, unless the adapter finds the text unchanged and skips it.
            if (formModelDInputTextTextWatcher != null) {
                this.editText.addTextChangedListener(formModelDInputTextTextWatcher);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, jReturnedValueTString);
            this.textInputLayout.setHint(formModelSHint);
        }
    }
    // bit 0: model changed, bit 1: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * The watcher this binding last attached to editText, or null; executeBindings is the only
     * method that writes it.
     */
    private android.text.TextWatcher boundTextWatcher;
    public TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the EditText in slot 2 is passed to the base class.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.editText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // Marks bit 1, which matches mask 0x3, so the first pass sets the watcher, text and hint.
        invalidateAll();
    }
}
