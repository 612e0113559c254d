/*
 * Binds a plan-details layout of twenty views (plan title and subtitle, a price view, change and
 * cancel controls, info rows and a loading bar) to the view fields of EmailPlanBinding, and keeps
 * the root RelativeLayout itself. No variables, observed fields or expressions are bound, so its
 * only work is tracking one dirty bit: invalidateAll sets 0x1, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class PlanDetailBinding extends EmailPlanBinding {

    // variables
    private long mDirtyFlags = -1;

    // views
    private final RelativeLayout root;

    public PlanDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id is mapped to a fixed slot from 1 to 20, and the 21 passed to mapBindings is that
        // top slot plus one for the root in slot 0. These slot numbers must match the indexes the
        // private constructor reads, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.rlPlan, 4);
        sViewsWithIds.put(R.id.tvPlan, 5);
        sViewsWithIds.put(R.id.tvPlanSubtitle, 6);
        sViewsWithIds.put(R.id.plan, 7);
        sViewsWithIds.put(R.id.tvDescription, 8);
        sViewsWithIds.put(R.id.btChange, 9);
        sViewsWithIds.put(R.id.llPlanChanged, 10);
        sViewsWithIds.put(R.id.ivIcon, 11);
        sViewsWithIds.put(R.id.tvText, 12);
        sViewsWithIds.put(R.id.llPlanChangeInfo, 13);
        sViewsWithIds.put(R.id.tvPlanInfo, 14);
        sViewsWithIds.put(R.id.ivIconInfo, 15);
        sViewsWithIds.put(R.id.llBottomContainer, 16);
        sViewsWithIds.put(R.id.tvCancellationDate, 17);
        sViewsWithIds.put(R.id.llCancel, 18);
        sViewsWithIds.put(R.id.tvCancel, 19);
        sViewsWithIds.put(R.id.pbLoading, 20);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so setting any layout variable on this binding is reported
        // as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private PlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. Slot 1, the
        // toolbar, comes first, then slot 9, the change button, then slots 11 and 15 as the two
        // image views.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
                , (com.torlelin.view.custom.emailplan.EmailPriceView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
        );
        // The root in slot 0 is not passed to the superclass. It is kept in this class's own
        // field, and its tag is cleared before setRootTag marks it.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
