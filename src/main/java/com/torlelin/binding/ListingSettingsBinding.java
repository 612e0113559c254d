/*
 * Wires a listing-settings form with three spinners, two switches, info icons and a save button
 * into SettingsFormBinding3. The constructors map 25 slots, with slot 0 (the root RelativeLayout)
 * located by binding tag and slots 1 to 24 by view id, and pass every view to the superclass,
 * which owns the fields. No variable is declared and no field is observed, so pendingFlags only
 * moves between 0x1 after invalidateAll and 0 after a binding pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class ListingSettingsBinding extends SettingsFormBinding3 {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * These indices must agree with the slot numbers in the private constructor's casts; a
     * mismatch would cast the wrong view.
     */
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.scrollView, 1);
        viewIdIndex.put(R.id.llMainContainer, 2);
        viewIdIndex.put(R.id.tvAssign, 3);
        viewIdIndex.put(R.id.ivBrokeredInfo, 4);
        viewIdIndex.put(R.id.spinnerAssignTorlelin, 5);
        viewIdIndex.put(R.id.rlQuotedPrices, 6);
        viewIdIndex.put(R.id.tvQuotedPrices, 7);
        viewIdIndex.put(R.id.ivQuotedPrices, 8);
        viewIdIndex.put(R.id.spinnerQuotedPrices, 9);
        viewIdIndex.put(R.id.rlSyndicate, 10);
        viewIdIndex.put(R.id.tvSyndicate, 11);
        viewIdIndex.put(R.id.ivSyndicate, 12);
        viewIdIndex.put(R.id.switchSyndicate, 13);
        viewIdIndex.put(R.id.rlBuyerEmail, 14);
        viewIdIndex.put(R.id.tvBuyerEmail, 15);
        viewIdIndex.put(R.id.ivBuyerEmail, 16);
        viewIdIndex.put(R.id.switchBuyerEmail, 17);
        viewIdIndex.put(R.id.rlTimeZone, 18);
        viewIdIndex.put(R.id.tvTimeZone, 19);
        viewIdIndex.put(R.id.spinnerTimeZone, 20);
        viewIdIndex.put(R.id.appBar, 21);
        viewIdIndex.put(R.id.pbLoadingExtra, 22);
        viewIdIndex.put(R.id.llBottomContainer, 23);
        viewIdIndex.put(R.id.btSave, 24);
    }
    // pending binding flags
    private long pendingFlags = -1L;

    public ListingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 25 is one more than the highest index in viewIdIndex, leaving room for the
        // root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includeLayouts, viewIdIndex));
    }
    private ListingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[21]
            , (Button) bindings[24]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[22]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[18]
            , (NestedScrollView) bindings[1]
            , (AppCompatSpinner) bindings[5]
            , (AppCompatSpinner) bindings[9]
            , (AppCompatSpinner) bindings[20]
            , (SwitchCompat) bindings[17]
            , (SwitchCompat) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            );
        // rootLayout is the superclass field filled from slot 0; its binding tag is cleared once
        // mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the framework schedules a first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the pass only resets the flag so hasPendingBindings
            // reports false.
            this.pendingFlags = 0;
        }
    }
}
