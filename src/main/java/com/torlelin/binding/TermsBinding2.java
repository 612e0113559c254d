/*
 * Binds a terms section, with confirm and cancel buttons, a content layout, a status label and a
 * switch, to an observable RegistrationFormViewModel2. setViewModel registers the model as
 * observed field 0, and later property changes arrive in onFieldChange, which maps each known
 * property id to one dirty bit. executeBindings takes and clears the bits under the lock, calls
 * only the getters whose bit is set and writes only the views those values feed. Bit 0x1 means the
 * whole model changed and 0x40 means everything is invalid, so both bits are part of every mask.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

@SuppressWarnings("unchecked")
public class TermsBinding2 extends ContentButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.switchTerms, 5);
    }

    public TermsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots; only switchTerms at index 5 comes from the id table, so indices 0 to 4 are
        // found by their layout tags, and those five views have their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TermsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, which is the view model registered at local id 0 in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.buttonContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above the six per-change bits 0x1 to 0x20, so a full refresh passes
                // every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.RegistrationFormViewModel2 ViewModel) {
        // updateRegistration moves the observation to the new model, so changes on the previous
        // model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.RegistrationFormViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTermsChanged((com.torlelin.viewmodel.RegistrationFormViewModel2) object, fieldId);
        }
        return false;
    }
    // each observed property id of the view model marks its own dirty flag
    private boolean onTermsChanged(com.torlelin.viewmodel.RegistrationFormViewModel2 ViewModel, int fieldId) {
        // Returning true asks for a rebind, while false leaves the state alone. Example: fieldId
        // 46 sets 0x10, which only the mask 0x51 contains, so the next pass reads isSubmitEnabled
        // and calls setEnabled on confirmButton and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsSubmitEnabled = false;
        android.graphics.drawable.Drawable viewModelButtonBackground = null;
        String viewModelSaveLabel = null;
        int viewModelLabelVisibility = 0;
        String viewModelContinueWithoutTokenText = null;
        int viewModelTokenFormVisibility = 0;
        String viewModelElementLabel = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.RegistrationFormViewModel2 viewModel = mViewModel;
        // 0x7f is the union of all seven bits, so a pass with nothing dirty skips every getter;
        // without a model the getters fall back to null, 0 or false.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is 0x40 plus 0x1 plus one property bit: 0x43 adds fieldId 75, 0x45 fieldId
            // 90, 0x49 fieldId 44, 0x51 fieldId 46 and 0x61 fieldId 45. 0x41 has no property bit,
            // so the texts it guards refresh only on a new model or a full refresh.
            if (((dirtyFlags & 0x41L) != 0)) {

                    viewModelContinueWithoutTokenText = (viewModel != null) ? viewModel.getContinueWithoutTokenText() : null;
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    viewModelButtonBackground = (viewModel != null) ? viewModel.getButtonBackground() : null;
            }
            if (((dirtyFlags & 0x43L) != 0)) {

                    // A visibility of 0 equals View.VISIBLE, so without a model the content layout
                    // and cancel button stay shown.
                    viewModelLabelVisibility = (viewModel != null) ? viewModel.getLabelVisibility() : 0;
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    viewModelTokenFormVisibility = (viewModel != null) ? viewModel.getTokenFormVisibility() : 0;
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                    viewModelSaveLabel = (viewModel != null) ? viewModel.getSaveLabel() : null;
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    viewModelIsSubmitEnabled = (viewModel != null) ? viewModel.isSubmitEnabled() : false;
            }
            if (((dirtyFlags & 0x41L) != 0)) {

                    viewModelElementLabel = (viewModel != null) ? viewModel.getElementLabel() : null;
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.confirmButton.setEnabled(viewModelIsSubmitEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelSaveLabel);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelContinueWithoutTokenText);
            // cancelButton and statusText both refresh under 0x41; the font call comes after
            // setText and receives the same label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelElementLabel);
            com.torlelin.manager.ViewBindings.setFontIfPresent(this.statusText, viewModelElementLabel);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.cancelButton.setVisibility(viewModelTokenFormVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.contentLayout.setVisibility(viewModelLabelVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
