/*
 * Binds the theme-selection layout: a rounded image, a customization area with a name, a radio
 * group holding two radio buttons, and a select button. It declares no variables and observes
 * nothing, so it only passes the captured views to its superclass, and a rebind pass just clears
 * the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ThemeSelectionBinding extends RadioRoundedBinding {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds;

    public ThemeSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: slots 1 to 7 are found by id, and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, mIncludes, mViewsWithIds));
    }

    private long mDirtyFlags = -1L;

    /**
     * Root from slot 0, kept here because it is not passed to the superclass constructor.
     */
    private final RelativeLayout mRoot;

    private ThemeSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts must follow the superclass parameter order, for
        // example btSelect at slot 7 goes first as the Button.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was only a marker used by mapBindings.
        this.mRoot.setTag(null);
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
            // Bit 0x1 schedules one pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so any call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        // The slot numbers must agree with the casts above, for example rbLight at slot 5 and
        // rbDark at slot 6.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.image, 1);
        mViewsWithIds.put(R.id.rlCustomization, 2);
        mViewsWithIds.put(R.id.tvThemeName, 3);
        mViewsWithIds.put(R.id.rgVersion, 4);
        mViewsWithIds.put(R.id.rbLight, 5);
        mViewsWithIds.put(R.id.rbDark, 6);
        mViewsWithIds.put(R.id.btSelect, 7);
    }
}
