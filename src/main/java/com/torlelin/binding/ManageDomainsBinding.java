/*
 * Binds a list screen that has no variables of its own and mainly drives two included layouts. The
 * static setup maps view_payment_banner into slot 1 and loading_content into slot 2; the
 * constructor hands slot 1 to the base class as footerPanel and slot 2 as headerPanel.
 * hasPendingBindings, invalidateAll and executeBindings each pass through to both included
 * bindings, so a pass on this screen also runs theirs. Changes reported through observable slots 0
 * and 1 only set dirty bits.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public class ManageDomainsBinding extends ListScreenBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ten slots, matching the count passed to mapBindings; slot 0 holds both includes.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
            new String[] {"view_payment_banner", "loading_content"},
            new int[] {1, 2},
            new int[] {R.layout.view_payment_banner, R.layout.loading_content});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.appBar, 3);
        viewsWithIds.put(R.id.spinnerPortfolio, 4);
        viewsWithIds.put(R.id.search, 5);
        viewsWithIds.put(R.id.lineTop, 6);
        viewsWithIds.put(R.id.swipeContainer, 7);
        viewsWithIds.put(R.id.rvDomainsManage, 8);
        viewsWithIds.put(R.id.viewError, 9);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen is also pending when either included binding is, because this binding's pass
        // runs theirs.
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full rebind here refreshes them as well.
        footerPanel.invalidateAll();
        headerPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Bits 0 and 1 gate nothing in executeBindings. Setting them only makes hasPendingBindings
     * true, and the true return lets the framework schedule a pass.
     */
    private boolean onLoadingChanged(FooterPanelBinding Loading, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBannerChanged(HeaderPanelBinding Banner, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to FooterPanelBinding and slot 1 to HeaderPanelBinding.
        switch (localFieldId) {
        case 0 :
            return onLoadingChanged((FooterPanelBinding) object, fieldId);
        case 1 :
            return onBannerChanged((HeaderPanelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are bound here, so clearing the flags is this binding's only own work.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work inside this pass.
        executeBindingsOn(footerPanel);
        executeBindingsOn(headerPanel);
    }
    // bit 0: footer panel changed, bit 1: header panel changed, bit 2: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    public ManageDomainsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ManageDomainsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one for each included binding.
        super(bindingComponent, root, 2
            , (UniToolbarView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.torlelin.binding.HeaderPanelBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (SearchBarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (ViewError) bindings[9]
            , (com.torlelin.binding.FooterPanelBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Links each included binding to this one, so their rebind requests go through this
        // binding.
        setContainedBinding(headerPanel);
        setContainedBinding(footerPanel);
        setRootTag(root);
        invalidateAll();
    }
}
