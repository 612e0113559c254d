/*
 * Binds a screen of twenty tagged views to MultiListBinding and wires two of its buttons to a
 * DnsPresenter. The presenter arrives through setDetailModel, either directly or via setVariable
 * with id 88. That call marks the binding dirty, notifies observers of property 88 and schedules a
 * rebind. The next pass reads the dirty bits under the lock and, when the presenter bit is set and
 * a presenter is present, attaches the click handlers.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_name_servers_dns_records to MultiListBinding. Slot 0 is the root; the views
 * of the base take slots 1 to 20 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class NameServersBinding extends MultiListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set. invalidateAll in the constructor replaces the value with 0x1L, the
     * single bit that both the presenter and a full rebind use.
     */
    private long mDirtyFlags = -1;

    public NameServersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: the root at 0 and the twenty base views at 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private NameServersBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.Button) bindings[3],
                (android.widget.Button) bindings[4],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[12],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[13],
                (android.widget.RelativeLayout) bindings[14],
                (androidx.recyclerview.widget.RecyclerView) bindings[15],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (androidx.recyclerview.widget.RecyclerView) bindings[17],
                (com.torlelin.view.custom.StickyScrollView) bindings[18],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20]);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the only id this binding accepts. The cast throws ClassCastException if the value
        // is not a DnsPresenter, and any other id leaves the binding untouched and returns false.
        if (88 == variableId) {
            setDetailModel((com.torlelin.presenter.DnsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable com.torlelin.presenter.DnsPresenter detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding itself are told that the presenter changed; the views are only
        // rebound later, when the scheduled pass runs.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setDetailModel arriving
            // during the pass sets the bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.presenter.DnsPresenter detailModel = this.detailModel;
        // A null presenter skips the wiring, so the buttons keep whatever listeners they already
        // had.
        if ((dirtyFlags & 0x1L) != 0 && detailModel != null) {
            // the second button saves: the screen wires it itself
            this.firstButton.setOnClickListener(detailModel::onEditRecordsClick);
            // Each pass builds new method-reference listeners bound to the current presenter.
            this.thirdButton.setOnClickListener(detailModel::onTemplateButtonClick);
        }
    }
}
