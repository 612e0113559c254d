/*
 * Maps a wheel-picker layout of eleven views, including three WheelView widgets, into
 * WheelPickerBinding fields and tracks only a full-rebind flag. Nothing is bound from data:
 * setVariable stores nothing and onFieldChange has no fields to watch. executeBindings just clears
 * the flag that invalidateAll set, so hasPendingBindings is true only between an invalidation and
 * the next pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class WheelSelectionBinding extends WheelPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 10; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainContainer, 1);
        sViewsWithIds.put(R.id.llSuggestion, 2);
        sViewsWithIds.put(R.id.rlWheel, 3);
        sViewsWithIds.put(R.id.wheelLHS, 4);
        sViewsWithIds.put(R.id.wheelAt, 5);
        sViewsWithIds.put(R.id.wheelDomain, 6);
        sViewsWithIds.put(R.id.llBottomContainer, 7);
        sViewsWithIds.put(R.id.btCustom, 8);
        sViewsWithIds.put(R.id.btContinue, 9);
        sViewsWithIds.put(R.id.appBar, 10);
    }

    // views
    private final RelativeLayout mRootView;

    public WheelSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10; the casts in the private constructor rely on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WheelSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[10]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.wx.wheelview.widget.WheelView) bindings[5]
                , (com.wx.wheelview.widget.WheelView) bindings[6]
                , (com.wx.wheelview.widget.WheelView) bindings[4]
        );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root once it has been mapped.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
            // Only bit 0x1 can be set, by the constructor or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id counts as set; the value is not kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock the other methods use; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): full rebind
    */
}
