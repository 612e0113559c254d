/*
 * Binds a RegisteredDomainItem to a row with a radio button and a description text. setViewModel,
 * or a whole-model notification, sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * copies the item's checked state to the button and its text to the description when either bit is
 * set. The root layout gets a resource string as its tag instead of having it cleared. No view is
 * mapped by id, so the three-slot array from mapBindings holds only tagged views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.email.plan.ui.RegisteredDomainItem;

public class PrivateRadioBinding extends RadioButtonBinding2 {


    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view in this layout is found by its binding tag, not by resource id.
        sViewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    private final TextView descriptionView;
    /**
     * Bit 0x1 is a model change and bit 0x2 a full rebind; invalidateAll replaces the starting -1
     * with 0x2.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public PrivateRadioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private PrivateRadioBinding(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The 1 is the single observed local field, which setViewModel registers at id 0.
        super(bindingComponent, root, 1
                , (AppCompatRadioButton) varList[2]);
        this.radioButton.setTag(null);
        this.rootLayout = (RelativeLayout) varList[0];
        // Unlike the other bound views, the root keeps a tag: the private_view string. Code
        // reading the root's tag gets that text rather than null.
        this.rootLayout.setTag(rootLayout.getResources().getString(R.string.private_view));
        this.descriptionView = (TextView) varList[1];
        this.descriptionView.setTag(null);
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false.
        if (88 == variableId) {
            setViewModel((RegisteredDomainItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RegisteredDomainItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RegisteredDomainItem viewModel, int fieldId) {
        // Only the whole-model id 0 sets a bit. Other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change made during this pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence text= null;
        boolean checked = false;
        RegisteredDomainItem viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, checked stays false and text null, so the button is unchecked and
            // the description is emptied.
            if (viewModel != null) {
                checked = viewModel.isChecked();
                text = viewModel.getText();
            }
        }
        // Both bits lead to the same two updates, because no view here depends on a full rebind
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
            TextViewBindingAdapter.setText(this.descriptionView, text);
        }
    }

    @Override
    public void setViewModel(RegisteredDomainItem viewModel) {
        // Re-registers local field 0 on the new item, so its notifications reach onFieldChange and
        // the old item's no longer do.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 88 that setVariable accepts.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
}
