/*
 * Binds a PricingViewModel to a RelativeLayout row with a title, a subtitle and a radio button.
 * The root and both texts go to the superclass, while the radio button at slot 3 stays in a
 * private field. Bit 0x1 comes from setViewModel or a whole-model notification, and bit 0x2 from
 * invalidateAll. Either bit refreshes the checked state and both texts, but only 0x2 applies the
 * medium font to the title. executeBindings runs once requestRebind has scheduled it, and clears
 * the bits first.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.manager.ViewBindings;
import com.torlelin.ui.domain.PricingViewModel;

public class RadioItemBinding4 extends RelativeTextBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final RadioButton mboundView3;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public RadioItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by binding tag since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private RadioItemBinding4(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // Slot 2 is passed before slot 1, so textA is the view at slot 2 and textB the one at slot
        // 1. executeBindings writes the title to textA.
        super(bindingComponent, root, 1
                , (RelativeLayout) varList[0]
                , (TextView) varList[2]
                , (TextView) varList[1]
        );
        this.mboundView3 = (RadioButton) varList[3];
        this.mboundView3.setTag(null);
        this.relativeLayout.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, so any pending model bit is folded into the full rebind, which
            // refreshes the same views plus the font.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false.
        if (88 == variableId) {
            setViewModel((PricingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PricingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PricingViewModel viewModel, int fieldId) {
        // Only the whole-model id 0 marks the model dirty. Any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence title = null;
        CharSequence subtitle = null;
        PricingViewModel viewModel = this.viewModel;
        boolean checked = false;
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, checked stays false and both texts are set to null.
            if (viewModel != null) {
                checked = viewModel.isChecked();
                subtitle = viewModel.getSubtitle();
                title = viewModel.getTitle();
            }
        }
        // Example: a model change gives flags 0x1, so the radio button and both texts update. 0x1
        // & 0x2 is zero, so the font is not set again. The first pass after construction has 0x2
        // and does both.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView3, checked);
            TextViewBindingAdapter.setText(this.textA, title);
            TextViewBindingAdapter.setText(this.textB, subtitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Tied to the full-rebind bit only, because the font does not come from the model.
            ViewBindings.setFont(this.textA,"Roboto-Medium");
        }
    }

    @Override
    public void setViewModel(PricingViewModel viewModel) {
        // Moves the local-field-0 listener to the new model, so its whole-model notifications set
        // bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
}
