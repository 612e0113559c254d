/*
 * Binds a scrolling domain-details layout that has no variables. The constructor collects 51
 * views, hands most of them to ProfileDetailsBinding and keeps the root and fifteen value
 * TextViews for itself. Its only dynamic work is one styling pass: invalidateAll raises bit 0x1,
 * requestRebind schedules executeBindings, and that pass gives every value view the Roboto-Medium
 * font and titleThirteen a start drawable. No variable or observable ever sets the flag again, so
 * the styling repeats only when invalidateAll is called.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;

public class DomainDetailsBinding2 extends ProfileDetailsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 17 through 50 of the bindings array. Slots 0 to 16 are absent from
     * this table, and they are exactly the 17 views whose tags the constructor clears after
     * mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * These fifteen value views are kept here only so executeBindings can style them. tvValue1 to
     * tvValue7 come from slots 10 to 16 and tvValue8 to tvValue15 from slots 2 to 9, so the field
     * numbers do not follow slot order.
     */
    private final android.widget.TextView tvValue1;
    private final android.widget.TextView tvValue2;
    private final android.widget.TextView tvValue3;
    private final android.widget.TextView tvValue4;
    private final android.widget.TextView tvValue5;
    private final android.widget.TextView tvValue6;
    private final android.widget.TextView tvValue7;
    private final android.widget.TextView tvValue8;
    private final android.widget.TextView tvValue9;
    private final android.widget.TextView tvValue10;
    private final android.widget.TextView tvValue11;
    private final android.widget.TextView tvValue12;
    private final android.widget.TextView tvValue13;
    private final android.widget.TextView tvValue14;
    private final android.widget.TextView tvValue15;
    /**
     * The initial -1L marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llHistory, 17);
        sViewsWithIds.put(R.id.rlPriceHistory, 18);
        sViewsWithIds.put(R.id.tvLastQuotedPriceHistory, 19);
        sViewsWithIds.put(R.id.tvPriceHistoryCount, 20);
        sViewsWithIds.put(R.id.rlInquiryHistory, 21);
        sViewsWithIds.put(R.id.tvInquiryHistoryCount, 22);
        sViewsWithIds.put(R.id.llNotes, 23);
        sViewsWithIds.put(R.id.rlLegalNotes, 24);
        sViewsWithIds.put(R.id.tvLegalNotesCount, 25);
        sViewsWithIds.put(R.id.rlNotes, 26);
        sViewsWithIds.put(R.id.tvNotes, 27);
        sViewsWithIds.put(R.id.tvNotesCount, 28);
        sViewsWithIds.put(R.id.tvGoogleName, 29);
        sViewsWithIds.put(R.id.tvGoogleDomain, 30);
        sViewsWithIds.put(R.id.llParkingMetrics, 31);
        sViewsWithIds.put(R.id.tvAdt, 32);
        sViewsWithIds.put(R.id.tvAmr, 33);
        sViewsWithIds.put(R.id.tvRevRank, 34);
        sViewsWithIds.put(R.id.tvTrafficRank, 35);
        sViewsWithIds.put(R.id.tvTotalRankedNames, 36);
        sViewsWithIds.put(R.id.llDomainData, 37);
        sViewsWithIds.put(R.id.tvAddedToMarket, 38);
        sViewsWithIds.put(R.id.tvRegistrar, 39);
        sViewsWithIds.put(R.id.tvExpires, 40);
        sViewsWithIds.put(R.id.tvPortfolio, 41);
        sViewsWithIds.put(R.id.tvCategory, 42);
        sViewsWithIds.put(R.id.tvBrandable, 43);
        sViewsWithIds.put(R.id.llEstibot, 44);
        sViewsWithIds.put(R.id.llEstibotHighLow, 45);
        sViewsWithIds.put(R.id.tvEstibotHighLow, 46);
        sViewsWithIds.put(R.id.llEstibotCpc, 47);
        sViewsWithIds.put(R.id.tvKeywordCpc, 48);
        sViewsWithIds.put(R.id.llEstibotParking, 49);
        sViewsWithIds.put(R.id.tvParkingEarnings, 50);
    }

    public DomainDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 51 is the slot count: the root at 0, the tagged views up to 16 and the id-mapped views
        // 17 to 50. It must stay one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private DomainDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, not in slot order. Each
        // cast must match the type the parent declares at that position. Swapping two slots of the
        // same type still compiles but wires the wrong view.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[37], (android.widget.LinearLayout) bindings[44], (android.widget.LinearLayout) bindings[47], (android.widget.LinearLayout) bindings[45], (android.widget.LinearLayout) bindings[49], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[31], (android.widget.RelativeLayout) bindings[21], (android.widget.RelativeLayout) bindings[24], (android.widget.RelativeLayout) bindings[26], (android.widget.RelativeLayout) bindings[18], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[42], (android.widget.TextView) bindings[46], (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[48], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[50], (android.widget.TextView) bindings[41], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[35]);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The binding tag is cleared once the view has been mapped. The same is done for every
        // other view taken from slots 0 to 16.
        this.scrollView.setTag(null);
        this.tvValue1 = (android.widget.TextView) bindings[10];
        this.tvValue1.setTag(null);
        this.tvValue2 = (android.widget.TextView) bindings[11];
        this.tvValue2.setTag(null);
        this.tvValue3 = (android.widget.TextView) bindings[12];
        this.tvValue3.setTag(null);
        this.tvValue4 = (android.widget.TextView) bindings[13];
        this.tvValue4.setTag(null);
        this.tvValue5 = (android.widget.TextView) bindings[14];
        this.tvValue5.setTag(null);
        this.tvValue6 = (android.widget.TextView) bindings[15];
        this.tvValue6.setTag(null);
        this.tvValue7 = (android.widget.TextView) bindings[16];
        this.tvValue7.setTag(null);
        this.tvValue8 = (android.widget.TextView) bindings[2];
        this.tvValue8.setTag(null);
        this.tvValue9 = (android.widget.TextView) bindings[3];
        this.tvValue9.setTag(null);
        this.tvValue10 = (android.widget.TextView) bindings[4];
        this.tvValue10.setTag(null);
        this.tvValue11 = (android.widget.TextView) bindings[5];
        this.tvValue11.setTag(null);
        this.tvValue12 = (android.widget.TextView) bindings[6];
        this.tvValue12.setTag(null);
        this.tvValue13 = (android.widget.TextView) bindings[7];
        this.tvValue13.setTag(null);
        this.tvValue14 = (android.widget.TextView) bindings[8];
        this.tvValue14.setTag(null);
        this.tvValue15 = (android.widget.TextView) bindings[9];
        this.tvValue15.setTag(null);
        // titleThirteen is a superclass field filled by the super call. Its tag is cleared here
        // too because executeBindings sets its drawable.
        this.titleThirteen.setTag(null);

        // The root is tagged with this binding first. invalidateAll then schedules
        // executeBindings, which reads the fields assigned above, so it must stay last.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. An invalidateAll that arrives mid-pass
        // then starts a fresh pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is raised only by invalidateAll. For example, flags of 0x1 apply all fifteen
        // fonts and the drawable, while flags of 0 skip the block and do nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setCustomFont(tvValue1, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue2, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue3, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue4, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue5, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue6, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue7, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue8, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue9, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue10, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue11, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue12, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue13, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue14, "Roboto-Medium");
            ViewBindings.setCustomFont(tvValue15, "Roboto-Medium");
            // The drawable is resolved through AppCompatResources with the view's own context. It
            // is placed on the start side, which follows layout direction.
            TextViewBindingAdapter.setDrawableStart(this.titleThirteen, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleThirteen.getContext(), R.drawable.ic_gavel_purple_18dp));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change can mark the binding
        // dirty.
        return false;
    }
}
