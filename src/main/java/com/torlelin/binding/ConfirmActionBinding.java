/*
 * Binds a three-button coordinator screen to a RequiredInfoPresenter. It follows the same flag
 * protocol as the other bound screens: setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under lock, attaches cached click listeners to
 * two of the buttons whenever either bit is set, and applies a font to firstButton and one text
 * view only on a full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.presenter.RequiredInfoPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class ConfirmActionBinding extends ThreeButtonBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainContainer, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
    }
    /**
     * Cached across passes so each listener object is built once; each rebind only replaces the
     * presenter it calls.
     */
    private SecondaryClickListener mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener;
    private PrimaryClickListener mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener;
    private final TextView mboundView1;

    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private com.torlelin.presenter.RequiredInfoPresenter mViewModel;

    public ConfirmActionBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 covers slots 0 through 8, with four of them found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[7], (Button) bindings[4], (Button) bindings[2], (Button) bindings[3]
            , (CoordinatorLayout) bindings[0], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[6]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the binding tags on each view that receives bound values, as done for the root
        // just after.
        this.primaryButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: any earlier bit is replaced, and 2 passes both masks used
                // in executeBindings.
                mDirtyFlags = 2;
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
    public void setViewModel(com.torlelin.presenter.RequiredInfoPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Uses the same variable id that setVariable routes here, so observers of it are told of
        // the change.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted; any other id returns false so the caller knows it was not
        // applied.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.RequiredInfoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a setViewModel during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.torlelin.presenter.RequiredInfoPresenter viewModel = mViewModel;
        com.torlelin.binding.ConfirmActionBinding.SecondaryClickListener viewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        com.torlelin.binding.ConfirmActionBinding.PrimaryClickListener viewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        // Example: the first pass after construction sees 2; 2 & 3 is nonzero, so listeners are
        // set, and 2 & 2 is nonzero, so the font step also runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the view model is null, both locals remain null and the buttons' listeners
                // are cleared below.
                if (viewModel != null) {
                    viewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener = (((mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener == null) ? (mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener).setPresenter(viewModel));
                    viewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener = (((mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener == null) ? (mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener).setPresenter(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.secondaryButton.setOnClickListener(viewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.primaryButton.setOnClickListener(viewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Both font calls run only when bit 0x2 is set, that is, after invalidateAll.
            com.torlelin.manager.ViewBindings.setCustomFont(this.firstButton, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView1, "Roboto-Medium");
        }
    }
    /**
     * Sends primary-button clicks to clickEnterRequired on the last presenter given.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private RequiredInfoPresenter presenter;
        public PrimaryClickListener setPresenter(RequiredInfoPresenter presenter) {
            this.presenter = presenter;
            // A null presenter yields a null listener, so the button is left without one.
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.clickEnterRequired(arg0);
        }
    }
    /**
     * Like PrimaryClickListener, but clicks go to clickTurnOff.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private RequiredInfoPresenter presenter;
        public SecondaryClickListener setPresenter(RequiredInfoPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.clickTurnOff(arg0);
        }
    }

}
