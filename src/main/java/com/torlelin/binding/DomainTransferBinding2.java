/*
 * Holds the views of a domain transfer form and binds no variables. Its only bound behavior is
 * applying a custom font to footerText after each full invalidation. The constructor maps 15 view
 * slots, passes them to the superclass and calls invalidateAll, which sets bit 0x1 and schedules
 * executeBindings. setVariable rejects every id, so the single dirty bit changes only through
 * invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;

public class DomainTransferBinding2 extends ImageFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All slots except 0 and 1 come from these ids. Slot 0 is the root coordinator and slot 1
        // the tagged footer text, so mapBindings needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.ivIconTransfer, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.etDomainToTransfer, 7);
        sViewsWithIds.put(R.id.rlCollapsedDomains, 8);
        sViewsWithIds.put(R.id.tvDomainsCount, 9);
        sViewsWithIds.put(R.id.ivOverflow, 10);
        sViewsWithIds.put(R.id.btImportCSV, 11);
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.llBottomContainer, 13);
        sViewsWithIds.put(R.id.btContinue, 14);

    }

    private long mDirtyFlags = -1L;

    public DomainTransferBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DomainTransferBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 argument registers no observable fields, so onFieldChange below is never reached
        // with a registered object.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two tagged views have their tags cleared; the views found by id keep theirs.
        this.rootCoordinator.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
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
        // This layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidateAll made during the
            // bind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x1, so the first bind sets the font. A later
        // bind with no invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.footerText, "Roboto-Medium");
        }
    }
}
