/*
 * Holds the views of a transfer status screen under a RelativeLayout root: header text, sections
 * of transfers grouped by state, a ready button, processing and loading indicators. It has no
 * variables and no observed fields. Its only binding work is giving ten text views the
 * "Roboto-Medium" font through ViewBindings.setCustomFont, which runs only on a pass that follows
 * invalidateAll. Five views are kept in this class's fields, and the rest are handed to the
 * superclass.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class TransferStatusBinding extends DetailsInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 39 are found by id. Slots 1 to 10 are not listed, so mapBindings finds them
        // by their layout tags, and with the root in slot 0 the total is 40.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 11);
        sViewsWithIds.put(R.id.fakeToolbar, 12);
        sViewsWithIds.put(R.id.tvStatus, 13);
        sViewsWithIds.put(R.id.tvStartDate, 14);
        sViewsWithIds.put(R.id.viewLine, 15);
        sViewsWithIds.put(R.id.llStatusContainer, 16);
        sViewsWithIds.put(R.id.llInProgress, 17);
        sViewsWithIds.put(R.id.llComplete, 18);
        sViewsWithIds.put(R.id.appBar, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.llMainContainer, 21);
        sViewsWithIds.put(R.id.llAccountTransferReady, 22);
        sViewsWithIds.put(R.id.llItemsAccountTransferReady, 23);
        sViewsWithIds.put(R.id.llOutstandingIssues, 24);
        sViewsWithIds.put(R.id.llItemsOutStanding, 25);
        sViewsWithIds.put(R.id.llTransfersInProgress, 26);
        sViewsWithIds.put(R.id.llItemsInProgress, 27);
        sViewsWithIds.put(R.id.llCompleted, 28);
        sViewsWithIds.put(R.id.llItemsCompleted, 29);
        sViewsWithIds.put(R.id.llCancelled, 30);
        sViewsWithIds.put(R.id.llItemsCancelled, 31);
        sViewsWithIds.put(R.id.llRegistrarsIssues, 32);
        sViewsWithIds.put(R.id.llBottomContainer, 33);
        sViewsWithIds.put(R.id.btReady, 34);
        sViewsWithIds.put(R.id.pbLoadingProcessing, 35);
        sViewsWithIds.put(R.id.llProcessing, 36);
        sViewsWithIds.put(R.id.tvProcessingStatus, 37);
        sViewsWithIds.put(R.id.toolbar_shadow, 38);
        sViewsWithIds.put(R.id.pbLoading, 39);
    }
    /**
     * Only 0x1 is used, to mark a full invalidate; the constructor's invalidateAll replaces -1
     * with it.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvInProgressCount;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvCompletedCount;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvCancelledCount;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvRegistrarsCount;

    public TransferStatusBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private TransferStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots. Views follow the superclass constructor's order, not
        // slot order, so the toolbar in slot 19 comes first and the button in slot 34 second.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[19]
            , (android.widget.Button) bindings[34]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[39]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[20]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            );
        // The root and the four count text views, from slots 10, 6, 8 and 9, are kept here rather
        // than in the superclass, and each tag is cleared once the view is taken.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInProgressCount = (android.widget.TextView) bindings[10];
        this.tvInProgressCount.setTag(null);
        this.tvCompletedCount = (android.widget.TextView) bindings[6];
        this.tvCompletedCount.setTag(null);
        this.tvCancelledCount = (android.widget.TextView) bindings[8];
        this.tvCancelledCount.setTag(null);
        this.tvRegistrarsCount = (android.widget.TextView) bindings[9];
        this.tvRegistrarsCount.setTag(null);
        // These six superclass views get the font in executeBindings along with the four counts,
        // so their locating tags are cleared as well.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.label1.setTag(null);
        this.value1.setTag(null);
        this.label2.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a later invalidateAll sets 0x1 again
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fonts are applied only when 0x1 is set. After construction the flags are 0x1, so the
        // first pass sets all ten fonts and clears the flags. A later pass without invalidateAll
        // sees 0 and leaves the fonts as they are.
        if ((dirtyFlags & 0x1L) != 0) {
                // Every call passes its view and the same font name to ViewBindings.setCustomFont.
                com.torlelin.manager.ViewBindings.setCustomFont(this.tvInProgressCount, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.tvCompletedCount, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.tvCancelledCount, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.tvRegistrarsCount, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.title, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.subtitle, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.label1, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.value1, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.label2, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.footer, "Roboto-Medium");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change can request a rebind.
        return false;
    }

}
