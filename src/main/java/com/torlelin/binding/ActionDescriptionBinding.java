/*
 * Binds a coordinator-based screen to a DomainAlertPresenter. The constructor resolves the
 * layout's views into an array, hands them to CoordinatorTextBinding and marks a full rebind as
 * pending. setViewModel raises a dirty bit and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock, then wires both buttons to cached listeners that forward
 * clicks to the presenter. Every read or write of mDirtyFlags is synchronized on this, so bits set
 * while a pass runs carry over to the next pass.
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
import com.torlelin.presenter.DomainAlertPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class ActionDescriptionBinding extends CoordinatorTextBinding{
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view that carries no binding expression to its slot in the bindings array;
        // slot 0 is the root, and slots 1 to 3 are the views with bindings.
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.llBottomContainer, 7);
    }
    /**
     * Kept across rebinds so the listener object is created only once per binding; each pass only
     * swaps its presenter.
     */
    private SecondaryClickListener mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener;
    private PrimaryClickListener mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener;
    /**
     * Its only binding work is getting a font during a full rebind.
     */
    private final TextView mboundView1;

    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private com.torlelin.presenter.DomainAlertPresenter mViewModel;

    public ActionDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array, covering slots 0 through 7 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[6], (Button) bindings[3], (Button) bindings[2], (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5]);
        // Slot 1 is held here rather than in the superclass; clearing tags on the bound views
        // stops them keeping the binding tags from the layout.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass sets both the font and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; the value 2 still matches both the 0x3 and 0x2 masks
                // in executeBindings, so listeners and font are both redone.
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
    public void setViewModel(com.torlelin.presenter.DomainAlertPresenter ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // 88 is the same variable id that setVariable accepts, so observers of that id learn of
        // the change.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (88 == variableId) {
            setViewModel((com.torlelin.presenter.DomainAlertPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means bits set during the rest of this pass
            // are kept for the next one rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.presenter.DomainAlertPresenter viewModel = mViewModel;
        com.torlelin.binding.ActionDescriptionBinding.SecondaryClickListener viewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
        com.torlelin.binding.ActionDescriptionBinding.PrimaryClickListener viewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        // Example: after only setViewModel, dirtyFlags is 1; 1 & 3 is nonzero, so the listeners
        // are refreshed, but 1 & 2 is 0, so the font step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both locals stay null, so the buttons below get null
                // listeners and lose any earlier ones.
                if (viewModel != null) {
                    // Creates the cached listener on first use; setPresenter returns it, or null
                    // when the presenter is null.
                    viewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener = (((mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener == null) ? (mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener).setPresenter(viewModel));
                    viewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener = (((mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener == null) ? (mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener).setPresenter(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.secondaryButton.setOnClickListener(viewModelTransferSwitchAndroidViewViewOnClickAndroidViewViewOnClickListener);
            this.primaryButton.setOnClickListener(viewModelTransferAndroidViewViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind and passes the font name for the text view at slot 1.
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView1, "Roboto-Medium");
        }
    }
    /**
     * Sends primary-button clicks to onEnterRequiredClicked on the presenter set most recently.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private DomainAlertPresenter presenter;
        public PrimaryClickListener setPresenter(DomainAlertPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets the caller install no listener at all
            // rather than one without a target.
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onEnterRequiredClicked(arg0);
        }
    }
    /**
     * Same pattern as PrimaryClickListener, but clicks go to onTurnOffClicked.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private DomainAlertPresenter presenter;
        public SecondaryClickListener setPresenter(DomainAlertPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onTurnOffClicked(arg0);
        }
    }

}
