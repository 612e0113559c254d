/*
 * Connects a transfer summary layout to a ReceiptPresenter. On rebind it gives btManageDomains a
 * listener that forwards clicks to the presenter's onManageClick, and on a full invalidate it sets
 * a custom font on titleText. setViewModel registers the presenter in observer slot 0, sets bit
 * 0x1 and requests a rebind; a presenter change with field id 0 sets the same bit through
 * onChangeSummary. executeBindings copies and clears the flags under the lock, then runs the
 * listener step for 0x1 or 0x2 and the font step for 0x2 only.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.TriangleView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.ReceiptPresenter;

public class TransferSummaryBinding extends ScrollableFormBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 16 are located by id. Slots 0 to 4 have no entry here and are read by index in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.llMainContainer, 6);
        sViewsWithIds.put(R.id.tvCompletedDate, 7);
        sViewsWithIds.put(R.id.llDomains, 8);
        sViewsWithIds.put(R.id.llTotal, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.tvSummaryTotal, 11);
        sViewsWithIds.put(R.id.ivTriangles, 12);
        sViewsWithIds.put(R.id.appBar, 13);
        sViewsWithIds.put(R.id.pbLoading, 14);
        sViewsWithIds.put(R.id.llBottomContainer, 15);
        sViewsWithIds.put(R.id.btUseEmailNow, 16);
    }
    // views
    @NonNull
    private final LinearLayout mBottomLayout;
    // variables
    private ActionClickListener mActionListener;

    public TransferSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 sizes the array one past the highest id slot, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TransferSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for the presenter that setViewModel registers.
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[13]
            , (Button) bindings[4]
            , (Button) bindings[16]
            , (CoordinatorLayout) bindings[0]
            , (TriangleView) bindings[12]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (ContentLoadingProgressBar) bindings[14]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            );
        this.btManageDomains.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.llMainContainer.setTag(null);
        // Slot 3 is held in this class instead of being passed to the superclass, and its tag is
        // cleared like those of the other slots without ids.
        this.mBottomLayout = (LinearLayout) bindings[3];
        this.mBottomLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set both the listener, which stays null until a presenter
        // arrives, and the title font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 88 is accepted, and other ids return false. A value of another type fails the
        // ReceiptPresenter cast.
        if (88 == variableId) {
            setViewModel((ReceiptPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((ReceiptPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummary(ReceiptPresenter Summary, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReceiptPresenter ViewModel) {
        // Registering in slot 0 is what routes later change events from this presenter to
        // onChangeSummary.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step lets a change during the bind leave
            // a bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.binding.TransferSummaryBinding.ActionClickListener viewModelManageClickAndroidViewViewOnClickListener = null;
        ReceiptPresenter mViewModel = this.mViewModel;

        // After setViewModel the flags are 0x1. The test 0x1 & 0x3 passes and 0x1 & 0x2 is 0, so
        // the listener is rebound and the font is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the local stays null, and btManageDomains ends up with no
                // listener.
                if (mViewModel != null) {
                    // read viewModel::onManageClick
                    if (mActionListener == null) {
                        // The listener is created once and reused; setSummary only changes the
                        // presenter it calls.
                        mActionListener = new com.torlelin.binding.TransferSummaryBinding.ActionClickListener();
                    }
                    viewModelManageClickAndroidViewViewOnClickListener = mActionListener.setSummary(mViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btManageDomains.setOnClickListener(viewModelManageClickAndroidViewViewOnClickListener);
        }
        // The font has no dependency on the presenter, so only a full invalidate reapplies it.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks go to; it is replaced on each rebind that reaches the listener
         * step with a non-null presenter.
         */
        private ReceiptPresenter summary;

        public ActionClickListener setSummary(ReceiptPresenter value) {
            this.summary = value;
            // Returning null for a null presenter lets the caller clear the button's listener
            // instead of binding one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to onManageClick.
            this.summary.onManageClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
