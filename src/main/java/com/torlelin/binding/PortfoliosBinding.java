/*
 * Gives the portfolios list screen typed references to its views and applies one visual setting.
 * The constructors map the inflated tree into an eight-slot array, hand the named views to
 * RecyclerListBinding, forward footer taps and queue a pass. In that pass, executeBindings sets
 * listContainer to the Roboto-Medium font through ViewBindings.setCustomFont. Nothing else
 * triggers a pass, because the layout has no variables and no observed fields.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;

public class PortfoliosBinding extends RecyclerListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 come from view ids. Slot 1 has no id entry here, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.rlCreateNew, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.rvPortfolios, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.pbLoading, 7);
    }
    // views
    private final RelativeLayout mRootLayout;
    /**
     * Bit 0x1 means the font still has to be applied. The initial value of -1 includes that bit.
     */
    private long mDirtyFlags = -1L;

    public PortfoliosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PortfoliosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The tag is cleared after super() has stored the view, because mapBindings has already
        // read it.
        this.listContainer.setTag(null);
        // The Create portfolio row, words and icon, takes the tap the icon takes.
        this.footerContainer.setOnClickListener(v -> this.addButton.performClick());
        // The root RelativeLayout is not among the superclass arguments, so it is kept here from
        // slot 0.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, which is what lets executeBindings apply the font.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a request made during the pass sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, because onFieldChange always returns false. The font is
        // therefore applied on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.listContainer, "Roboto-Medium");
        }
    }
}
