/*
 * Binds the add-address form in AbstractFormBinding to an AddressFormViewModel, using it only to
 * wire the primary button's tap. setViewModel, or setVariable with id 88, stores the model and
 * sets the single dirty bit 0x1, as invalidateAll does. After requestRebind, executeBindings takes
 * and clears that bit under the lock. It then points one reused AddClickListener at the current
 * model and attaches it to the primary button. The model is not observed, so only a new
 * setViewModel call or invalidateAll changes the button's listener.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_add_address to AbstractFormBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 24 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ContactInfoBinding2 extends AbstractFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ContactInfoBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 25 slots: the root at 0 and the base's twenty-four views at 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ContactInfoBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observed fields: the model is stored, not registered, so its own changes never
        // schedule a rebind.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (com.google.android.material.textfield.TextInputEditText) bindings[9],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (android.widget.FrameLayout) bindings[11],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.RelativeLayout) bindings[13],
                (androidx.core.widget.NestedScrollView) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[15],
                (com.google.android.material.textfield.TextInputLayout) bindings[16],
                (com.google.android.material.textfield.TextInputLayout) bindings[17],
                (com.google.android.material.textfield.TextInputLayout) bindings[18],
                (com.google.android.material.textfield.TextInputLayout) bindings[19],
                (com.google.android.material.textfield.TextInputLayout) bindings[20],
                (com.google.android.material.textfield.TextInputLayout) bindings[21],
                (com.google.android.material.textfield.TextInputLayout) bindings[22],
                (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit; setViewModel sets the same one.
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
        // 88 is the only variable id taken; any other id returns false.
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.AddressFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.AddressFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses when it reads and clears the
            // flags.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setViewModel arriving
            // during the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.AddressFormViewModel viewModel = mViewModel;
        AddClickListener viewModelOnAddButtonClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                // Example: the first bind with model M creates mAddClickListener and points it at
                // M; binding model N later re-points the same object at N.
                viewModelOnAddButtonClickAndroidViewViewOnClickListener = ((mAddClickListener == null) ? (mAddClickListener = new AddClickListener()) : mAddClickListener).setValue(viewModel);
            }
            // A null model leaves the listener null, which removes any earlier click handler from
            // the button.
            this.primaryButton.setOnClickListener(viewModelOnAddButtonClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Created lazily on the first bind with a non-null model, then kept for the life of this
     * binding.
     */
    private AddClickListener mAddClickListener;

    public static class AddClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.AddressFormViewModel value;

        public AddClickListener setValue(com.torlelin.viewmodel.AddressFormViewModel value) {
            this.value = value;
            // A null model returns null, so the button gets no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Each tap passes the tapped view to onAddButtonClick on the model last set.
            this.value.onAddButtonClick(arg0);
        }
    }
}
