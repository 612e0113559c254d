/*
 * Sets up a domain list screen whose root RelativeLayout includes view_bottom_pending_domains,
 * held as the included binding viewModel. The other views are found by id and passed to
 * ToolbarListBinding. No variables are bound here, so executeBindings only clears the flags and
 * runs the included binding. Pending state and invalidation are forwarded to the included binding,
 * and changes it reports arrive through onFieldChange as bit 0x1.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlelin.R;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;

public class DomainListBinding2 extends ToolbarListBinding {

    /**
     * Bit 0x1 comes from the included binding and 0x2 from invalidateAll. The initial -1L marks a
     * pass as due.
     */
    private long mDirtyFlags = -1L;
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        // Fifteen slots. The root in slot 0 includes one layout, whose binding goes to slot 1.
        sIncludes =  new ViewDataBinding.IncludedLayouts(15);
            sIncludes.setIncludes(0, new String[]{"view_bottom_pending_domains"},
                new int[]{1},
                new int[]{R.layout.view_bottom_pending_domains});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 2 to 14. These numbers must match the casts in the private
        // constructor.
        int i = 2;
        sViewsWithIds.put(R.id.appBar, i);
        i = 3;
        sViewsWithIds.put(R.id.search, i);
        i = 4;
        sViewsWithIds.put(R.id.lineTop, i);
        i = 5;
        sViewsWithIds.put(R.id.swipeContainer, i);
        i = 6;
        sViewsWithIds.put(R.id.rvDomains, i);
        i = 7;
        sViewsWithIds.put(R.id.llEmpty, i);
        i = 8;
        sViewsWithIds.put(R.id.btClearFilters, i);
        i = 9;
        sViewsWithIds.put(R.id.llEmptyPendingDomains, i);
        i = 10;
        sViewsWithIds.put(R.id.ivGear, i);
        i = 11;
        sViewsWithIds.put(R.id.tvMessagePending, i);
        i = 12;
        sViewsWithIds.put(R.id.llAddDomainsToMarket, i);
        i = 13;
        sViewsWithIds.put(R.id.tvMarketDomainsStatus, i);
        i = 14;
        sViewsWithIds.put(R.id.btAddDomainsMarket, i);
    }

    //constructor

    public DomainListBinding2(DataBindingComponent bindingComponent, View root) {
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private boolean onPendingDomainsChanged(ImageTextSimpleBinding ModelPendingDomains, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding tracks its own flags, so it is asked separately. Its pending work
        // alone makes this binding pending.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x2, dropping any pending 0x1, since a full pass covers it. The
                // included binding is invalidated right after.
                mDirtyFlags = 0x2L;
        }        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Other ids report no change.
                return onPendingDomainsChanged((ImageTextSimpleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
                // Runs the included binding's pending work in this same pass. Nothing else here
                // depends on the flags.
                executeBindingsOn(viewModel);
    }

    private DomainListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable local field, the included binding handled in onFieldChange.
        super(bindingComponent, root, 1
            ,(UniToolbarView) bindings[2]
            ,(Button) bindings[14]
            ,(Button) bindings[8]
            ,(ImageView) bindings[10]
            ,(View) bindings[4]
            ,(LinearLayout) bindings[12]
            ,(LinearLayout) bindings[7]
            ,(LinearLayout) bindings[9]
            ,(RelativeLayout) bindings[0]
            ,(RecyclerView) bindings[6]
            ,(SearchBarView) bindings[3]
            ,(SwipeRefreshLayout) bindings[5]
            ,(TextView) bindings[13]
            ,(TextView) bindings[11]
            ,(ImageTextSimpleBinding) bindings[1]
        );
        // Clears the root's tag and marks the included binding as contained, so its rebinds go
        // through this binding, before the first invalidation.
        this.rlRoot.setTag(null);
        setContainedBinding(this.viewModel);
        setRootTag(root);
        invalidateAll();
    }

}
