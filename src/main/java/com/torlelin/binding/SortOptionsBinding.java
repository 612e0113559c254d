/*
 * Gives the sort options screen typed references to its views. These are a toolbar, a scroll view
 * and a container of option rows, where each row has a layout, usually a text view, and for some
 * rows a radio button. The public constructor maps the inflated tree into a 59-slot array, and the
 * private one passes the views to RadioOptionsBinding and keeps the root itself. No variables or
 * observed fields exist, so the dirty flag only tracks the single pass queued at construction, and
 * that pass sets nothing on the views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SortOptionsBinding extends RadioOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar, the scroll view and llOrderBy take slots 1 to 3; the option rows follow
        // from slot 4.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llOrderBy, 3);
        // rlHighestPriority is the only row with no text view or radio button in the map, so it
        // takes a single slot.
        sViewsWithIds.put(R.id.rlHighestPriority, 4);
        // Rows from here through rlStatusZA, and the BuyerName, Country and City rows, pair a row
        // layout with a text view.
        sViewsWithIds.put(R.id.rlUpdateRF, 5);
        sViewsWithIds.put(R.id.tvUpdateRF, 6);
        sViewsWithIds.put(R.id.rlUpdateOF, 7);
        sViewsWithIds.put(R.id.tvUpdateOF, 8);
        sViewsWithIds.put(R.id.rlCreatedRF, 9);
        sViewsWithIds.put(R.id.tvCreatedRF, 10);
        sViewsWithIds.put(R.id.rlCreatedOF, 11);
        sViewsWithIds.put(R.id.tvCreatedOF, 12);
        sViewsWithIds.put(R.id.rlStatusAZ, 13);
        sViewsWithIds.put(R.id.tvStatusAZ, 14);
        sViewsWithIds.put(R.id.rlStatusZA, 15);
        sViewsWithIds.put(R.id.tvStatusZA, 16);
        // Each Quoted, BuyerOffer, SoldPrice, TimeZone and IpAddress row adds a third slot for its
        // radio button, which directly follows its text view.
        sViewsWithIds.put(R.id.rlQuoted19, 17);
        sViewsWithIds.put(R.id.tvQuoted19, 18);
        sViewsWithIds.put(R.id.rbQuoted19, 19);
        sViewsWithIds.put(R.id.rlQuoted91, 20);
        sViewsWithIds.put(R.id.tvQuoted91, 21);
        sViewsWithIds.put(R.id.rbQuoted91, 22);
        sViewsWithIds.put(R.id.rlBuyerOffer19, 23);
        sViewsWithIds.put(R.id.tvBuyerOffer19, 24);
        sViewsWithIds.put(R.id.rbBuyerOffer19, 25);
        sViewsWithIds.put(R.id.rlBuyerOffer91, 26);
        sViewsWithIds.put(R.id.tvBuyerOffer91, 27);
        sViewsWithIds.put(R.id.rbBuyerOffer91, 28);
        sViewsWithIds.put(R.id.rlSoldPrice19, 29);
        sViewsWithIds.put(R.id.tvSoldPrice19, 30);
        sViewsWithIds.put(R.id.rbSoldPrice19, 31);
        sViewsWithIds.put(R.id.rlSoldPrice91, 32);
        sViewsWithIds.put(R.id.tvSoldPrice91, 33);
        sViewsWithIds.put(R.id.rbSoldPrice91, 34);
        sViewsWithIds.put(R.id.rlBuyerNameAZ, 35);
        sViewsWithIds.put(R.id.tvBuyerNameAZ, 36);
        sViewsWithIds.put(R.id.rlBuyerNameZA, 37);
        sViewsWithIds.put(R.id.tvBuyerNameZA, 38);
        sViewsWithIds.put(R.id.rlTimeZone19, 39);
        sViewsWithIds.put(R.id.tvTimeZone19, 40);
        sViewsWithIds.put(R.id.rbTimeZone19, 41);
        sViewsWithIds.put(R.id.rlTimeZone91, 42);
        sViewsWithIds.put(R.id.tvTimeZone91, 43);
        sViewsWithIds.put(R.id.rbTimeZone91, 44);
        sViewsWithIds.put(R.id.rlCountryAZ, 45);
        sViewsWithIds.put(R.id.tvCountryAZ, 46);
        sViewsWithIds.put(R.id.rlCountryZA, 47);
        sViewsWithIds.put(R.id.tvCountryZA, 48);
        sViewsWithIds.put(R.id.rlCityAZ, 49);
        sViewsWithIds.put(R.id.tvCityAZ, 50);
        sViewsWithIds.put(R.id.rlCityZA, 51);
        sViewsWithIds.put(R.id.tvCityZA, 52);
        sViewsWithIds.put(R.id.rlIpAddress19, 53);
        sViewsWithIds.put(R.id.tvIpAddress19, 54);
        sViewsWithIds.put(R.id.rbIpAddress19, 55);
        sViewsWithIds.put(R.id.rlIpAddress91, 56);
        sViewsWithIds.put(R.id.tvIpAddress91, 57);
        sViewsWithIds.put(R.id.rbIpAddress91, 58);
    }
    // views
    private final RelativeLayout mRootLayout;
    /**
     * The initial -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 59 slots are the root at 0 plus 58 mapped views: the toolbar, the scroll view,
        // llOrderBy, 23 row layouts, 22 text views and 10 radio buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed grouped by type rather than by slot. The toolbar and llOrderBy come
        // first, then the 10 radio buttons, the 23 row layouts, the scroll view and the 22 text
        // views. For example, bindings[25], the rbBuyerOffer19 button, is the first radio
        // argument, and bindings[6], tvUpdateRF, is the last text view.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[55]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root RelativeLayout. The superclass does not receive it, so this class
        // holds it and clears its tag.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1 and requests a rebind, so one pass runs
        // after construction.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and the caller learns it was
        // not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }
}
