/*
 * Gives the transfer status screen typed references to its views and sets fonts. The constructor
 * maps 30 slots, passes most views to CategoryGridBinding and keeps four text views itself. When
 * bit 0x2 is set, executeBindings gives those four and subtitleText the Roboto-Medium font. The
 * binding also declares one observed field: a change reported for local field 0 goes through
 * onFieldChange to onChangeItem, which sets bit 0x1. executeBindings clears that bit but acts only
 * on 0x2.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.TransferPresenter;

public class TransferStatusBinding2 extends CategoryGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 29 come from ids. Slots 1 to 5 have no id entry here, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.pbLoading, 7);
        sViewsWithIds.put(R.id.pbLoadingProcessing, 8);
        sViewsWithIds.put(R.id.llProcessing, 9);
        sViewsWithIds.put(R.id.tvProcessingStatus, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.llMainContainer, 12);
        sViewsWithIds.put(R.id.llAccountTransferReady, 13);
        sViewsWithIds.put(R.id.llItemsAccountTransferReady, 14);
        sViewsWithIds.put(R.id.llOutstandingIssues, 15);
        sViewsWithIds.put(R.id.llItemsOutStanding, 16);
        sViewsWithIds.put(R.id.llTransfersInProgress, 17);
        sViewsWithIds.put(R.id.llItemsInProgress, 18);
        sViewsWithIds.put(R.id.llRegistrarsIssues, 19);
        sViewsWithIds.put(R.id.llCompleted, 20);
        sViewsWithIds.put(R.id.llItemsCompleted, 21);
        sViewsWithIds.put(R.id.llCancelled, 22);
        sViewsWithIds.put(R.id.llItemsCancelled, 23);
        sViewsWithIds.put(R.id.llBottomContainer, 24);
        sViewsWithIds.put(R.id.btReady, 25);
        sViewsWithIds.put(R.id.toolbar_shadow, 26);
        sViewsWithIds.put(R.id.llTopContainer, 27);
        sViewsWithIds.put(R.id.ivIcon, 28);
        sViewsWithIds.put(R.id.tvHeader, 29);
    }
    // views
    private final TextView boldTextView1;
    private final TextView boldTextView2;
    private final TextView boldTextView3;
    private final TextView boldTextView4;
    /**
     * Bit 0x1 marks a change in the observed item, and bit 0x2 marks a full invalidation; the
     * initial -1 has both set.
     */
    private long mDirtyFlags = -1L;

    public TransferStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 30 covers the root, the five slots without ids and the 24 id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private TransferStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here, where the other bindings pass 0, matches the single local field id 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[6]
            , (android.widget.Button) bindings[25]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // coordinatorLayout is the root from bindings[0], passed to the superclass; its tag is
        // cleared here.
        this.coordinatorLayout.setTag(null);
        // Each view is taken from the array before its tag is cleared. subtitleText comes from the
        // superclass field set in super().
        this.boldTextView1 = (TextView) bindings[1];
        this.boldTextView1.setTag(null);
        this.boldTextView2 = (TextView) bindings[3];
        this.boldTextView2.setTag(null);
        this.boldTextView3 = (TextView) bindings[4];
        this.boldTextView3.setTag(null);
        this.boldTextView4 = (TextView) bindings[5];
        this.boldTextView4.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Queues the first pass that applies the fonts.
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
            // Sets bit 0x2, the only bit executeBindings tests, and overwrites any pending item
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Field id 0 means any property of the observed item changed
    private boolean onChangeItem(TransferPresenter item, int fieldId) {
        // Any other fieldId is ignored, and returning false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending 0x2 from invalidateAll, so after a change
                    // hasPendingBindings returns true.
                    mDirtyFlags |= 0x1L;
            }
            // The true result lets the base class request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Its object is cast to TransferPresenter, so another type
        // there would throw ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TransferPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and zeroing the flags under the lock keeps a change made during the pass
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2 and this branch runs. A later item
        // change leaves only 0x1, which skips the branch.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.boldTextView1, "Roboto-Medium");
                    
            ViewBindings.setCustomFont(this.boldTextView2, "Roboto-Medium");
                    
            ViewBindings.setCustomFont(this.boldTextView3, "Roboto-Medium");
                    
            ViewBindings.setCustomFont(this.boldTextView4, "Roboto-Medium");
                    
            ViewBindings.setCustomFont(this.subtitleText, "Roboto-Medium");
                    
        }
    }
}
