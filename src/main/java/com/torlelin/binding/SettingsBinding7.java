/*
 * Binds the settings screen, whose layout includes view_error_retry as a nested ButtonTextBinding.
 * The IncludedLayouts entry places that nested binding at slot 1 under the root, and the
 * constructor registers it with setContainedBinding as loadingOverlay. Pending checks,
 * invalidation and execution all pass through to the nested binding, while this class binds no
 * variables of its own.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class SettingsBinding7 extends ScrollProgressBinding {

    /**
     * Filled in the static block with one include under the root at slot 0: view_error_retry,
     * placed at slot 1 and inflated from R.layout.view_error_retry; 12 is the total slot count and
     * matches the size given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mRootView;

    /**
     * Bit 0 means the included binding changed and bit 1 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(12)).setIncludes(0, new String[] { "view_error_retry" }, new int[] { 1 }, new int[] { R.layout.view_error_retry });
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 are found by view ID; slot 1 is filled from the include rather than by ID.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.rlMarketProfile, 5);
        sViewsWithIds.put(R.id.ivSettings, 6);
        sViewsWithIds.put(R.id.rlDomainDefaults, 7);
        sViewsWithIds.put(R.id.ivDefaults, 8);
        sViewsWithIds.put(R.id.rlSalesPref, 9);
        sViewsWithIds.put(R.id.ivSales, 10);
        sViewsWithIds.put(R.id.pbLoading, 11);
    }

    public SettingsBinding7(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBinding7(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                             @NonNull final Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange handles as the included
        // binding.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[4]
                , (ContentLoadingProgressBar) bindings[11]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[9]
                , (ScrollView) bindings[3]
                , (ButtonTextBinding) bindings[1]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        // Makes the nested binding a child of this one, so rebind requests from the nested binding
        // are routed through this binding.
        this.setContainedBinding(this.loadingOverlay);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting on this binding
        // waits for both.
        if (this.loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the nested binding so the next pass rebinds it fully.
        this.loadingOverlay.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is taken to be the included ButtonTextBinding.
        return this.onChangeErrorRetry((ButtonTextBinding) object, fieldId);
    }

    private boolean onChangeErrorRetry(@Nullable final ButtonTextBinding errorRetry, final int fieldId) {
        // A whole-object change sets bit 0; executeBindings does not test single bits, it clears
        // them all and runs the nested binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the nested layout's pending bindings after this binding's own flags have been
        // cleared.
        executeBindingsOn(this.loadingOverlay);
    }

}
