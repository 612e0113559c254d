/*
 * Concrete binding for a DNS settings screen with a toolbar, pull-to-refresh, scroll content, a
 * DNS view and loading indicators. The constructor resolves 10 slots and hands eight of them to
 * the superclass. It keeps the root and a title text view for itself and forces a full rebind.
 * Nothing is observed and no variables are accepted, so the only work ever done is setting the
 * title font once per full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.FixDnsView;
import com.torlelin.view.custom.UniToolbarView;

public class DnsSettingsBinding extends FixDnsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    // 0x1L requests a full rebind
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    private final TextView titleView;

    static {
        viewIds = new SparseIntArray();
        // Slots 0 and 1 are not listed, so mapBindings fills them from the layout's binding tags.
        viewIds.put(R.id.swipeContainer, 2);
        viewIds.put(R.id.scrollView, 3);
        viewIds.put(R.id.llMainContainer, 4);
        viewIds.put(R.id.fixDnsView, 5);
        viewIds.put(R.id.llEmails, 6);
        viewIds.put(R.id.pbLoadingExtra, 7);
        viewIds.put(R.id.appBar, 8);
        viewIds.put(R.id.pbLoading, 9);
    }

    public DnsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root and title in slots 0 and 1, plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private DnsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (UniToolbarView) bindings[8]
                , (FixDnsView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view is kept only in this class; the superclass does not receive it.
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1L with the single full-rebind bit 0x1 and schedules a pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The font is applied only when 0x1 was set, that is after invalidateAll; a second pass
        // with no new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.titleView, "Roboto-Medium");
        }
    }
}
